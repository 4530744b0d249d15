/*
 * Provides ButterKnife's ViewBinder for GiftListActivity; bind returns a new GiftListBinder built
 * from the target, finder and source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftListActivity_ViewBinder implements ViewBinder<GiftListActivity> {

	@Override
	public Unbinder bind(Finder finder, final GiftListActivity target, Object source) {
		return new GiftListBinder<>(target, finder, source);
	}
}
