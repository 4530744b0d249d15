/*
 * Links ButterKnife's bind for MyInvitationActivity to MyInvitationActivityBinding, built from
 * target, finder and source and returned as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInvitationActivity_ViewBinder implements ViewBinder<MyInvitationActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInvitationActivity target, Object source) {
    return new com.brilanex.yutang.activity.four.MyInvitationActivityBinding<>(target, finder, source);
  }
}
