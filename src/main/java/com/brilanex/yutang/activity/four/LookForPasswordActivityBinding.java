/*
 * Binds a LookForPasswordActivity: ten views are stored on the activity, and eight views forward
 * clicks to onClick(View). Four of the clickable views, get_verify_code and the three delete
 * icons, are also activity fields. back, jump, xieyi and register are bound for clicks only and
 * are held solely in this class. unbind clears the ten fields, removes all eight listeners through
 * the private references and finally nulls target, so a second call throws.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class LookForPasswordActivityBinding<T extends LookForPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Every clickable view has a private reference here. For back, jump, xieyi and register it is
   * the only one, since the activity has no field for those views.
   */
  private View viewGetVerifyCode;

  private View viewDeletePhone;

  private View viewDeletePassword;

  private View viewDeleteConfirmPassword;

  private View viewBack;

  private View viewJump;

  private View viewXieyi;

  private View viewRegister;

  public LookForPasswordActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirm_password = finder.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    // The four EditTexts are stored without listeners. Reading or checking their text is left to
    // the activity.
    target.verify_code = finder.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    // get_verify_code is cast to TextView and also wired to onClick, so the activity receives the
    // same object both as a field and as the clicked view.
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'onClick'");
    target.get_verify_code = finder.castView(view, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // confirm is a CheckBox with no listener attached here. Its checked state can only be read
    // through the field.
    target.confirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.delete_phone, "field 'delete_phone' and method 'onClick'");
    target.delete_phone = finder.castView(view, R.id.delete_phone, "field 'delete_phone'", ImageView.class);
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_password, "field 'delete_password' and method 'onClick'");
    target.delete_password = finder.castView(view, R.id.delete_password, "field 'delete_password'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_confirm_password, "field 'delete_confirm_password' and method 'onClick'");
    target.delete_confirm_password = finder.castView(view, R.id.delete_confirm_password, "field 'delete_confirm_password'", ImageView.class);
    viewDeleteConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Method-only binding: the view at R.id.back is found but never cast, so its class in the
    // layout does not matter, only that the id exists.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jump, "method 'onClick'");
    viewJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // xieyi is bound for clicks only here. In LoginActivityBinding a view with the same id is also
    // cast to TextView and stored.
    view = finder.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target becomes null only at the end of a successful unbind, so this check is what rejects a
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.phone = null;
    target.password = null;
    target.confirm_password = null;
    target.verify_code = null;
    target.get_verify_code = null;
    target.confirm = null;
    target.delete_phone = null;
    target.delete_password = null;
    target.delete_confirm_password = null;

    // Each listener is cleared on its own view, so none of the anonymous listeners, all of which
    // capture target, stays reachable from the view tree.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewDeleteConfirmPassword.setOnClickListener(null);
    viewDeleteConfirmPassword = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    this.target = null;
  }
}
