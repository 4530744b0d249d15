/*
 * Binds views for an InformationActivityDet by creating an InformationActivityDetBinding from the
 * target, finder and source, returned as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationActivityDet_ViewBinder implements ViewBinder<InformationActivityDet> {
  @Override
  public Unbinder bind(Finder finder, InformationActivityDet target, Object source) {
    return new InformationActivityDetBinding<>(target, finder, source);
  }
}
