/*
 * Binds a DiscountHolder by returning a DiscountHolderUnbinder built from the target, the finder
 * and the source object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscountHolder_ViewBinder implements ViewBinder<DiscountHolder> {
  @Override
  public Unbinder bind(Finder finder, final DiscountHolder target, Object source) {
    return new DiscountHolderUnbinder<>(target, finder, source);
  }
}
