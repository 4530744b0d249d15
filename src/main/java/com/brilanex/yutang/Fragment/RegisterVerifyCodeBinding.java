/*
 * Binds a RegisterVerificationCode target's phone label, time label, code input and next view, and
 * routes clicks on next to the target's onClick(View). unbind nulls the fields, detaches the
 * listener and clears target, and a second call throws.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class RegisterVerifyCodeBinding<T extends RegisterVerificationCode> implements Unbinder {
  protected T target;

  private View nextView;

  public RegisterVerifyCodeBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The field time is bound to the view whose id is interval. The description string names the
    // field, not the id.
    target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    nextView.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.phone = null;
    target.time = null;
    target.edCode = null;
    target.next = null;

    // Uses the held view, since target.next is already null at this point.
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
