/*
 * Connects StartServerJJFragment to ButterKnife's binder lookup by passing target, finder and
 * source to StartServerJJBinding and returning that object as the Unbinder.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;

public final class StartServerJJFragment_ViewBinder implements butterknife.internal.ViewBinder<StartServerJJFragment> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final StartServerJJFragment target,
      Object source) {
    return new StartServerJJBinding<>(target, finder, source);
  }
}
