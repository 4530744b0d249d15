/*
 * Binds views for an H5ChongzhiActivity by creating an H5RechargeBinder from the target, finder
 * and source, returned as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5ChongzhiActivity_ViewBinder implements ViewBinder<H5ChongzhiActivity> {
  @Override
  public Unbinder bind(Finder finder, H5ChongzhiActivity target, Object source) {
    return new H5RechargeBinder<>(target, finder, source);
  }
}
