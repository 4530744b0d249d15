/*
 * Binds a MyGameActivity's status bar image, back image, list and error views, and forwards back
 * taps to the target's no-argument onClick. unbind clears those fields and the listener, and
 * throws if the binding was already cleared.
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

public class MyGameActivityBinding<T extends MyGameActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyGameActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // back is cast to ImageView here, unlike bindings whose back is a RelativeLayout, so the
    // layout's view must be of this class.
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.back = null;
    target.listview = null;
    target.errorText = null;
    target.errorLayout = null;

    // backView is a separate reference from target.back, which was nulled above, so the listener
    // can still be removed here.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
