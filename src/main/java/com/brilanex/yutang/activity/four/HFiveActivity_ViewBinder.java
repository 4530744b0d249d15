/*
 * Supplies the view binder for HFiveActivity, returning a new HFiveActivityBinding built from
 * target, finder and source as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HFiveActivity_ViewBinder implements ViewBinder<HFiveActivity> {
  @Override
  public Unbinder bind(Finder finder, HFiveActivity target, Object source) {
    return new HFiveActivityBinding<>(target, finder, source);
  }
}
