/*
 * ButterKnife ViewBinder for DealFragmentCopy: bind wraps the target, finder and source in a new
 * DealFragmentCopyBinding and returns it as the Unbinder.
 */
package com.brilanex.yutang.Fragment.deal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealFragmentCopy_ViewBinder implements ViewBinder<DealFragmentCopy> {
  @Override
  public Unbinder bind(Finder finder, DealFragmentCopy target, Object source) {
    return new DealFragmentCopyBinding<>(target, finder, source);
  }
}
