/*
 * ButterKnife uses this to bind DiscountActivity; it returns, as the Unbinder, a
 * DiscountActivityBinder built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscountActivity_ViewBinder implements ViewBinder<DiscountActivity> {
  @Override
  public Unbinder bind(Finder finder, DiscountActivity target,
      Object source) {
    return new DiscountActivityBinder<>(target, finder, source);
  }
}
