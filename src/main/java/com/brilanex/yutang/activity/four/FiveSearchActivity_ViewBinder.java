/*
 * Binds FiveSearchActivity's views for ButterKnife by returning a new FiveSearchActivityBinder
 * built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FiveSearchActivity_ViewBinder implements ViewBinder<FiveSearchActivity> {
  @Override public Unbinder bind(Finder finder, FiveSearchActivity target, Object source) {
    return new FiveSearchActivityBinder<>(target, finder, source);
  }
}
