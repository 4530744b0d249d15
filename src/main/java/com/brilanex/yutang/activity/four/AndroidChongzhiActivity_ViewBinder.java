/*
 * Gives ButterKnife the binder for AndroidChongzhiActivity: bind returns a new
 * AndroidChongzhiActivityBinder built from the target, finder and source as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AndroidChongzhiActivity_ViewBinder implements ViewBinder<AndroidChongzhiActivity> {
  @Override
  public Unbinder bind(Finder finder, AndroidChongzhiActivity target, Object source) {
    return new AndroidChongzhiActivityBinder<>(target, finder, source);
  }
}
