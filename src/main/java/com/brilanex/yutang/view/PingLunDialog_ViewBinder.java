/*
 * ButterKnife binder for PingLunDialog that returns a PingLunDialogBinding wiring the target's
 * views from the given source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PingLunDialog_ViewBinder implements ViewBinder<PingLunDialog> {
  @Override
  public Unbinder bind(final Finder finder, final PingLunDialog target, Object source) {
    return new PingLunDialogBinding<>(target, finder, source);
  }
}
