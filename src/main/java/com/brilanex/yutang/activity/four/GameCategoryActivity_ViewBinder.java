/*
 * Binds GameCategoryActivity's views for ButterKnife by returning a new GameCategoryActivityBinder
 * built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCategoryActivity_ViewBinder implements ViewBinder<GameCategoryActivity> {
  @Override public Unbinder bind(Finder finder, GameCategoryActivity target, Object source) {
    return new GameCategoryActivityBinder<>(target, finder, source);
  }
}
