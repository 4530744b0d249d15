/*
 * Gives ButterKnife a ViewBinder for H5GameFragment whose bind returns a new
 * H5GameFragmentUnbinder built from target, finder and source.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5GameFragment_ViewBinder implements ViewBinder<H5GameFragment> {
  @Override
  public Unbinder bind(Finder finder, H5GameFragment target, Object source) {
    return new H5GameFragmentUnbinder<>(target, finder, source);
  }
}
