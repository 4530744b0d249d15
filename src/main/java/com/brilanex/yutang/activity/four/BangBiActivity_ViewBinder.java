package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for BangBiActivity by returning a new BangBiActivityBinder built
 * from the target, finder and source.
 */
public final class BangBiActivity_ViewBinder implements ViewBinder<BangBiActivity> {
  @Override
  public Unbinder bind(Finder finder, BangBiActivity target, Object source) {
    return new BangBiActivityBinder<>(target, finder, source);
  }
}
