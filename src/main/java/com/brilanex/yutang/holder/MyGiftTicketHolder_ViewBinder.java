package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a MyGiftTicketHolderBinding for the holder, finder and source, and returns it
 * as the Unbinder.
 */
public final class MyGiftTicketHolder_ViewBinder implements ViewBinder<MyGiftTicketHolder> {
  @Override
  public Unbinder bind(Finder finder, MyGiftTicketHolder target, Object source) {
    return new MyGiftTicketHolderBinding<>(target, finder, source);
  }
}
