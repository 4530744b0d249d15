/*
 * Puts a FiveClassifyActivity's header, error views, SpringView and game list into its fields, and
 * sends back clicks to the activity's no-argument onClick(). unbind() clears the same seven fields
 * and the one listener. It throws if run twice.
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
import com.liaoinstan.springview.widget.SpringView;

public class FiveClassifyActivityBinder<T extends FiveClassifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept because unbind() nulls target.back before it detaches the listener from this view.
   */
  private View backView;

  public FiveClassifyActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field tou is filled from the id tou1, so the layout must provide tou1 rather than tou.
    target.tou = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view argument is dropped, since onClick() takes none.
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // This SpringView is the com.liaoinstan.springview class, not the developmentkit one other
    // screens import. The layout must use the matching widget or the cast fails at bind time.
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.gameList = finder.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", ListView.class);
  }

  @Override
  public void unbind() {
    // Rejects a repeated call, since target is nulled only on the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.errorText = null;
    target.errorLayout = null;
    target.springview = null;
    target.gameList = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
