/*
 * ButterKnife entry point for ClientGameKaifuFragment: bind returns a ClientGameKaifuUnbinder,
 * whose constructor assigns the views that its unbind later clears.
 */
package com.brilanex.yutang.Fragment.kaifu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientGameKaifuFragment_ViewBinder implements ViewBinder<ClientGameKaifuFragment> {
  @Override public Unbinder bind(Finder finder,
      final ClientGameKaifuFragment target, Object source) {
    return new ClientGameKaifuUnbinder<>(target, finder, source);
  }
}
