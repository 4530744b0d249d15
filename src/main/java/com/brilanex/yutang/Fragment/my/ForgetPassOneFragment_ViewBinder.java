/*
 * Gives ButterKnife the binder for ForgetPassOneFragment: bind wraps the target, finder and source
 * in a new ForgetPassOneUnbinder.
 */
package com.brilanex.yutang.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPassOneFragment_ViewBinder implements ViewBinder<ForgetPassOneFragment> {
  @Override
  public Unbinder bind(Finder finder, final ForgetPassOneFragment target, Object source) {
    return new ForgetPassOneUnbinder<>(target, finder, source);
  }
}
