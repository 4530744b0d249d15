/*
 * Connects StartServerYKFragment to ButterKnife's binder lookup by passing target, finder and
 * source to StartServerYKBinding and returning that object as the Unbinder.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;

public final class StartServerYKFragment_ViewBinder implements butterknife.internal.ViewBinder<StartServerYKFragment> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final StartServerYKFragment target,
      Object source) {
    return new StartServerYKBinding<>(target, finder, source);
  }
}
