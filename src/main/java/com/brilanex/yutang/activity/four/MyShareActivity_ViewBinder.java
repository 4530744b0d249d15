/*
 * Connects ButterKnife to MyShareActivity: bind wraps the target, finder and source in a
 * MyShareActivityBinding and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyShareActivity_ViewBinder implements ViewBinder<MyShareActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyShareActivity target, Object source) {
    return new MyShareActivityBinding<>(target, finder, source);
  }
}
