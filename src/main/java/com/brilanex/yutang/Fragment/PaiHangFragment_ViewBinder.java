/*
 * Binds PaiHangFragment views by returning a PaiHangFragmentBinding built from the target, finder
 * and source.
 */
package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaiHangFragment_ViewBinder implements ViewBinder<PaiHangFragment> {
  @Override
  public Unbinder bind(Finder finder, PaiHangFragment target,
      Object source) {
    return new PaiHangFragmentBinding<>(target, finder, source);
  }
}
