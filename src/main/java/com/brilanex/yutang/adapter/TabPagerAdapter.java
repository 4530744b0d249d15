package com.brilanex.yutang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.u;

import com.brilanex.yutang.Fragment.PayH5PtbFragment;

public class TabPagerAdapter extends u {
	private PayH5PtbFragment fragment;
	public TabPagerAdapter(r fm) {
		super(fm);
		
	}

	@Override
	public Fragment a(int position) {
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
		// Only position 0 is ever requested, since the count is fixed at 1.
		return 1;
	}

}
