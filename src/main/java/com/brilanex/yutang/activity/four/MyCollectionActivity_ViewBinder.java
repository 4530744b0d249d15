/*
 * Builds the ButterKnife binding for MyCollectionActivity by handing the target, finder and source
 * to MyCollectionActivityBinding and returning it.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements ViewBinder<MyCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyCollectionActivity target, Object source) {
    return new MyCollectionActivityBinding<>(target, finder, source);
  }
}
