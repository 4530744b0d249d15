/*
 * Binds one confirm view from source to the target's confrim field and sends its taps to
 * target.onClick(v). unbind clears the field and the listener once and throws if called again.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds OutLineDialog's confirm button to target.onClick(v).
 */
public class OutLineDialogBinding<T extends OutLineDialog> implements Unbinder {
  protected T target;

  private View viewConfrim;

  public OutLineDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The id and the field both use the spelling confrim. Renaming the layout id breaks this
    // lookup at bind time.
    view = finder.findRequiredView(source, R.id.confrim, "field 'confrim' and method 'onClick'");
    target.confrim = finder.castView(view, R.id.confrim, "field 'confrim'", TextView.class);
    viewConfrim = view;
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
    target.confrim = null;

    // Removing the listener drops the view's reference to target.
    viewConfrim.setOnClickListener(null);
    viewConfrim = null;

    this.target = null;
  }
}
