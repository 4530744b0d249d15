/*
 * Binds views for a DealDynamicActivity by creating a DealDynamicActivityBinder from the target,
 * finder and source, returned as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealDynamicActivity_ViewBinder implements ViewBinder<DealDynamicActivity> {
  @Override
  public Unbinder bind(Finder finder, DealDynamicActivity target, Object source) {
    return new DealDynamicActivityBinder<>(target, finder, source);
  }
}
