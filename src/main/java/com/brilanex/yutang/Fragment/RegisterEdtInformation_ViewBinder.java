/*
 * Binds RegisterEdtInformation views by returning a RegisterEdtInfoBinding made from the target,
 * finder and source.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterEdtInformation_ViewBinder implements ViewBinder<RegisterEdtInformation> {
  @Override
  public Unbinder bind(Finder finder,
      RegisterEdtInformation target, Object source) {
    return new RegisterEdtInfoBinding<>(target, finder, source);
  }
}
