/*
 * Supplies two pages through FragmentStatePagerAdapter: page 0 is an H5KaifuFragment and page 1 is
 * a ClientGameKaifuFragment. Each fragment is built on the first getItem call for its position and
 * cached in a field. Any later request for that position gets the cached instance.
 */
package com.brilanex.yutang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilanex.yutang.Fragment.kaifu.ClientGameKaifuFragment;
import com.brilanex.yutang.Fragment.kaifu.H5KaifuFragment;
import com.brilanex.yutang.base.BaseFragment;

public class KaifuPagerAdapter extends FragmentStatePagerAdapter {

    private ClientGameKaifuFragment clientGameFragment;
    private H5KaifuFragment h5Fragment;
    private Fragment parentFragment;

    public KaifuPagerAdapter(FragmentManager fm, Fragment fragment) {
        super(fm);
        parentFragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Positions other than 0 and 1 return null; getCount of 2 keeps the pager within the
        // handled range.
        if (position == 0) {
            if (h5Fragment == null) {
                h5Fragment = new H5KaifuFragment();
                fragment = h5Fragment;
            } else {
                fragment = h5Fragment;
            }
        } else if (position == 1) {
            if (clientGameFragment == null) {
                clientGameFragment = new ClientGameKaifuFragment();
                fragment = clientGameFragment;
            } else {
                fragment = clientGameFragment;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
