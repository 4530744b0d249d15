/*
 * Supplies a one-page ViewPager whose only page is a PayPtbFragment, built on the first request
 * and returned again on later ones; any other position yields null.
 */
package com.brilanex.yutang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilanex.yutang.Fragment.PayPtbFragment;

public class GameFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Kept after first creation so repeated getItem(0) calls return the same fragment.
     */
    private PayPtbFragment payPtbFragment;

    public GameFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (payPtbFragment == null) {
                payPtbFragment = new PayPtbFragment();
                return payPtbFragment;
            } else {
                return payPtbFragment;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }

}
