/*
 * Binds a CommodityTitleActivity's header, the content EditText and a complete button to its
 * fields, and sends taps on back and complete to onClick(View). It uses the same ids and field
 * names as the commodity describe binder, so both activities need layouts with tou1, title, back,
 * content and complete.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class CommodityTitleActivityBinder<T extends CommodityTitleActivity> implements Unbinder{
  protected T target;

  private View backView;

  private View completeView;

  public CommodityTitleActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back lookup fails with IllegalStateException if the id is missing or the view is not a
    // RelativeLayout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debounced listener passes the tapped back view to onClick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // complete becomes both a field and a click source, so the same view object is stored twice:
    // in the field and in completeView.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeView = view;
    // One onClick serves back and complete; the argument is the only way the activity knows which
    // one was tapped.
    completeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five activity fields and the two kept views; the listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou1 = null;
    target.title = null;
    target.back = null;
    target.content = null;
    target.complete = null;
    this.backView = null;
    this.completeView = null;
  }
}
