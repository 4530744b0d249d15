/*
 * Puts a SpringView, a ListView and a content LinearLayout, found by id in the source, into the
 * target fragment's fields; unbind clears those three fields again.
 */
package com.brilanex.yutang.Fragment.game;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class NewGameFragmentUnbinder<T extends NewGameFragment> implements Unbinder {
  protected T target;

  public NewGameFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The com.mc.developmentkit SpringView is expected here, so the springview element in the
    // layout has to be that class.
    target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind fails here, as the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.springView = null;
    target.listView = null;
    target.content = null;

    this.target = null;
  }
}
