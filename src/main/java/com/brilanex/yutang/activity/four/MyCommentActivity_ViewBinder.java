/*
 * Builds the ButterKnife binding for MyCommentActivity by handing the target, finder and source to
 * MyCommentActivityBinding and returning it.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCommentActivity_ViewBinder implements ViewBinder<MyCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyCommentActivity target, Object source) {
    return new MyCommentActivityBinding<>(target, finder, source);
  }
}
