/*
 * Hands each bind request for a MyFragment to a new MyFragmentUnbinder, which does the lookups and
 * is returned for unbinding.
 */
package com.brilanex.yutang.Fragment.my;

import butterknife.Unbinder;

public final class MyFragment_ViewBinder implements butterknife.internal.ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final MyFragment target, Object source) {
    return new MyFragmentUnbinder<>(target, finder, source);
  }
}
