/*
 * Gives ButterKnife the binder for JiFenShiYongFragment: bind wraps the target, finder and source
 * in a new JiFenShiYongUnbinder.
 */
package com.brilanex.yutang.Fragment.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenShiYongFragment_ViewBinder implements ViewBinder<JiFenShiYongFragment> {
  @Override
  public Unbinder bind(Finder finder, final JiFenShiYongFragment target, Object source) {
    return new JiFenShiYongUnbinder<>(target, finder, source);
  }
}
