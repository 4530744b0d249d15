/*
 * Binds a Fragment_Notice by constructing its Unbinder. The Unbinder looks up the views in its
 * constructor and is returned so the binding can be undone.
 */
package com.brilanex.yutang.Fragment.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Notice_ViewBinder implements ViewBinder<Fragment_Notice> {
    public Fragment_Notice_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Fragment_Notice target, Object source) {
        return new Fragment_Notice_Unbinder<>(target, finder, source);
    }
}
