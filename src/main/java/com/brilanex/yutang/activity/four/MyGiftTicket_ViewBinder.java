/*
 * Links ButterKnife's bind for MyGiftTicket to MyGiftTicketBinding, which receives target, finder
 * and source and is returned as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftTicket_ViewBinder implements ViewBinder<MyGiftTicket> {
  @Override
  public Unbinder bind(Finder finder, MyGiftTicket target, Object source) {
    return new com.brilanex.yutang.activity.four.MyGiftTicketBinding<>(target, finder, source);
  }
}
