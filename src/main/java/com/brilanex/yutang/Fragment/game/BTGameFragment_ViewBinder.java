/*
 * Butter Knife binder for BTGameFragment: bind passes the target, finder and source to a new
 * BTGameFragmentUnbinder and returns it.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class BTGameFragment_ViewBinder implements ViewBinder<BTGameFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, BTGameFragment target,
      Object source) {
    return new BTGameFragmentUnbinder<>(target, finder, source);
  }
}
