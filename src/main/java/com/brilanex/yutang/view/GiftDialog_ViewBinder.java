/*
 * ButterKnife binder for GiftDialog that returns a GiftDialogBinding wiring the target's views
 * from the given source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftDialog_ViewBinder implements ViewBinder<GiftDialog> {
  @Override
  public Unbinder bind(final Finder finder, final GiftDialog target, Object source) {
    return new GiftDialogBinding<>(target, finder, source);
  }
}
