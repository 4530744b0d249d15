package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for ClassificationActivit by returning a new
 * ClassificationActivityBinder built from the target, finder and source.
 */
public final class ClassificationActivit_ViewBinder implements ViewBinder<ClassificationActivit> {
  @Override
  public Unbinder bind(Finder finder, ClassificationActivit target, Object source) {
    return new ClassificationActivityBinder<>(target, finder, source);
  }
}
