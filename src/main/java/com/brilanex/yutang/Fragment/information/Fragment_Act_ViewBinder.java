/*
 * Binds a Fragment_Act by building its Unbinder. The Unbinder does the view lookups in its
 * constructor and is returned so the views can be unbound later.
 */
package com.brilanex.yutang.Fragment.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Act_ViewBinder implements ViewBinder<Fragment_Act> {
    public Fragment_Act_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Fragment_Act target, Object source) {
        return new Fragment_Act_Unbinder<>(target, finder, source);
    }
}
