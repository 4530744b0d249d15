/*
 * Butter Knife view binder for GameGiftDetailActivity: bind returns a new
 * GameGiftDetailActivityBinding over the target, finder and source as the Unbinder.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameGiftDetailActivity_ViewBinder implements ViewBinder<GameGiftDetailActivity> {

    @Override
    public Unbinder bind(Finder finder, final GameGiftDetailActivity target, Object source) {
        return new GameGiftDetailActivityBinding<>(target, finder, source);
    }

}
