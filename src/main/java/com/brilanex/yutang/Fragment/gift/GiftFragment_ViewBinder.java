/*
 * Binds a GiftFragment's views by building a GiftFragmentUnbinder, whose constructor does all the
 * lookups, and returns it for later unbinding.
 */
package com.brilanex.yutang.Fragment.gift;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * GiftFragment UI 事件注册绑定
 */
public final class GiftFragment_ViewBinder implements ViewBinder<GiftFragment> {
    @Override
    public Unbinder bind(Finder finder, GiftFragment target, Object source) {
        return new GiftFragmentUnbinder<>(target, finder, source);
    }
}
