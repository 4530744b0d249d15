/*
 * ButterKnife ViewBinder for DealFragment: bind returns a new DealFragmentBinding, built from the
 * target, finder and source, as its Unbinder.
 */
package com.brilanex.yutang.Fragment.deal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealFragment_ViewBinder implements ViewBinder<DealFragment> {
  @Override
  public Unbinder bind(Finder finder, DealFragment target, Object source) {
    return new DealFragmentBinding<>(target, finder, source);
  }
}
