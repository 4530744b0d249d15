/*
 * Supplies the four pages of a game detail screen to a ViewPager through
 * FragmentStatePagerAdapter. Positions 0 to 3 hold the introduction, gift, kaifu and comment
 * fragments. Each fragment is built the first time its position is requested and given the game id
 * under key. All except the comment page also get the tag under tag. The fragment is then kept in
 * a field, so later requests for that position return the same instance.
 */
package com.brilanex.yutang.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brilanex.yutang.Fragment.home.GameDetCommentFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetGiftFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetIntroductionFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetKaifuFragment;

public class GameDetailPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    /**
     * Passed to every page under the key argument.
     */
    private final String gameId;
    /**
     * Passed under the tag argument to the introduction, gift and kaifu pages, but not to the
     * comment page.
     */
    private String tag;
    /**
     * These hold one cached instance per page. Each stays null until getItem first asks for its
     * position.
     */
    private H5GameDetIntroductionFragment introFragment;
    private H5GameDetGiftFragment giftFragment;
    private GameDetCommentFragment commentFragment;
    private H5GameDetKaifuFragment kaifuFragment;

    public GameDetailPagerAdapter(android.support.v4.app.FragmentManager fm,  String id,String tag) {
        super(fm);
        gameId=id;
        this.tag=tag;
    }
    // returns the page fragment for the position, creating it lazily
    @Override
    public Fragment getItem(final int position) {
        if (position == 0){
            if (introFragment == null) {
                // Arguments are attached before the fragment is first returned. The same Bundle
                // stays with the cached instance for every later request.
                introFragment = new H5GameDetIntroductionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key",gameId);
                bundle.putString("tag",tag);
                introFragment.setArguments(bundle);
                return introFragment;
            } else {
                return introFragment;
            }
        } else if (position == 1){
            if (giftFragment == null) {
                giftFragment = new H5GameDetGiftFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                bundle.putString("tag",tag);
                giftFragment.setArguments(bundle);
                return giftFragment;
            } else {
                return giftFragment;
            }

        }else if (position == 2){
        if (kaifuFragment == null) {
            kaifuFragment = new H5GameDetKaifuFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key", gameId);
            bundle.putString("tag",tag);
            kaifuFragment.setArguments(bundle);
            return kaifuFragment;
        } else {
            return kaifuFragment;
        }

        }else if (position == 3){
            // The comment page's bundle holds only the game id under key. No tag is put in it.
            if (commentFragment == null) {
                commentFragment = new GameDetCommentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key",gameId);
                commentFragment.setArguments(bundle);
                return commentFragment;
            } else {
                return commentFragment;
            }
        }
        // Reached only for positions outside 0 to 3. getCount reports 4, so the pager asks only
        // for positions 0 to 3.
        return null;
    }
    @Override
    public int getCount() {
        return 4;
    }
}
