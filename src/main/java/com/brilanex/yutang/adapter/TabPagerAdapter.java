/*
 * Single-page FragmentPagerAdapter whose only page is a PayH5PtbFragment, created on first request
 * and kept in a field for later calls. getCount reports 1, so only position 0 is requested; any
 * other position returns null.
 */
package com.brilanex.yutang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.PayH5PtbFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
	private PayH5PtbFragment fragment;
	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
		
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			if (fragment == null) {
				fragment = new PayH5PtbFragment();
			}
			return fragment;

		default:
			return null;
		}
	}

	@Override
	public int getCount() {
		return 1;
	}

}
