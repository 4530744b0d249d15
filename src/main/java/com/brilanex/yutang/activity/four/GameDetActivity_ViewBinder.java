/*
 * Provides ButterKnife's ViewBinder for GameDetActivity; bind returns a new GameDetActivityBinder
 * built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetActivity_ViewBinder implements ViewBinder<GameDetActivity> {

	@Override
	public Unbinder bind(Finder finder, final GameDetActivity target, Object source) {
		return new GameDetActivityBinder<>(target, finder, source);
	}
}
