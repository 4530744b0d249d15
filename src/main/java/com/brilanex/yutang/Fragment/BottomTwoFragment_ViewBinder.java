/*
 * Links BottomTwoFragment to ButterKnife: bind hands the target, finder and source to a
 * BottomTwoFragmentUnbinder and returns it as the Unbinder.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomTwoFragment_ViewBinder implements ViewBinder<BottomTwoFragment> {
  @Override public Unbinder bind(Finder finder, final BottomTwoFragment target, Object source) {
    return new BottomTwoFragmentUnbinder<>(target, finder, source);
  }
}
