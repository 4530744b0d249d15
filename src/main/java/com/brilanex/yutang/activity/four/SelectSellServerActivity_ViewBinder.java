/*
 * Connects ButterKnife to SelectSellServerActivity: bind returns a SelectSellServerBinding built
 * from the target, finder and source, which performs the view lookups.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSellServerActivity_ViewBinder implements ViewBinder<SelectSellServerActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectSellServerActivity target,
      Object source) {
    return new SelectSellServerBinding<>(target, finder, source);
  }
}
