/*
 * Provides ButterKnife's ViewBinder for GiftDetActivity; bind returns a new GiftDetBinder built
 * from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftDetActivity_ViewBinder implements ViewBinder<GiftDetActivity> {

	@Override
	public Unbinder bind(Finder finder, final GiftDetActivity target, Object source) {
		return new GiftDetBinder<>(target, finder, source);
	}
}
