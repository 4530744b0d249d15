/*
 * Generated ButterKnife unbinder for HHomeGameHolder. The constructor binds an icon, a rating bar
 * and three TextViews, plus a delete ImageView. A debounced click on delete forwards that view to
 * target.onClick. unbind clears all six fields, removes the listener through the kept deleteView
 * reference, then nulls target.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class HHomeGameHolderUnbinder<T extends HHomeGameHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the delete view after target.delete is cleared so its listener can still be removed.
   */
  private View deleteView;

  public HHomeGameHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = finder.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.homeGameSize = finder.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    // Fetched as a plain View first because it serves two purposes: it is cast to ImageView for
    // the field and kept raw for the listener.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // The debouncing base class lets only one click through until the pending reset runs, which
    // prevents a double tap from running onClick twice.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.delete = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
