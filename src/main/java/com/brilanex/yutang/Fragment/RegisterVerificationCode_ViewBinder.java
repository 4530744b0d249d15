package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;

public final class RegisterVerificationCode_ViewBinder implements butterknife.a.c_2<RegisterVerificationCode> {
  @Override
  public Unbinder a(final butterknife.a.b_2 finder, final RegisterVerificationCode target,
      Object source) {
    return new RegisterVerifyCodeBinding<>(target, finder, source);
  }
}
