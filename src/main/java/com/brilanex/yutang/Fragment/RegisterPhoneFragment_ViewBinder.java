/*
 * Binds RegisterPhoneFragment views by returning a RegisterPhoneBinding built from the target,
 * finder and source.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterPhoneFragment_ViewBinder implements ViewBinder<RegisterPhoneFragment> {
  @Override
  public Unbinder bind(Finder finder,
      RegisterPhoneFragment target, Object source) {
    return new RegisterPhoneBinding<>(target, finder, source);
  }
}
