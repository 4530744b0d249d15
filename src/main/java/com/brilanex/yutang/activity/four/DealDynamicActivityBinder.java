/*
 * Puts the views of a DealDynamicActivity into its fields and sends clicks on the back view to the
 * activity's onClick(View). The constructor looks up each view by id in source through the Finder.
 * unbind() undoes every assignment and may run only once; after that the target is released.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class DealDynamicActivityBinder<T extends DealDynamicActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind(), which is how a second unbind() call is detected and
   * rejected.
   */
  protected T target;

  /**
   * Holds the same object as target.back, so unbind() can still detach the listener after it has
   * nulled the activity's field.
   */
  private View backView;

  public DealDynamicActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The anonymous listener captures the constructor's target parameter, not this field. Clicks
    // therefore keep reaching the activity until unbind() removes the listener.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou1 = null;
    target.title = null;
    target.back = null;
    target.listView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
