/*
 * Hands ButterKnife's binding request for XieYiActivity to XieYiActivityBinder, passing target,
 * finder and source through unchanged.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XieYiActivity_ViewBinder implements ViewBinder<XieYiActivity> {
  @Override
  public Unbinder bind(Finder finder, XieYiActivity target, Object source) {
    return new XieYiActivityBinder<>(target, finder, source);
  }
}
