package com.brilanex.yutang.Fragment.my;

import butterknife.Unbinder;

/**
 * Creates the MyFragmentUnbinder that binds MyFragment's views and click handlers.
 */
public final class MyFragment_ViewBinder implements butterknife.a.c_2<MyFragment> {
  @Override
  public Unbinder a(final butterknife.a.b_2 finder, final MyFragment target, Object source) {
    return new MyFragmentUnbinder<>(target, finder, source);
  }
}
