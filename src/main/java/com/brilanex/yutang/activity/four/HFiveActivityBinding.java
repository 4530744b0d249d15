/*
 * Binds eleven views of an HFiveActivity to its fields and makes the back view call the activity's
 * no-argument onClick(); unbind reverses both. Fields are filled in constructor order. unbind
 * nulls them, detaches the one listener through viewBack, then clears target, so a second unbind
 * throws.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class HFiveActivityBinding<T extends HFiveActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public HFiveActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field ll01 is filled from the R.id.floater view, so the field name does not match the
    // layout id. Renaming either side must keep this mapping.
    target.ll01 = finder.findRequiredViewAsType(source, R.id.floater, "field 'll01'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike most bindings here, the clicked view is not passed on, so onClick() cannot tell
        // which view fired it. back is the only view wired to it.
        target.onClick();
      }
    });
    target.rlAddBill = finder.findRequiredViewAsType(source, R.id.rlAddBill, "field 'rlAddBill'", RelativeLayout.class);
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // This SpringView is the developmentkit class and must match the declared type of
    // target.springview, or the cast inside the finder fails at bind time.
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    // textView_Seach holds the RelativeLayout found under R.id.view_search, not a text view.
    target.textView_Seach = finder.findRequiredViewAsType(source, R.id.view_search, "field 'textView_Seach'", RelativeLayout.class);
    target.relativeLayoutToRecent = finder.findRequiredViewAsType(source, R.id.relativeLayout_to_recent, "field 'relativeLayoutToRecent'", RelativeLayout.class);
    target.recentGame = finder.findRequiredViewAsType(source, R.id.recent_game, "field 'recentGame'", RelativeLayout.class);
    target.tv_recent = finder.findRequiredViewAsType(source, R.id.tv_recent, "field 'tv_recent'", TextView.class);
    target.tu_recent = finder.findRequiredViewAsType(source, R.id.tu_recent, "field 'tu_recent'", ImageView.class);
    target.startGameRecent = finder.findRequiredViewAsType(source, R.id.start_game_recent, "field 'startGameRecent'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll01 = null;
    target.back = null;
    target.rlAddBill = null;
    target.tou1 = null;
    target.springview = null;
    target.textView_Seach = null;
    target.relativeLayoutToRecent = null;
    target.recentGame = null;
    target.tv_recent = null;
    target.tu_recent = null;
    target.startGameRecent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
