/*
 * Passes ButterKnife's bind request for SelectSellAccountActivity to SelectSellAccountBinding,
 * handing over target, finder and source unchanged.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSellAccountActivity_ViewBinder implements ViewBinder<SelectSellAccountActivity> {
  @Override public Unbinder bind(Finder finder,
      SelectSellAccountActivity target, Object source) {
    return new SelectSellAccountBinding<>(target, finder, source);
  }
}
