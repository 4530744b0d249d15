/*
 * Binds four views of a GiftListActivity layout and forwards clicks on back to the activity's
 * no-argument onClick; unbind reverses this once.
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

public class GiftListBinder<T extends GiftListActivity> implements Unbinder {
  protected T target;

  private View backView;

  public GiftListBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Looked up as a generic View first, so the same instance becomes both the typed
    // RelativeLayout field and the listener host kept for unbinding.
    View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice, since target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.list = null;

    // The listener is cleared before backView is dropped, which stops the view from calling into a
    // released activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
