package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;

/**
 * Each call builds a new SellAccountBinding from the given target, finder and source.
 */
public final class SellAccountActivity_ViewBinder implements butterknife.a.c_2<SellAccountActivity> {
    @Override public Unbinder a(butterknife.a.b_2 finder, SellAccountActivity target,
        Object source) {
        return new SellAccountBinding<>(target, finder, source);
    }
}
