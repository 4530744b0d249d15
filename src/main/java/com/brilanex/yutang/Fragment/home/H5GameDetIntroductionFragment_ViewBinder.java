/*
 * Connects ButterKnife binding to the fragment by returning an H5GameDetIntroductionBinder built
 * from the target, finder and source.
 */
package com.brilanex.yutang.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5GameDetIntroductionFragment_ViewBinder implements ViewBinder<H5GameDetIntroductionFragment> {
  @Override
  public Unbinder bind(Finder finder, H5GameDetIntroductionFragment target,
      Object source) {
    return new H5GameDetIntroductionBinder<>(target, finder, source);
  }
}
