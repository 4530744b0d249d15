/*
 * Gives ButterKnife a binder for H5GameDetKaifuFragment: bind builds an H5GameDetKaifuBinder and
 * returns it as the Unbinder.
 */
package com.brilanex.yutang.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5GameDetKaifuFragment_ViewBinder implements ViewBinder<H5GameDetKaifuFragment> {
  @Override
  public Unbinder bind(Finder finder, H5GameDetKaifuFragment target, Object source) {
    return new H5GameDetKaifuBinder<>(target, finder, source);
  }
}
