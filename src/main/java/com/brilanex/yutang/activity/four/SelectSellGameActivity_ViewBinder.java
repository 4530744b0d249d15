/*
 * Passes ButterKnife's bind request for SelectSellGameActivity to SelectSellGameBinding with
 * target, finder and source as given.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSellGameActivity_ViewBinder implements ViewBinder<SelectSellGameActivity> {
  @Override public Unbinder bind(Finder finder,
      SelectSellGameActivity target, Object source) {
    return new SelectSellGameBinding<>(target, finder, source);
  }
}
