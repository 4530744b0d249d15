/*
 * Supplies the binder for H5SearchActivity by constructing an H5SearchActivityBinding over the
 * given target, finder and source, returned as the Unbinder.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5SearchActivity_ViewBinder implements ViewBinder<H5SearchActivity> {
  @Override public Unbinder bind(Finder finder, H5SearchActivity target,
      Object source) {
    return new H5SearchActivityBinding<>(target, finder, source);
  }
}
