/*
 * Gives ButterKnife a ViewBinder for NewGameFragment whose bind returns a new
 * NewGameFragmentUnbinder built from target, finder and source.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewGameFragment_ViewBinder implements ViewBinder<NewGameFragment> {
  @Override
  public Unbinder bind(Finder finder, NewGameFragment target, Object source) {
    return new NewGameFragmentUnbinder<>(target, finder, source);
  }
}
