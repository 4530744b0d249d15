/*
 * Connects RegisterVerificationCode to ButterKnife's binder lookup by passing target, finder and
 * source to RegisterVerifyCodeBinding and returning that object as the Unbinder.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;

public final class RegisterVerificationCode_ViewBinder implements butterknife.internal.ViewBinder<RegisterVerificationCode> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final RegisterVerificationCode target,
      Object source) {
    return new RegisterVerifyCodeBinding<>(target, finder, source);
  }
}
