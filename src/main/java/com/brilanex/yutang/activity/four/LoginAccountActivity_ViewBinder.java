/*
 * Binds views for a LoginAccountActivity by creating a LoginAccountActivityBinding from the
 * target, finder and source, returned as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginAccountActivity_ViewBinder implements ViewBinder<LoginAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginAccountActivity target, Object source) {
    return new LoginAccountActivityBinding<>(target, finder, source);
  }
}
