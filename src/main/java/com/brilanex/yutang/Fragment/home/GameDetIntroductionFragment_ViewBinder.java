/*
 * Hands the binding of a GameDetIntroductionFragment's views to a new GameDetIntroductionBinder
 * built from target, finder and source, and returns it as the Unbinder.
 */
package com.brilanex.yutang.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * GameDetIntroductionFragment  UI事件注册绑定
 */
public final class GameDetIntroductionFragment_ViewBinder implements ViewBinder<GameDetIntroductionFragment> {
    @Override
    public Unbinder bind(Finder finder, GameDetIntroductionFragment target, Object source) {
        return new GameDetIntroductionBinder<>(target, finder, source);
    }
}
