/*
 * Butter Knife view binder for GreenHandsGiftActivity: bind returns a new
 * GreenHandsGiftActivityBinding over the target, finder and source as the Unbinder.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GreenHandsGiftActivity_ViewBinder implements ViewBinder<GreenHandsGiftActivity> {

    @Override
    public Unbinder bind(Finder finder, final GreenHandsGiftActivity target, Object source) {
        return new GreenHandsGiftActivityBinding<>(target, finder, source);
    }

}
