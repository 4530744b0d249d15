/*
 * Connects ButterKnife to GameDescribeActivity: bind returns a GameDescribeActivityBinding, which
 * resolves the target's views through finder and source.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDescribeActivity_ViewBinder implements ViewBinder<GameDescribeActivity> {
  @Override
  public Unbinder bind(Finder finder, GameDescribeActivity target, Object source) {
    return new GameDescribeActivityBinding<>(target, finder, source);
  }
}
