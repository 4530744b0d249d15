/*
 * Hands ButterKnife's bind request for ShareAppActivity to ShareAppActivityBinder and returns the
 * Unbinder built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class ShareAppActivity_ViewBinder implements ViewBinder<ShareAppActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final ShareAppActivity target, Object source) {
        return new ShareAppActivityBinder<>(target, finder, source);
    }
}
