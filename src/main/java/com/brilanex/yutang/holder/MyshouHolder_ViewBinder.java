package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a MyshouHolderBinding for the holder, finder and source.
 */
public final class MyshouHolder_ViewBinder implements ViewBinder<MyshouHolder> {
  @Override
  public Unbinder bind(Finder finder, MyshouHolder target, Object source) {
    return new MyshouHolderBinding<>(target, finder, source);
  }
}
