/*
 * Builds the ButterKnife binding for ModifySexActivity by handing the target, finder and source to
 * ModifySexActivityBinding and returning it.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifySexActivity_ViewBinder implements ViewBinder<ModifySexActivity> {
  @Override
  public Unbinder bind(Finder finder, final ModifySexActivity target, Object source) {
    return new ModifySexActivityBinding<>(target, finder, source);
  }
}
