/*
 * Supplies two pages to a ViewPager: page 0 is a JiFenHuoquFragment and page 1 is a
 * JiFenShiYongFragment. Each fragment is created on the first getItem call for its position and
 * kept in a field. Later calls for that position return the same instance.
 */
package com.brilanex.yutang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.my.JiFenHuoquFragment;
import com.brilanex.yutang.Fragment.my.JiFenShiYongFragment;

public class JiFenPagerAdapter extends FragmentPagerAdapter {
    private JiFenHuoquFragment huoquFragment;
    private JiFenShiYongFragment shiyongFragment;

    public JiFenPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Any position other than 0 or 1 yields null; getCount of 2 keeps the pager inside that
        // range.
        if (position == 0) {
            if (huoquFragment == null) {
                huoquFragment = new JiFenHuoquFragment();
                fragment = huoquFragment;
            } else {
                fragment = huoquFragment;
            }
        } else if (position == 1) {
            if (shiyongFragment == null) {
                shiyongFragment = new JiFenShiYongFragment();
                fragment = shiyongFragment;
            } else {
                fragment = shiyongFragment;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
