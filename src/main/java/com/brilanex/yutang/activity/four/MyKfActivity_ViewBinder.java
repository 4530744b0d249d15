/*
 * Links ButterKnife's bind for MyKfActivity to MyKfActivityBinding, which takes target, finder and
 * source and is returned as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyKfActivity_ViewBinder implements ViewBinder<MyKfActivity> {
  @Override
  public Unbinder bind(Finder finder, MyKfActivity target, Object source) {
    return new com.brilanex.yutang.activity.four.MyKfActivityBinding<>(target, finder, source);
  }
}
