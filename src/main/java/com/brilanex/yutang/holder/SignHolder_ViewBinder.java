/*
 * ButterKnife ViewBinder for SignHolder: bind creates its binding for the given source and returns
 * it as the Unbinder.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignHolder_ViewBinder implements ViewBinder<SignHolder> {
  @Override
  public Unbinder bind(Finder finder, SignHolder target, Object source) {
    return new SignHolderBinding<SignHolder>(target, finder, source);
  }
}
