/*
 * Lets ButterKnife bind a MyGiftActivity by creating a MyGiftActivityBinding from the target,
 * finder and source it receives.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftActivity_ViewBinder implements ViewBinder<MyGiftActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGiftActivity target,
      Object source) {
    return new MyGiftActivityBinding<>(target, finder, source);
  }
}
