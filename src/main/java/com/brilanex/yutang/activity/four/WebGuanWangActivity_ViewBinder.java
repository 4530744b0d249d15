/*
 * Hands ButterKnife's binding request for WebGuanWangActivity to WebGuanWangActivityBinder,
 * passing target, finder and source through unchanged.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebGuanWangActivity_ViewBinder implements ViewBinder<WebGuanWangActivity> {
  @Override
  public Unbinder bind(Finder finder, WebGuanWangActivity target, Object source) {
    return new WebGuanWangActivityBinder<>(target, finder, source);
  }
}
