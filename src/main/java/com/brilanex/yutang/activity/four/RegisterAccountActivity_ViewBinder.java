/*
 * Gives ButterKnife the binder for RegisterAccountActivity: bind builds a RegisterAccountBinding
 * from the target, finder and source and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterAccountActivity_ViewBinder implements ViewBinder<RegisterAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterAccountActivity target, Object source) {
    return new RegisterAccountBinding<>(target, finder, source);
  }
}
