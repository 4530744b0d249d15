/*
 * Supplies the view binder for HGameCategoryActivity, returning a new HGameCategoryActivityBinding
 * built from target, finder and source as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HGameCategoryActivity_ViewBinder implements ViewBinder<HGameCategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, HGameCategoryActivity target, Object source) {
    return new HGameCategoryActivityBinding<>(target, finder, source);
  }
}
