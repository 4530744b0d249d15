/*
 * Hands ButterKnife's binding request for StartServerActivity to StartServerActivityBinder,
 * passing target, finder and source through unchanged.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartServerActivity_ViewBinder implements ViewBinder<StartServerActivity> {
  @Override
  public Unbinder bind(Finder finder, StartServerActivity target, Object source) {
    return new StartServerActivityBinder<>(target, finder, source);
  }
}
