/*
 * Gives ButterKnife a ViewBinder for HotGameFragment whose bind returns a new
 * HotGameFragmentUnbinder built from target, finder and source.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotGameFragment_ViewBinder implements ViewBinder<HotGameFragment> {
  @Override
  public Unbinder bind(Finder finder, HotGameFragment target, Object source) {
    return new HotGameFragmentUnbinder<>(target, finder, source);
  }
}
