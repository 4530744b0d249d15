/*
 * Switches which fragment in a fixed list is visible. Through the given FragmentManager it shows
 * the fragment at the chosen position, hides the rest, and then records that position.
 */
package com.flyco.tablayout.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentChangeManager {
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    private int mCurrentTab;

    public FragmentChangeManager(FragmentManager fm, ArrayList<Fragment> fragments) {
        mFragmentManager = fm;
        mFragments = fragments;
    }

    public void setFragments(int position) {
        // 显示选中位置的Fragment，隐藏其余的
        for (int i = 0; i < mFragments.size(); i++) {
            // Each fragment gets its own transaction, committed separately, so n fragments mean n
            // commits. A position outside 0..size-1 hides every fragment.
            FragmentTransaction transaction = mFragmentManager
                    .beginTransaction();
            Fragment fragment = mFragments.get(i);
            if(i == position){
                transaction.show(fragment);
            }else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        mCurrentTab = position;
    }
}
