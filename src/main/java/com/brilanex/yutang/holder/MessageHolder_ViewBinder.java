/*
 * Butter Knife view binder for MessageHolder; bind returns a new MessageHolderBinding built from
 * target, finder and source.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageHolder_ViewBinder
  implements ViewBinder<MessageHolder>
{
  @Override
  public Unbinder bind(Finder finder, MessageHolder target, Object source)
  {
    return new MessageHolderBinding<>(target, finder, source);
  }
}
