/*
 * ButterKnife entry point for SellectionGameFragment: bind builds a
 * SellectionGameFragmentUnbinder, which binds all views and listeners in its constructor.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellectionGameFragment_ViewBinder implements ViewBinder<SellectionGameFragment> {
  @Override
  public Unbinder bind(Finder finder, SellectionGameFragment target, Object source) {
    return new SellectionGameFragmentUnbinder<>(target, finder, source);
  }
}
