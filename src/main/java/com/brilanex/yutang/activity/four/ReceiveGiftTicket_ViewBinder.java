/*
 * Gives ButterKnife the binder for ReceiveGiftTicket: bind builds a ReceiveGiftTicketBinding from
 * the target, finder and source and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveGiftTicket_ViewBinder implements ViewBinder<ReceiveGiftTicket> {
  @Override
  public Unbinder bind(Finder finder, ReceiveGiftTicket target, Object source) {
    return new ReceiveGiftTicketBinding<>(target, finder, source);
  }
}
