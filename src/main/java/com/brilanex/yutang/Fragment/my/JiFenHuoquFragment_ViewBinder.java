/*
 * Gives ButterKnife the binder for JiFenHuoquFragment: bind wraps target, finder and source in a
 * new JiFenHuoquUnbinder.
 */
package com.brilanex.yutang.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenHuoquFragment_ViewBinder implements ViewBinder<JiFenHuoquFragment> {
  @Override
  public Unbinder bind(Finder finder, final JiFenHuoquFragment target, Object source) {
    return new JiFenHuoquUnbinder<>(target, finder, source);
  }
}
