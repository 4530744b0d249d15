/*
 * Binds a GiftHolder by returning a GiftHolderUnbinder built from the target, the finder and the
 * source object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftHolder_ViewBinder implements ViewBinder<GiftHolder> {
  @Override
  public Unbinder bind(Finder finder, final GiftHolder target, Object source) {
    return new GiftHolderUnbinder<>(target, finder, source);
  }
}
