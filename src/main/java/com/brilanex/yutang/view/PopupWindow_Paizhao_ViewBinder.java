/*
 * ButterKnife binder for PopupWindow_Paizhao that returns a PaizhaoPopupBinder wiring the target's
 * views from the given source.
 */
package com.brilanex.yutang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_Paizhao_ViewBinder implements ViewBinder<PopupWindow_Paizhao> {
  @Override
  public Unbinder bind(final Finder finder, final PopupWindow_Paizhao target, Object source) {
    return new PaizhaoPopupBinder<>(target, finder, source);
  }
}
