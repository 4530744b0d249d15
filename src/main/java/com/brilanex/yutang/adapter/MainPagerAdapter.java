/*
 * Supplies the four main pages through FragmentStatePagerAdapter: 0 is GameFragment, 1 is
 * KaifuFragment, 2 is DealFragment and 3 is MineFragment. Each fragment is created the first time
 * its position is requested and kept in a field. The pager may call getItem again for a page after
 * it has discarded that page's fragment, and it then receives the cached instance.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.Fragment.game.GameFragment;
import com.brilanex.yutang.Fragment.kaifu.KaifuFragment;
import com.brilanex.yutang.Fragment.my.MineFragment;
import com.brilanex.yutang.base.BaseFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private GameFragment gameFragment;
    private KaifuFragment kaifuFragment;
    private DealFragment dealFragment;
    private MineFragment mineFragment;
    private Activity activity;

    public MainPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int which) {
        BaseFragment fragment = null;
        // A position outside 0 to 3 matches no case and returns null.
        switch (which) {
            case 0:
                if (gameFragment == null) {
                    gameFragment = new GameFragment();
                    fragment = gameFragment;
                } else {
                    fragment = gameFragment;
                }
                break;
            case 1:
                if (kaifuFragment == null) {
                    kaifuFragment = new KaifuFragment();
                    fragment = kaifuFragment;
                } else {
                    fragment = kaifuFragment;
                }
                break;
            case 2:
                if (dealFragment == null) {
                    dealFragment = new DealFragment();
                    fragment = dealFragment;
                } else {
                    fragment = dealFragment;
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragment = mineFragment;
                } else {
                    fragment = mineFragment;
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of switch cases in getItem, or the pager asks for a page that
        // returns null.
        return 4;
    }

}
