/*
 * Hands ButterKnife's bind request for ShouHuoActivity to ShouHuoActivityBinder and returns the
 * Unbinder built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class ShouHuoActivity_ViewBinder implements ViewBinder<ShouHuoActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final ShouHuoActivity target, Object source) {
        return new ShouHuoActivityBinder<>(target, finder, source);
    }
}
