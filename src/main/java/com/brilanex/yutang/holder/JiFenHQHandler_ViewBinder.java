/*
 * Butter Knife view binder for JiFenHQHandler; bind returns a new JiFenHQHandlerUnbinder built
 * from target, finder and source.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenHQHandler_ViewBinder
  implements ViewBinder<JiFenHQHandler>
{
  @Override
  public Unbinder bind(Finder finder, JiFenHQHandler target, Object source)
  {
    return new JiFenHQHandlerUnbinder<>(target, finder, source);
  }
}
