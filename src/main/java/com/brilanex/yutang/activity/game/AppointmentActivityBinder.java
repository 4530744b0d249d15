/*
 * Binds AppointmentActivity's view fields and click handlers from a view source, and undoes that
 * on unbind. The constructor looks up each required view by id through the Finder, stores six of
 * them in the target's fields, and wires the back and comment views to the target's single
 * onClick. unbind reverses all of it and may run only once.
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
import com.mc.developmentkit.views.SpringView;

public class AppointmentActivityBinder<T extends AppointmentActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as the mark that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached here.
   */
  private View backView;

  private View commentView;

  public AppointmentActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the quoted field if the id is absent from the source, so
    // a layout missing any of these views fails at bind time rather than later.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.listView_comment = finder.findRequiredViewAsType(source, R.id.listView_comment, "field 'listView_comment'", ListView.class);
    target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.comment_num1 = finder.findRequiredViewAsType(source, R.id.comment_num1, "field 'comment_num1'", TextView.class);
    target.comment_num2 = finder.findRequiredViewAsType(source, R.id.comment_num2, "field 'comment_num2'", TextView.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores immediate repeat taps, so a rapid double tap reaches onClick
    // once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
    commentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status_bar = null;
    target.listView = null;
    target.listView_comment = null;
    target.springView = null;
    target.comment_num1 = null;
    target.comment_num2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released target.
    backView.setOnClickListener(null);
    backView = null;
    commentView.setOnClickListener(null);
    commentView = null;

    this.target = null;
  }
}
