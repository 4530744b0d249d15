/*
 * Gives ButterKnife the binder for RankingActivity: bind builds a RankingActivityBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingActivity_ViewBinder implements ViewBinder<RankingActivity> {
  @Override
  public Unbinder bind(Finder finder, RankingActivity target, Object source) {
    return new RankingActivityBinding<>(target, finder, source);
  }
}
