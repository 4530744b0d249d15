/*
 * ButterKnife view binder for HClassificationActivit: bind returns a new ClassificationBinder made
 * from the target activity, the finder and the source.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Provide to use butterknife initialization HClassificationActivit
 */
public final class HClassificationActivit_ViewBinder implements ViewBinder<HClassificationActivit> {
    @Override
    public Unbinder bind(Finder finder, final HClassificationActivit target, Object source) {
        return new ClassificationBinder<>(target, finder, source);
    }
}
