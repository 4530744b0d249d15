package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for DHPTBActivity by returning a new DhptbActivityBinder built from
 * the target, finder and source.
 */
public final class DHPTBActivity_ViewBinder implements ViewBinder<DHPTBActivity> {
  @Override
  public Unbinder bind(Finder finder, DHPTBActivity target, Object source) {
    return new DhptbActivityBinder<>(target, finder, source);
  }
}
