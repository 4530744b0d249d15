package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;

public final class H5GameDescribeActivity_ViewBinder implements butterknife.a.c_2<H5GameDescribeActivity> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, H5GameDescribeActivity target, Object source) {
    return new H5GameDescribeActivityBinding<>(target, finder, source);
  }
}
