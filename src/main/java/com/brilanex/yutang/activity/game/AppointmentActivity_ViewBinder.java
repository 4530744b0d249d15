/*
 * Supplies ButterKnife with the binder for AppointmentActivity by returning a new
 * AppointmentActivityBinder built from the target, finder and source.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointmentActivity_ViewBinder implements ViewBinder<AppointmentActivity> {
  @Override
  public Unbinder bind(Finder finder, AppointmentActivity target, Object source) {
    return new AppointmentActivityBinder<>(target, finder, source);
  }
}
