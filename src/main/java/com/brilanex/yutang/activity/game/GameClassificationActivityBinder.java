/*
 * Binds GameClassificationActivity's status bar and grid fields, and routes five tappable views
 * (back plus four game-category entries) to the target's onClick. Every listener passes the tapped
 * view along, so the target must branch on its id. unbind clears the two fields, detaches and
 * drops all five listeners, then nulls the target; a second call throws.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class GameClassificationActivityBinder<T extends GameClassificationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * These five fields keep the clicked views solely so unbind can reach them again.
   */
  private View backView;

  private View h5GameView;

  private View recommendGameView;

  private View hotGameView;

  private View newGameView;

  public GameClassificationActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Both fields are required. If status_bar or gridview is missing from the source, binding
    // fails with an error naming the field instead of leaving it null.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener lets one tap through and ignores immediate repeats, so a double tap
    // on back is handled once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Category views are bound as click targets only, with no matching field on the activity.
    view = finder.findRequiredView(source, R.id.h5_game, "method 'onClick'");
    h5GameView = view;
    h5GameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend_game, "method 'onClick'");
    recommendGameView = view;
    recommendGameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_game, "method 'onClick'");
    hotGameView = view;
    hotGameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.new_game, "method 'onClick'");
    newGameView = view;
    newGameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it dereferences view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status_bar = null;
    target.gridview = null;

    backView.setOnClickListener(null);
    backView = null;
    h5GameView.setOnClickListener(null);
    h5GameView = null;
    recommendGameView.setOnClickListener(null);
    recommendGameView = null;
    hotGameView.setOnClickListener(null);
    hotGameView = null;
    newGameView.setOnClickListener(null);
    newGameView = null;

    this.target = null;
  }
}
