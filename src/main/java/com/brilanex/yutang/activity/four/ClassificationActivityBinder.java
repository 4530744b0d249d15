/*
 * Binds a ClassificationActivit's status bar, back button, list and error views to its fields, and
 * routes taps on back to the activity's no-argument onClick. unbind nulls those fields and the
 * kept back reference.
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

/**
 * The bound type is named ClassificationActivit; this binder only accepts it or a subclass.
 */
public class ClassificationActivityBinder<T extends ClassificationActivit> implements Unbinder{
  protected T target;

  private View backView;

  public ClassificationActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // back is cast to ImageView here, whereas several other screens in this package use a
    // RelativeLayout for back.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick with no arguments, so the activity does not learn which view was tapped.
        target.onClick();
      }
    });
    // The list and error views are assigned without listeners. The activity decides which of them
    // to show.
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  /**
   * Clears the five view fields and backView; a null target is reported as bindings already
   * cleared.
   */
  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.back = null;
    target.list = null;
    target.errorText = null;
    target.errorLayout = null;
    this.backView = null;
  }
}
