/*
 * Puts a ForgetPassActivity's header image, back view, title and a FrameLayout into its fields,
 * and forwards back clicks to the activity's no-argument onClick(). unbind() reverses all four
 * assignments and the listener, once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class ForgetPassActivityBinder<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  /**
   * Kept because target.back is nulled in unbind() before the listener is removed.
   */
  private View backView;

  public ForgetPassActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is discarded, since onClick() takes no argument.
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // frame is bound as a FrameLayout; only the lookup happens here and nothing is placed into it.
    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call, because target is cleared only after the first call completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.frame = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
