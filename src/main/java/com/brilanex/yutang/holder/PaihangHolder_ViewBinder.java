package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a PaihangHolderBinding for the holder, finder and source as the Unbinder.
 */
public final class PaihangHolder_ViewBinder implements ViewBinder<PaihangHolder> {
  @Override
  public Unbinder bind(Finder finder, PaihangHolder target, Object source) {
    return new PaihangHolderBinding<>(target, finder, source);
  }
}
