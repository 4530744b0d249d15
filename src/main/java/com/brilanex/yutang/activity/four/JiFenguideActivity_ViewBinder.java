/*
 * Binds views for a JiFenguideActivity by creating a JiFenguideActivityBinding from the target,
 * finder and source, returned as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenguideActivity_ViewBinder implements ViewBinder<JiFenguideActivity> {
  @Override
  public Unbinder bind(Finder finder, JiFenguideActivity target, Object source) {
    return new JiFenguideActivityBinding<>(target, finder, source);
  }
}
