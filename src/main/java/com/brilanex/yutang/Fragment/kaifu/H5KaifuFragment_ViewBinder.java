/*
 * ButterKnife entry point for H5KaifuFragment: bind returns an H5KaifuUnbinder, which assigns the
 * two views and can clear them later.
 */
package com.brilanex.yutang.Fragment.kaifu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5KaifuFragment_ViewBinder implements ViewBinder<H5KaifuFragment> {
  @Override public Unbinder bind(Finder finder,
      final H5KaifuFragment target, Object source) {
    return new H5KaifuUnbinder<>(target, finder, source);
  }
}
