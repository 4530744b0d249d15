/*
 * Creates the view binding for FiveClassifyActivity by passing the target, finder and source to a
 * new FiveClassifyActivityBinder, which it returns as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FiveClassifyActivity_ViewBinder implements ViewBinder<FiveClassifyActivity> {
  @Override public Unbinder bind(final Finder finder, final FiveClassifyActivity target,
      Object source) {
    return new FiveClassifyActivityBinder<>(target, finder, source);
  }
}
