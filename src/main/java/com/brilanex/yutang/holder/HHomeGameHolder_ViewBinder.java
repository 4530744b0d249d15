/*
 * Butter Knife view binder for HHomeGameHolder; bind returns a new HHomeGameHolderUnbinder built
 * from target, finder and source.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HHomeGameHolder_ViewBinder
  implements ViewBinder<HHomeGameHolder>
{
  @Override
  public Unbinder bind(Finder finder, HHomeGameHolder target, Object source)
  {
    return new HHomeGameHolderUnbinder<>(target, finder, source);
  }
}
