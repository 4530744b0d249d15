/*
 * Connects ButterKnife's ViewBinder hook for ServiceActivity to ServiceBinding, which is built
 * from the target, finder and source and returned as the Unbinder.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class ServiceActivity_ViewBinder implements ViewBinder<ServiceActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final ServiceActivity target, Object source) {
        return new ServiceBinding<>(target, finder, source);
    }
}
