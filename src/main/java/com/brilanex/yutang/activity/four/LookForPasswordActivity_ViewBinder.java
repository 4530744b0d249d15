/*
 * Binds a LookForPasswordActivity by building a LookForPasswordActivityBinding from the target,
 * finder and source and returning it as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookForPasswordActivity_ViewBinder implements ViewBinder<LookForPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, LookForPasswordActivity target, Object source) {
    return new LookForPasswordActivityBinding<>(target, finder, source);
  }
}
