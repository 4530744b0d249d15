/*
 * Supplies the binder for OpenServerActivity, returning a new OpenServerActivityBinding built from
 * the given target, finder and source.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServerActivity_ViewBinder implements ViewBinder<OpenServerActivity> {
  @Override public Unbinder bind(Finder finder, OpenServerActivity target,
      Object source) {
    return new OpenServerActivityBinding<>(target, finder, source);
  }
}
