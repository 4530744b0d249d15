/*
 * Provides ButterKnife's ViewBinder for GameShareActivity; bind returns a new GameShareBinder
 * built from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameShareActivity_ViewBinder implements ViewBinder<GameShareActivity> {

	@Override
	public Unbinder bind(Finder finder, final GameShareActivity target, Object source) {
		return new GameShareBinder<>(target, finder, source);
	}
}
