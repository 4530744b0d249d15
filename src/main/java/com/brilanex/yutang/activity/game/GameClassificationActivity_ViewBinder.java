/*
 * Butter Knife binder entry for GameClassificationActivity: bind passes target, finder and source
 * to GameClassificationActivityBinder and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameClassificationActivity_ViewBinder implements ViewBinder<GameClassificationActivity> {
  @Override
  public Unbinder bind(Finder finder, GameClassificationActivity target, Object source) {
    return new GameClassificationActivityBinder<>(target, finder, source);
  }
}
