package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for CommodityTitleActivity by returning a new
 * CommodityTitleActivityBinder built from the target, finder and source.
 */
public final class CommodityTitleActivity_ViewBinder implements ViewBinder<CommodityTitleActivity> {
  @Override
  public Unbinder bind(Finder finder, CommodityTitleActivity target, Object source) {
    return new CommodityTitleActivityBinder<>(target, finder, source);
  }
}
