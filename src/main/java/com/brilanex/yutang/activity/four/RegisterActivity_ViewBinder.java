/*
 * Gives ButterKnife the binder for RegisterActivity: bind builds a RegisterBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterBinding<>(target, finder, source);
  }
}
