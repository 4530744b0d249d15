/*
 * Binds a ForgetPassOneFragment's onePass and twePass fields and its next button to views found in
 * the source layout. Taps on next go to the fragment's no-argument onClick. unbind reverses every
 * step and may run only once.
 */
package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;

public class ForgetPassOneUnbinder<T extends ForgetPassOneFragment> implements Unbinder {
  protected T target;

  private View nextView;

  public ForgetPassOneUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops the bind with an error
    // that quotes the description string.
    target.onePass = finder.findRequiredViewAsType(source, R.id.onePass, "field 'onePass'", EditText.class);
    target.twePass = finder.findRequiredViewAsType(source, R.id.twePass, "field 'twePass'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    // The view is kept here because unbind nulls target.next before it detaches the listener.
    nextView = view;
    nextView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.onePass = null;
    target.twePass = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
