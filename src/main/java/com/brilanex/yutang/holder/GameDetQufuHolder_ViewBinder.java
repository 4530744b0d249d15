/*
 * Binds a GameDetQufuHolder by returning a GameDetQufuHolderUnbinder built from the target, the
 * finder and the source object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetQufuHolder_ViewBinder implements ViewBinder<GameDetQufuHolder> {
  @Override
  public Unbinder bind(Finder finder, final GameDetQufuHolder target, Object source) {
    return new GameDetQufuHolderUnbinder<>(target, finder, source);
  }
}
