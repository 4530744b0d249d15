/*
 * Hands the binding of a GameDetGiftFragment's views to a new GameDetGiftBinder built from target,
 * finder and source, and returns it as the Unbinder.
 */
package com.brilanex.yutang.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * GameDetGiftFragment UI 事件注册绑定
 */
public final class GameDetGiftFragment_ViewBinder implements ViewBinder<GameDetGiftFragment> {
    @Override
    public Unbinder bind(Finder finder, GameDetGiftFragment target, Object source) {
        return new GameDetGiftBinder<>(target, finder, source);
    }
}
