/*
 * Adapts a plain title to FlycoTabLayout's CustomTabEntity. Both icon ids return 0, which is no
 * valid resource, so the tab shows text alone.
 */
package com.brilanex.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Text-only tab of a CommonTabLayout.
 */
public class FragmentTabEntiy implements CustomTabEntity {
    private String title;

    public FragmentTabEntiy(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
