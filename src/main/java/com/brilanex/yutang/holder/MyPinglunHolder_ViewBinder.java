package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife a MyPinglunHolderBinding for the given holder, finder and source.
 */
public final class MyPinglunHolder_ViewBinder implements ViewBinder<MyPinglunHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPinglunHolder target, Object source) {
    return new MyPinglunHolderBinding<>(target, finder, source);
  }
}
