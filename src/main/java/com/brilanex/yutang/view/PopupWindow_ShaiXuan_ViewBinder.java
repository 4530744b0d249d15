/*
 * Supplies the view binder for PopupWindow_ShaiXuan: each bind call returns a new
 * ShaiXuanPopupBinder built from the target, finder and source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_ShaiXuan_ViewBinder implements ViewBinder<PopupWindow_ShaiXuan> {
  @Override
  public Unbinder bind(Finder finder, PopupWindow_ShaiXuan target, Object source) {
    return new ShaiXuanPopupBinder<>(target, finder, source);
  }
}
