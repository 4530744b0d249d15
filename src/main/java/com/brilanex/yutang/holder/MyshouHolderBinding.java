/*
 * Binds a game row in a MyshouHolder: icon, name, rating bar, size, download count and description
 * views, plus a quxiao TextView whose taps are forwarded to the holder's onClick. The constructor
 * fills the fields from source through the Finder in order, and the quxiao view is kept so its
 * listener can be removed. unbind clears every field, detaches that listener and then drops
 * target, after which another unbind throws.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class MyshouHolderBinding<T extends MyshouHolder> implements Unbinder {
    protected T target;

    /**
     * Holds the quxiao view separately so unbind can still remove its listener once target.quxiao
     * is null.
     */
    private View quxiaoView;

    public MyshouHolderBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // If any id is missing, the Finder throws at that line, leaving the fields assigned above
        // already set on target.
        target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
        target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
        target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
        target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
        target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
        target.homeGameSize = finder.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
        target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
        View view;
        // One lookup serves both the field cast and the listener, so a missing quxiao view fails
        // before either is set.
        view = finder.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onClick'");
        target.quxiao = finder.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
        quxiaoView = view;
        // Repeat taps that arrive before the main thread re-enables clicks are dropped, so onClick
        // is not triggered twice by one double tap.
        quxiaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.homeGameIcon = null;
      target.homeGameName = null;
      target.homeGameRatingBar = null;
      target.gameSize = null;
      target.downNum = null;
      target.homeGameSize = null;
      target.jianjie = null;
      target.quxiao = null;

      // Clearing the listener releases the captured target held by the anonymous class.
      quxiaoView.setOnClickListener(null);
      quxiaoView = null;

      this.target = null;
    }
}
