/*
 * Butter Knife binder for GameFragment: bind gives the target, finder and source to a new
 * GameFragmentUnbinder and returns it.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class GameFragment_ViewBinder implements ViewBinder<GameFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, GameFragment target,
      Object source) {
    return new GameFragmentUnbinder<>(target, finder, source);
  }
}
