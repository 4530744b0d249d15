/*
 * ButterKnife binder: bind creates an H5GameDescribeActivityBinding that ties the activity's bound
 * fields to views located through finder.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;

public final class H5GameDescribeActivity_ViewBinder implements butterknife.internal.ViewBinder<H5GameDescribeActivity> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, H5GameDescribeActivity target, Object source) {
    return new H5GameDescribeActivityBinding<>(target, finder, source);
  }
}
