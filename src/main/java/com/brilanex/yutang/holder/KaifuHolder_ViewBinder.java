/*
 * Butter Knife view binder for KaifuHolder; bind returns a new KaifuHolderUnbinder built from
 * target, finder and source.
 */
package com.brilanex.yutang.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KaifuHolder_ViewBinder
  implements ViewBinder<KaifuHolder>
{
  @Override
  public Unbinder bind(Finder finder, KaifuHolder target, Object source)
  {
    return new KaifuHolderUnbinder<>(target, finder, source);
  }
}
