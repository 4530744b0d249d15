/*
 * Lets ButterKnife bind a MyGameActivity by creating a MyGameActivityBinding from the target,
 * finder and source it receives.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGameActivity_ViewBinder implements ViewBinder<MyGameActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGameActivity target,
      Object source) {
    return new MyGameActivityBinding<>(target, finder, source);
  }
}
