package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for CommodityDescribeActivity by returning a new
 * CommodityDescribeActivityBinder built from the target, finder and source.
 */
public final class CommodityDescribeActivity_ViewBinder implements ViewBinder<CommodityDescribeActivity> {
  @Override
  public Unbinder bind(Finder finder, CommodityDescribeActivity target, Object source) {
    return new CommodityDescribeActivityBinder<>(target, finder, source);
  }
}
