/*
 * Generated ButterKnife unbinder for DiscountHolder. The constructor looks up seven required views
 * in the source: an icon, a rating bar and several TextViews. Each lookup also checks the view's
 * type and names the field for the error message if the view is absent. No click listeners are
 * wired here, so unbind only nulls the fields and the target.
 */
package com.brilanex.yutang.holder;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class DiscountHolderUnbinder<T extends DiscountHolder> implements Unbinder {
  protected T target;

  public DiscountHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.homeGameZhekou = finder.findRequiredViewAsType(source, R.id.home_game_zhekou, "field 'homeGameZhekou'", TextView.class);
  }

  @Override
  public void unbind() {
    // target doubles as the "still bound" flag: it is non-null from construction until the end of
    // the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.homeGameZhekou = null;

    this.target = null;
  }
}
