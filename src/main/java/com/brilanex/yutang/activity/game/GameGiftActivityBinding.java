/*
 * Binds a gift list screen: four views from the source go into the target's fields, and the back
 * view forwards its clicks to the target's onClick. unbind clears both the fields and the listener
 * and may run only once; a missing id or a view of the wrong type makes the constructor throw.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class GameGiftActivityBinding<T extends GameGiftActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener; the target has no field for this view.
   */
  private View backView;

  public GameGiftActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.listView_pay = finder.findRequiredViewAsType(source, R.id.listview_pay, "field 'listView_pay'", ListView.class);
    target.paygift_title = finder.findRequiredViewAsType(source, R.id.paygift_title, "field 'paygift_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Clicks that arrive before clicks are re-enabled are dropped, so one quick double tap on back
    // gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.listView = null;
    target.listView_pay = null;
    target.paygift_title = null;

    // Removing the listener drops the view's reference to the activity that the anonymous class
    // captured.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
