/*
 * ButterKnife uses this to bind DiscountZoneActivity; it returns, as the Unbinder, a
 * DiscountZoneActivityBinder built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscountZoneActivity_ViewBinder implements ViewBinder<DiscountZoneActivity> {
  @Override
  public Unbinder bind(Finder finder, DiscountZoneActivity target,
      Object source) {
    return new DiscountZoneActivityBinder<>(target, finder, source);
  }
}
