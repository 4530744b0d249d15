/*
 * ButterKnife's entry point for SearchActivity: bind returns a new SearchBinding built from the
 * target, finder and source as its Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchBinding<>(target, finder, source);
  }
}
