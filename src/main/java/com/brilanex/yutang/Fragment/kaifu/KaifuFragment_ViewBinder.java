/*
 * ButterKnife entry point for KaifuFragment: bind returns a KaifuUnbinder, which assigns all six
 * bound views and later clears them.
 */
package com.brilanex.yutang.Fragment.kaifu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KaifuFragment_ViewBinder implements ViewBinder<KaifuFragment> {
  @Override public Unbinder bind(Finder finder,
      final KaifuFragment target, Object source) {
    return new KaifuUnbinder<>(target, finder, source);
  }
}
