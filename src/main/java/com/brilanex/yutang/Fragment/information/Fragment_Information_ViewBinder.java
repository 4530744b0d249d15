/*
 * Binds a Fragment_Information by creating its Unbinder. The Unbinder performs the view lookups in
 * its constructor and is returned so the caller can unbind later.
 */
package com.brilanex.yutang.Fragment.information;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Information_ViewBinder implements ViewBinder<Fragment_Information> {
    public Fragment_Information_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Fragment_Information target, Object source) {
        return new Fragment_Information_Unbinder<>(target, finder, source);
    }
}
