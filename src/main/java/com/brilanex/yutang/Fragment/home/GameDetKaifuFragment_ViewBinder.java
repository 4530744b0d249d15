/*
 * Implements ButterKnife's ViewBinder for GameDetKaifuFragment by passing the target, finder and
 * source to a GameDetKaifuBinder and returning it as the Unbinder.
 */
package com.brilanex.yutang.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetKaifuFragment_ViewBinder implements ViewBinder<GameDetKaifuFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDetKaifuFragment target,
      Object source) {
    return new GameDetKaifuBinder<GameDetKaifuFragment>(target, finder, source);
  }
}
