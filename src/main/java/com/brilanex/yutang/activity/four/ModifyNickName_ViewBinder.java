/*
 * Binds a ModifyNickName by building a ModifyNickNameBinding from the target, finder and source
 * and returning it as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyNickName_ViewBinder implements ViewBinder<ModifyNickName> {
  @Override
  public Unbinder bind(Finder finder, ModifyNickName target, Object source) {
    return new ModifyNickNameBinding<>(target, finder, source);
  }
}
