/*
 * Hands the binding of a GameDetCommentFragment's views to a new GameDetCommentBinder built from
 * target, finder and source, returned as the caller's Unbinder.
 */
package com.brilanex.yutang.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * GameDetCommentFragment UI 事件注册绑定
 */
public final class GameDetCommentFragment_ViewBinder implements ViewBinder<GameDetCommentFragment> {
    @Override
    public Unbinder bind(Finder finder, GameDetCommentFragment target, Object source) {
        return new GameDetCommentBinder<>(target, finder, source);
    }
}
