/*
 * Implements ButterKnife's ViewBinder for H5GameDetGiftFragment by passing the target, finder and
 * source to an H5GameDetGiftBinder and returning it as the Unbinder.
 */
package com.brilanex.yutang.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5GameDetGiftFragment_ViewBinder implements ViewBinder<H5GameDetGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, H5GameDetGiftFragment target,
      Object source) {
    return new H5GameDetGiftBinder<H5GameDetGiftFragment>(target, finder, source);
  }
}
