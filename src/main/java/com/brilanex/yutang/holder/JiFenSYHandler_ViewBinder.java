/*
 * Butter Knife view binder for JiFenSYHandler; bind returns a new JiFenSYHandlerUnbinder built
 * from target, finder and source.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenSYHandler_ViewBinder
  implements ViewBinder<JiFenSYHandler>
{
  @Override
  public Unbinder bind(Finder finder, JiFenSYHandler target, Object source)
  {
    return new JiFenSYHandlerUnbinder<>(target, finder, source);
  }
}
