/*
 * ButterKnife ViewBinder for ReceiveGiftHolder: bind wraps the target, finder and source in a new
 * binding object.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveGiftHolder_ViewBinder implements ViewBinder<ReceiveGiftHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceiveGiftHolder target,
      Object source) {
    // The returned object is the Unbinder the caller keeps to release these views later.
    return new ReceiveGiftHolderBinding<ReceiveGiftHolder>(target, finder, source);
  }
}
