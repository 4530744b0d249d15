/*
 * Binds the views of a ranking row into a PaihangHolder: the rank text, game icon, name, rating
 * bar, size and download labels, description, spend and size texts, a RoundCornerProgressBar and
 * the download layout with its label. Views are only assigned here. No listener is attached, so
 * taps on the download layout need wiring elsewhere, and unbind has no listener to detach.
 */
package com.brilanex.yutang.holder;

import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class PaihangHolderBinding<T extends PaihangHolder> implements Unbinder {
    protected T target;

    /**
     * Lookups run in order, so if one id is absent the Finder throws at that line while the
     * earlier fields of target stay assigned.
     */
    public PaihangHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mingci = finder.findRequiredViewAsType(source, R.id.mingci, "field 'mingci'", TextView.class);
        target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
        target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
        target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
        target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
        target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
        target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
        target.spend = finder.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
        target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
        // The progress bar comes from the roundcornerprogressbar library, not from the platform
        // widgets.
        target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
        // Bound only as a RelativeLayout field, without a click listener.
        target.downLayout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
        target.homeGameDownload = finder.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    }

    @Override
    public void unbind() {
      // Throws if called twice, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mingci = null;
      target.homeGameIcon = null;
      target.homeGameName = null;
      target.homeGameRatingBar = null;
      target.gameSize = null;
      target.downNum = null;
      target.jianjie = null;
      target.spend = null;
      target.size = null;
      target.progressbar = null;
      target.downLayout = null;
      target.homeGameDownload = null;

      this.target = null;
    }
}
