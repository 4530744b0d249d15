/*
 * Puts a DownloadActivity's status bar image, back button, list and error views into its fields,
 * and forwards back clicks to the activity's no-argument onClick(). The constructor needs a source
 * whose layout has every id used. unbind() reverses the bindings once and then rejects further
 * calls.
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

public class DownloadActivityBinder<T extends DownloadActivity> implements Unbinder {
  protected T target;

  private View backView;

  public DownloadActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field keeps its underscore name, status_bar, and reads the id of the same name.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // back is an ImageView here, unlike the RelativeLayout back views on the other screens. The
    // layout's back id must therefore name an ImageView.
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is discarded, since onClick() takes no argument. This is the only
        // listener, so there is nothing to tell apart.
        target.onClick();
      }
    });
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.back = null;
    target.list = null;
    target.errorText = null;
    target.errorLayout = null;

    // Detaching the listener lets go of the captured activity; target.back was already nulled
    // above.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
