/*
 * ButterKnife uses this to bind DownloadActivity; it returns, as the Unbinder, a
 * DownloadActivityBinder built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadActivity_ViewBinder implements ViewBinder<DownloadActivity> {
  @Override
  public Unbinder bind(Finder finder, DownloadActivity target,
      Object source) {
    return new DownloadActivityBinder<>(target, finder, source);
  }
}
