/*
 * Backs a four-page ViewPager of PaiHangFragment pages, each told which list to show through a key
 * string in its argument Bundle. Positions 0, 1, 2 and 3 map to keys 3, 1, 2 and 4, so the first
 * tab carries key 3. Each fragment is built once, cached in its field and returned again on later
 * calls, and positions outside 0 to 3 yield null.
 */
package com.brilanex.yutang.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilanex.yutang.Fragment.PaiHangFragment;

/**
 * 排行榜Fragment适配器
 */

public class PaiHangPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    /**
     * The field names follow the key each page carries, not its position.
     */
    private PaiHangFragment fragmentKey3;
    private PaiHangFragment fragmentKey1;
    private PaiHangFragment fragmentKey2;
    private PaiHangFragment fragmentKey4;

    public PaiHangPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (fragmentKey3 == null) {
                fragmentKey3 = new PaiHangFragment();
                // Arguments are set before the fragment is returned, so the pager attaches it with
                // its key already in place.
                Bundle arg3 = new Bundle();
                arg3.putString("key", "3");
                fragmentKey3.setArguments(arg3);
                return fragmentKey3;
            } else {
                return fragmentKey3;
            }
        } else if (position == 1) {
            if (fragmentKey1 == null) {
                fragmentKey1 = new PaiHangFragment();
                Bundle arg1 = new Bundle();
                arg1.putString("key", "1");
                fragmentKey1.setArguments(arg1);
                return fragmentKey1;
            } else {
                return fragmentKey1;
            }
        } else if (position == 2) {
            if (fragmentKey2 == null) {
                fragmentKey2 = new PaiHangFragment();
                Bundle arg2 = new Bundle();
                arg2.putString("key", "2");
                fragmentKey2.setArguments(arg2);
                return fragmentKey2;
            } else {
                return fragmentKey2;
            }
        } else if (position == 3) {
            if (fragmentKey4 == null) {
                fragmentKey4 = new PaiHangFragment();
                Bundle arg4 = new Bundle();
                arg4.putString("key", "4");
                fragmentKey4.setArguments(arg4);
                return fragmentKey4;
            } else {
                return fragmentKey4;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the four positions getItem handles.
        return 4;
    }

}
