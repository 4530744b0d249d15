/*
 * Binds RegisterFinish views by returning a RegisterFinishBinding built from the target, finder
 * and source.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFinish_ViewBinder implements ViewBinder<RegisterFinish> {
  @Override
  public Unbinder bind(Finder finder, RegisterFinish target,
      Object source) {
    return new RegisterFinishBinding<>(target, finder, source);
  }
}
