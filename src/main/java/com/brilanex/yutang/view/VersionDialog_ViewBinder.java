/*
 * Lets ButterKnife bind a VersionDialog: bind returns a new VersionDialogBinder, built from the
 * dialog, finder and source, as its Unbinder.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VersionDialog_ViewBinder implements ViewBinder<VersionDialog> {
  @Override
  public Unbinder bind(Finder finder, VersionDialog target, Object source) {
    return new VersionDialogBinder<>(target, finder, source);
  }
}
