/*
 * Looks up the dialog's three text views and two buttons in source through the Finder and stores
 * them in the target's fields. Taps on both buttons are routed to target.onClick with the tapped
 * view. unbind reverses this exactly once: it clears the fields and listeners and drops the
 * target, so a second call throws.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds DuihuanDialog's views; cancel and ok go to target.onClick(v).
 */
public class DuihuanDialogBinding<T extends DuihuanDialog> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewOk;

  public DuihuanDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused: it holds cancel first and then ok, so each listener is set on the right
    // button.
    View view;
    target.context = finder.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share target.onClick, which must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.context = null;
    target.cancel = null;
    target.ok = null;
    target.jifen = null;
    target.title = null;

    // The listeners hold target. Removing them keeps the views from keeping the dialog reachable
    // after unbind.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
