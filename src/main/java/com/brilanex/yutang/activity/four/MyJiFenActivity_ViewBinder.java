/*
 * Links ButterKnife's bind for MyJiFenActivity to MyJiFenActivityBinding, built from target,
 * finder and source and returned as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyJiFenActivity_ViewBinder implements ViewBinder<MyJiFenActivity> {
  @Override
  public Unbinder bind(Finder finder, MyJiFenActivity target, Object source) {
    return new com.brilanex.yutang.activity.four.MyJiFenActivityBinding<>(target, finder, source);
  }
}
