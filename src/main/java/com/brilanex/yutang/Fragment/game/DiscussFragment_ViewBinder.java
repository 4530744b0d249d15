/*
 * Butter Knife binder for DiscussFragment: bind hands the target, finder and source to a new
 * DiscussFragmentUnbinder and returns it.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class DiscussFragment_ViewBinder implements ViewBinder<DiscussFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, DiscussFragment target,
      Object source) {
    return new DiscussFragmentUnbinder<>(target, finder, source);
  }
}
