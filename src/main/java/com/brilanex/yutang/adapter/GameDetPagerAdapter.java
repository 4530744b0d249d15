/*
 * Supplies four pages in a fixed order: the introduction, gift, Kaifu and comment fragments at
 * positions 0 to 3. Each page fragment is created on its first request and receives the game id
 * under "key"; the introduction also receives is_djj. The fragment is then cached in a field, so
 * later requests return the same instance. getCount fixes the page count at four to match the
 * positions that getItem handles.
 */
package com.brilanex.yutang.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brilanex.yutang.Fragment.home.GameDetCommentFragment;
import com.brilanex.yutang.Fragment.home.GameDetGiftFragment;
import com.brilanex.yutang.Fragment.home.GameDetIntroductionFragment;
import com.brilanex.yutang.Fragment.home.GameDetKaifuFragment;

public class GameDetPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * Both values are fixed at construction and copied into fragment arguments, so a different
     * game needs a new adapter.
     */
    private final String gameId;
    private final String isDjj;

    private GameDetIntroductionFragment introFragment;   //简介
    private GameDetGiftFragment giftFragment;          //礼包
    private GameDetKaifuFragment kaifuFragment;         //开服
    private GameDetCommentFragment commentFragment;     //评论

    public GameDetPagerAdapter(android.support.v4.app.FragmentManager fm, String id, String is_djj) {
        super(fm);
        gameId = id;
        isDjj = is_djj;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 3; getCount keeps the pager from asking for
        // those.
        Fragment fragment = null;
        if (position == 0) {
            // setArguments is called only on a freshly created fragment, before the pager attaches
            // it.
            if (introFragment == null) {
                introFragment = new GameDetIntroductionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                // Only the introduction page receives is_djj; the other pages get just the game
                // id.
                bundle.putString("is_djj", isDjj);
                introFragment.setArguments(bundle);
                fragment = introFragment;
            } else {
                fragment = introFragment;
            }
        } else if (position == 1) {
            if (giftFragment == null) {
                giftFragment = new GameDetGiftFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                giftFragment.setArguments(bundle);
                fragment = giftFragment;
            } else {
                fragment = giftFragment;
            }
        } else if (position == 2) {
            if (kaifuFragment == null) {
                kaifuFragment = new GameDetKaifuFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                kaifuFragment.setArguments(bundle);
                fragment = kaifuFragment;
            } else {
                fragment = kaifuFragment;
            }
        } else if (position == 3) {
            if (commentFragment == null) {
                commentFragment = new GameDetCommentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", gameId);
                commentFragment.setArguments(bundle);
                fragment = commentFragment;
            } else {
                fragment = commentFragment;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
