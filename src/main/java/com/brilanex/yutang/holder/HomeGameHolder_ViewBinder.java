/*
 * Butter Knife view binder for HomeGameHolder; bind returns a new HomeGameHolderUnbinder built
 * from target, finder and source.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameHolder_ViewBinder
  implements ViewBinder<HomeGameHolder>
{
  @Override
  public Unbinder bind(Finder finder, HomeGameHolder target, Object source)
  {
    return new HomeGameHolderUnbinder<>(target, finder, source);
  }
}
