/*
 * Builds six pages, mapping positions 0 to 5 to the selection, H5, recommend, hot, new and BT game
 * fragments. Each fragment is created on its first request and kept in a field, so repeated
 * requests return the same instance. The radio button and view pager passed in are forwarded only
 * to the position 0 fragment, which receives them through its constructor.
 */
package com.brilanex.yutang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.brilanex.yutang.Fragment.game.BTGameFragment;
import com.brilanex.yutang.Fragment.game.H5GameFragment;
import com.brilanex.yutang.Fragment.game.HotGameFragment;
import com.brilanex.yutang.Fragment.game.NewGameFragment;
import com.brilanex.yutang.Fragment.game.RecommendGameFragment;
import com.brilanex.yutang.Fragment.game.SellectionGameFragment;
import com.brilanex.yutang.base.BaseFragment;

public class GameHomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Held only to pass to SellectionGameFragment when it is first created.
     */
    private RadioButton radioButton;
    private ViewPager viewPager;
    private SellectionGameFragment sellectionFragment;

    public GameHomePagerAdapter(android.support.v4.app.FragmentManager fm, RadioButton rb_cq, ViewPager viewPager){
        super(fm);
        radioButton = rb_cq;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        // Typed as BaseFragment because every page class is returned through it; any position
        // outside 0 to 5 leaves it null.
        BaseFragment fragment = null;
        switch (position){
            case 0:
                if (sellectionFragment == null) {
                    // Created once; later calls for position 0 return this same fragment with the
                    // collaborators it was built with.
                    sellectionFragment = new SellectionGameFragment(radioButton, viewPager);
                    fragment = sellectionFragment;
                } else {
                    fragment = sellectionFragment;
                }
                break;
            case 1:
                if (h5GameFragment == null) {
                    h5GameFragment = new H5GameFragment();
                    fragment = h5GameFragment;
                } else {
                    fragment = h5GameFragment;
                }
                break;
            case 2:
                // Position 2 is cached in gameTypeFragment, which holds a RecommendGameFragment.
                if(gameTypeFragment == null) {
                    gameTypeFragment = new RecommendGameFragment();
                    fragment = gameTypeFragment;
                }else{
                    fragment = gameTypeFragment;
                }
                break;
            case 3:
                if(hotFragment == null){
                    hotFragment = new HotGameFragment();
                    fragment = hotFragment;
                }else{
                    fragment = hotFragment;
                }
                break;
            case 4:
                if(newFragment == null){
                    newFragment = new NewGameFragment();
                    fragment = newFragment;
                }else{
                    fragment = newFragment;
                }
                break;
            case 5:
                if(btFragment == null){
                    btFragment = new BTGameFragment();
                    fragment = btFragment;
                }else{
                    fragment = btFragment;
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem, because a larger count would yield a null fragment.
        return 6;
    }

    /**
     * Cache fields for positions 1 to 5; each is filled on the first getItem call for its position
     * and is never cleared.
     */
    private BTGameFragment btFragment;
    private NewGameFragment newFragment;
    private HotGameFragment hotFragment;
    private RecommendGameFragment gameTypeFragment;
    private H5GameFragment h5GameFragment;
}
