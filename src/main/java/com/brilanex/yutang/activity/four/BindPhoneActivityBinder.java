/*
 * Binds the phone-binding screen's views, the phone and verify code inputs among them, to a
 * BindPhoneActivity. Taps on get_verify_code, back and confirm all go to the single onClick(View).
 * Back and confirm are looked up only to attach listeners, so they have no activity field. unbind
 * clears the four fields and the three listener-host references.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class BindPhoneActivityBinder<T extends BindPhoneActivity> implements Unbinder{
  protected T target;

  /**
   * One kept reference per clickable view, so unbind can release each of them.
   */
  private View getVerifyCodeView;

  private View backView;

  private View confirmView;

  public BindPhoneActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verify_code = finder.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    // get_verify_code is both a field and a click source; its description string names both, and
    // that text appears in the exception if the id is missing.
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'onClick'");
    target.get_verify_code = finder.castView(view, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
    getVerifyCodeView = view;
    getVerifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the tapped view, so the activity can tell
        // the views apart only through that argument.
        target.onClick(p0);
      }
    });
    // Found only to attach a listener; the description mentions no field, and nothing is assigned
    // on the activity.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only lookup as back. A layout without a confirm id fails here during
    // construction.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields the constructor assigned. Back and confirm were never stored on the activity,
   * so only their kept references are cleared.
   */
  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.phone = null;
    target.verify_code = null;
    target.get_verify_code = null;
    this.getVerifyCodeView = null;
    this.backView = null;
    this.confirmView = null;
  }
}
