/*
 * Hands ButterKnife's bind request for ShopDetActivity to ShopDetActivityBinder and returns the
 * Unbinder built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class ShopDetActivity_ViewBinder implements ViewBinder<ShopDetActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final ShopDetActivity target, Object source) {
        return new ShopDetActivityBinder<>(target, finder, source);
    }
}
