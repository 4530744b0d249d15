/*
 * Finds four text views in source and stores them on the target. Only cancel gets a listener,
 * which calls the no-argument target.onClick. unbind nulls all four fields, removes that one
 * listener and drops the target.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds MillionDialog's views; cancel closes it through target.onClick(). ok gets the
 * dialog's own listener in onCreate.
 */
public class MillionDialogBinding<T extends MillionDialog> implements Unbinder {
  protected T target;

  private View viewCancel;

  public MillionDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.context = finder.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    // Only the field is stored here and no listener is set, so unbind leaves ok's listener alone.
    target.ok = finder.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because this onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.context = null;
    target.cancel = null;
    target.ok = null;

    // Only cancel's listener is cleared, matching the single listener set in the constructor.
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
