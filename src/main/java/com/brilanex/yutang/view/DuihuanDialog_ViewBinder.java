/*
 * ButterKnife binder for DuihuanDialog that hands back a DuihuanDialogBinding, which wires the
 * target's views from the given source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuihuanDialog_ViewBinder implements ViewBinder<DuihuanDialog> {
  @Override
  public Unbinder bind(final Finder finder, final DuihuanDialog target, Object source) {
    return new DuihuanDialogBinding<>(target, finder, source);
  }
}
