/*
 * Hands ButterKnife's bind request for ShareActivity to ShareBinding and returns the Unbinder
 * built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class ShareActivity_ViewBinder implements ViewBinder<ShareActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final ShareActivity target, Object source) {
        return new ShareBinding<>(target, finder, source);
    }
}
