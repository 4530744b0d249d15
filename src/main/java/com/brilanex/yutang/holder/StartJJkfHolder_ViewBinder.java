/*
 * ButterKnife ViewBinder for StartJJkfHolder: bind creates the binding that fills the @BindView
 * fields and wires the @OnClick on down_layout, and returns it as the Unbinder.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartJJkfHolder_ViewBinder implements ViewBinder<StartJJkfHolder> {
  @Override
  public Unbinder bind(Finder finder, StartJJkfHolder target,
      Object source) {
    return new StartJJkfHolderBinding<StartJJkfHolder>(target, finder, source);
  }
}
