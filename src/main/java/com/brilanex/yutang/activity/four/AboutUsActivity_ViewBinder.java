/*
 * Lets ButterKnife bind AboutUsActivity by returning a new AboutUsActivityBinding, built from the
 * target, finder and source, as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivityBinding<>(target, finder, source);
  }
}
