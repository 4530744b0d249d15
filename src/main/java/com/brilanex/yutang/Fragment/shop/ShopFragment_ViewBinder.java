/*
 * Builds the ShopFragment binding by creating a ShopFragmentUnbinder, which does all view lookups
 * in its constructor.
 */
package com.brilanex.yutang.Fragment.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFragment_ViewBinder implements ViewBinder<ShopFragment> {
  @Override public Unbinder bind(Finder finder, ShopFragment target, Object source) {
    return new ShopFragmentUnbinder<>(target, finder, source);
  }
}
