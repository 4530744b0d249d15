/*
 * Supplies the view binder for PopupWindow_address: each bind call returns a new
 * AddressPopupBinder built from the target, finder and source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_address_ViewBinder implements ViewBinder<PopupWindow_address> {
  @Override
  public Unbinder bind(Finder finder, PopupWindow_address target, Object source) {
    return new AddressPopupBinder<>(target, finder, source);
  }
}
