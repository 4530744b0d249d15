package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife a PinglunHolderBinding for the holder, finder and source.
 */
public final class PinglunHolder_ViewBinder implements ViewBinder<PinglunHolder> {
  @Override
  public Unbinder bind(Finder finder, PinglunHolder target, Object source) {
    return new PinglunHolderBinding<>(target, finder, source);
  }
}
