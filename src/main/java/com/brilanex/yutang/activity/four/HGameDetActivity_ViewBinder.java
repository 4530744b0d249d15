/*
 * Supplies the view binder for HGameDetActivity, returning a new HGameDetActivityBinding built
 * from target, finder and source as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HGameDetActivity_ViewBinder implements ViewBinder<HGameDetActivity> {
  @Override
  public Unbinder bind(Finder finder, HGameDetActivity target, Object source) {
    return new HGameDetActivityBinding<>(target, finder, source);
  }
}
