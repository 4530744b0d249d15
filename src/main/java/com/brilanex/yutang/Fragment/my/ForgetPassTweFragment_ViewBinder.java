/*
 * Butter Knife view binding for ForgetPassTweFragment, done by a ForgetPassTweUnbinder built from
 * the target, finder and source.
 */
package com.brilanex.yutang.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPassTweFragment_ViewBinder implements ViewBinder<ForgetPassTweFragment> {
  @Override
  public Unbinder bind(Finder finder, final ForgetPassTweFragment target, Object source) {
    // The returned Unbinder is the handle for undoing this binding.
    return new ForgetPassTweUnbinder<>(target, finder, source);
  }
}
