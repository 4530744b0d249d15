/*
 * Butter Knife view binder for GameGiftActivity: bind just wraps the target, finder and source in
 * a GameGiftActivityBinding and returns it as the Unbinder.
 */
package com.brilanex.yutang.activity.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameGiftActivity_ViewBinder implements ViewBinder<GameGiftActivity> {

    @Override
    public Unbinder bind(Finder finder, final GameGiftActivity target, Object source) {
        return new GameGiftActivityBinding<>(target, finder, source);
    }

}
