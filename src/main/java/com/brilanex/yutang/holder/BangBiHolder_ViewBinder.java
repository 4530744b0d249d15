/*
 * Binds a BangBiHolder by returning a BangBiHolderUnbinder built from the target, the finder and
 * the source object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BangBiHolder_ViewBinder implements ViewBinder<BangBiHolder> {
  @Override
  public Unbinder bind(Finder finder, final BangBiHolder target, Object source) {
    return new BangBiHolderUnbinder<>(target, finder, source);
  }
}
