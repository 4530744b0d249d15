/*
 * Gives ButterKnife the binding for SellAccountActivity, built by SellAccountBinding from the
 * target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;

public final class SellAccountActivity_ViewBinder implements butterknife.internal.ViewBinder<SellAccountActivity> {
    @Override public Unbinder bind(butterknife.internal.Finder finder, SellAccountActivity target,
        Object source) {
        return new SellAccountBinding<>(target, finder, source);
    }
}
