/*
 * ButterKnife binder for OutLineDialog that returns an OutLineDialogBinding wiring the target's
 * views from the given source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutLineDialog_ViewBinder implements ViewBinder<OutLineDialog> {
  @Override
  public Unbinder bind(final Finder finder, final OutLineDialog target, Object source) {
    return new OutLineDialogBinding<>(target, finder, source);
  }
}
