/*
 * Binds a DanGiftHolder by returning a DanGiftHolderUnbinder built from the target, the finder and
 * the source object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DanGiftHolder_ViewBinder implements ViewBinder<DanGiftHolder> {
  @Override
  public Unbinder bind(Finder finder, final DanGiftHolder target, Object source) {
    return new DanGiftHolderUnbinder<>(target, finder, source);
  }
}
