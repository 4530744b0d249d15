/*
 * Builds the ButterKnife binding for ModifyPassWord by handing the target, finder and source to
 * ModifyPassWordBinding and returning it.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPassWord_ViewBinder implements ViewBinder<ModifyPassWord> {
  @Override
  public Unbinder bind(Finder finder, final ModifyPassWord target, Object source) {
    return new ModifyPassWordBinding<>(target, finder, source);
  }
}
