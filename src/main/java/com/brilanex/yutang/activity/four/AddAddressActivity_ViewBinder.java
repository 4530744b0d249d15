/*
 * Lets ButterKnife bind AddAddressActivity by returning a new AddAddressBinding, built from the
 * target, finder and source, as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAddressActivity_ViewBinder implements ViewBinder<AddAddressActivity> {
  @Override public Unbinder bind(Finder finder, AddAddressActivity target, Object source) {
    return new AddAddressBinding<>(target, finder, source);
  }
}
