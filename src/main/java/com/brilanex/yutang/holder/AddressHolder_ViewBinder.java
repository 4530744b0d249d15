/*
 * Binds an AddressHolder by returning an AddressHolderUnbinder built from the target, the finder
 * and the source object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressHolder_ViewBinder implements ViewBinder<AddressHolder> {
  @Override
  public Unbinder bind(Finder finder, final AddressHolder target, Object source) {
    return new AddressHolderUnbinder<>(target, finder, source);
  }
}
