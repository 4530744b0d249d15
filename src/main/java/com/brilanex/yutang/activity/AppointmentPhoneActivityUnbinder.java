/*
 * Fills AppointmentPhoneActivity's view fields from the layout and routes three clicks to
 * target.onClick, then clears everything in unbind. The constructor must run before any of those
 * fields are used. unbind may run only once, and a second call throws.
 */
package com.brilanex.yutang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds AppointmentPhoneActivity's form (the layout of BindPhoneActivity); get_verify_code,
 * back and confirm go to target.onClick(v).
 */
public class AppointmentPhoneActivityUnbinder<T extends AppointmentPhoneActivity> implements Unbinder {
  protected T target;

  private View viewGetVerifyCode;

  private View viewBack;

  private View viewConfirm;

  /**
   * Each lookup is required, so a missing id fails at once with the quoted field name and does not
   * leave a null field behind.
   */
  public AppointmentPhoneActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fields that have no click handler are looked up and cast in one step.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verify_code = finder.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'onClick'");
    target.get_verify_code = finder.castView(view, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
    viewGetVerifyCode = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the last one, so a
    // double tap on get code or confirm fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null at the end, so this check blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.phone = null;
    target.verify_code = null;
    target.get_verify_code = null;

    // Listeners are removed before the view references are dropped, so no listener keeps the
    // activity alive through the view.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
