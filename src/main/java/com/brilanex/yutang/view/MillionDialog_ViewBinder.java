/*
 * ButterKnife binder for MillionDialog that returns a MillionDialogBinding wiring the target's
 * views from the given source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MillionDialog_ViewBinder implements ViewBinder<MillionDialog> {
  @Override
  public Unbinder bind(final Finder finder, final MillionDialog target, Object source) {
    return new MillionDialogBinding<>(target, finder, source);
  }
}
