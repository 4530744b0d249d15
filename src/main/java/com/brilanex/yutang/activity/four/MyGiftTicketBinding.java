/*
 * Binds a MyGiftTicket's status bar, list, three text views and a liaoinstan SpringView, then
 * attaches a back-tap listener that calls the target's no-argument onClick. unbind nulls those six
 * fields and removes the listener, once only.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class MyGiftTicketBinding<T extends MyGiftTicket> implements Unbinder {
  protected T target;

  private View backView;

  public MyGiftTicketBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.yishiyong = finder.findRequiredViewAsType(source, R.id.yishiyong, "field 'yishiyong'", TextView.class);
    target.weishiyong = finder.findRequiredViewAsType(source, R.id.weishiyong, "field 'weishiyong'", TextView.class);
    target.yiguoqi = finder.findRequiredViewAsType(source, R.id.yiguoqi, "field 'yiguoqi'", TextView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    // The six field lookups come before this one, so a missing back view fails only after they
    // have been assigned.
    View view;
    // back is looked up only for its click and never stored on the target, which is why the
    // message names just the method and unbind has no target.back to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.listview = null;
    target.yishiyong = null;
    target.weishiyong = null;
    target.yiguoqi = null;
    target.springview = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
