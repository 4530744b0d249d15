/*
 * Supplies two pages to a ViewPager: page 0 is a StartServerJJFragment and page 1 is a
 * StartServerYKFragment. Each is created on the first getItem call for its position and cached in
 * a field. Repeat calls return that instance.
 */
package com.brilanex.yutang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.StartServerJJFragment;
import com.brilanex.yutang.Fragment.StartServerYKFragment;

public class StartServerPagerAdapter extends FragmentPagerAdapter {
    private StartServerJJFragment jjFragment;
    private StartServerYKFragment ykFragment;

    public StartServerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions other than 0 and 1 yield null; getCount of 2 keeps the pager within range.
        if (position == 0) {
            if (jjFragment == null) {
                jjFragment = new StartServerJJFragment();
                fragment = jjFragment;
            } else {
                fragment = jjFragment;
            }
        } else if (position == 1) {
            if (ykFragment == null) {
                ykFragment = new StartServerYKFragment();
                fragment = ykFragment;
            } else {
                fragment = ykFragment;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
