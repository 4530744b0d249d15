/*
 * Fetches nine views from the source by id and assigns them to the target fragment's fields: a
 * SpringView, two ListViews, a text, icon and layout group for a recent game, and a content
 * LinearLayout. unbind nulls the same nine fields. No click listeners are attached, so unbind has
 * nothing to detach.
 */
package com.brilanex.yutang.Fragment.game;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class H5GameFragmentUnbinder<T extends H5GameFragment> implements Unbinder {
  protected T target;

  public H5GameFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The class passed is checked against the inflated view, so the layout's springview element
    // must be the com.liaoinstan.springview.widget SpringView, not another SpringView
    // implementation.
    target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.listView_weiduan = finder.findRequiredViewAsType(source, R.id.listview_weiduan, "field 'listView_weiduan'", ListView.class);
    target.recent_game_name = finder.findRequiredViewAsType(source, R.id.recent_game_name, "field 'recent_game_name'", TextView.class);
    target.recent_icon = finder.findRequiredViewAsType(source, R.id.recent_icon, "field 'recent_icon'", ImageView.class);
    target.recent_relative = finder.findRequiredViewAsType(source, R.id.recent_relative, "field 'recent_relative'", RelativeLayout.class);
    target.cecent_startgame = finder.findRequiredViewAsType(source, R.id.cecent_startgame, "field 'cecent_startgame'", TextView.class);
    target.text_recentgame = finder.findRequiredViewAsType(source, R.id.text_recentgame, "field 'text_recentgame'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.springView = null;
    target.listView = null;
    target.listView_weiduan = null;
    target.recent_game_name = null;
    target.recent_icon = null;
    target.recent_relative = null;
    target.cecent_startgame = null;
    target.text_recentgame = null;
    target.content = null;

    this.target = null;
  }
}
