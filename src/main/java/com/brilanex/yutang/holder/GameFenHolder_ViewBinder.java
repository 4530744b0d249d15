/*
 * Binds a GameFenHolder by returning a GameFenHolderUnbinder built from the target, the finder and
 * the source object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameFenHolder_ViewBinder implements ViewBinder<GameFenHolder> {
  @Override
  public Unbinder bind(Finder finder, final GameFenHolder target, Object source) {
    return new GameFenHolderUnbinder<>(target, finder, source);
  }
}
