/*
 * ButterKnife entry point for ShouyouKaifuFragment: bind returns a ShouyouKaifuUnbinder that
 * assigns the five views and later clears them.
 */
package com.brilanex.yutang.Fragment.kaifu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouyouKaifuFragment_ViewBinder implements ViewBinder<ShouyouKaifuFragment> {
  @Override public Unbinder bind(Finder finder,
      final ShouyouKaifuFragment target, Object source) {
    return new ShouyouKaifuUnbinder<>(target, finder, source);
  }
}
