/*
 * Butter Knife binder entry for ClientGameSearchActivity: bind passes target, finder and source to
 * ClientGameSearchActivityBinder and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientGameSearchActivity_ViewBinder implements ViewBinder<ClientGameSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, ClientGameSearchActivity target, Object source) {
    return new ClientGameSearchActivityBinder<>(target, finder, source);
  }
}
