/*
 * Links BottomOneFragment to ButterKnife: bind hands the target, finder and source to a
 * BottomOneFragmentUnbinder and returns it as the Unbinder.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomOneFragment_ViewBinder implements ViewBinder<BottomOneFragment> {
  @Override public Unbinder bind(Finder finder, final BottomOneFragment target, Object source) {
    return new BottomOneFragmentUnbinder<>(target, finder, source);
  }
}
