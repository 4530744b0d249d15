/*
 * Lets ButterKnife bind a MyDHJLActivity by creating a MyDHJLActivityBinding from the target,
 * finder and source it receives.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDHJLActivity_ViewBinder implements ViewBinder<MyDHJLActivity> {
  @Override
  public Unbinder bind(Finder finder, MyDHJLActivity target,
      Object source) {
    return new MyDHJLActivityBinding<>(target, finder, source);
  }
}
