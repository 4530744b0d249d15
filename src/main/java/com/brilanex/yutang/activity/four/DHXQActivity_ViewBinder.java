package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binder for DHXQActivity by returning a new DhxqActivityBinder built from
 * the target, finder and source.
 */
public final class DHXQActivity_ViewBinder implements ViewBinder<DHXQActivity> {
  @Override
  public Unbinder bind(Finder finder, DHXQActivity target, Object source) {
    return new DhxqActivityBinder<>(target, finder, source);
  }
}
