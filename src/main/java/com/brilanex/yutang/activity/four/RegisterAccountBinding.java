/*
 * Connects a RegisterAccountActivity to its layout. The constructor stores ten views in the
 * activity's fields and attaches debounced click listeners to eight views, all forwarding the
 * clicked view to the activity's one onClick(View). Four of those, back, jump, xieyi and register,
 * are looked up only for their listener and never reach an activity field, so this binder's
 * private View fields are their sole handle. unbind clears the fields and listeners once and then
 * drops the target.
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

/**
 * Binds the views and click listeners of {@link RegisterAccountActivity}.
 */
public class RegisterAccountBinding<T extends RegisterAccountActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a repeat unbind call is detected.
     */
    protected T target;
    /**
     * One field for every view that gets a listener, whether or not the activity also has a field
     * for it, so unbind can detach each one.
     */
    private View getVerifyCodeView;
    private View deletePhoneView;
    private View deletePasswordView;
    private View deleteConfirmPasswordView;
    private View backView;
    private View jumpView;
    private View xieyiView;
    private View registerView;

    public RegisterAccountBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws, citing the quoted field, when the id is absent or the view
        // has another type; plain fields like these get no listener.
        target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.confirm_password = finder.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
        target.verify_code = finder.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
        // Found as a plain View so the same instance can be cast into get_verify_code and also
        // carry the listener; the quoted text only feeds the not-found error.
        getVerifyCodeView = finder.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'onClick'");
        target.get_verify_code = finder.castView(getVerifyCodeView, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
        // The view is passed on unchanged, so the activity's onClick must branch on its id to
        // separate this view from the seven other clickable views bound here.
        getVerifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        // confirm is bound as a CheckBox field only, with no listener attached here, so a change
        // in its checked state reaches the activity only if the activity reads or watches the box
        // itself.
        target.confirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", CheckBox.class);
        deletePhoneView = finder.findRequiredView(source, R.id.delete_phone, "field 'delete_phone' and method 'onClick'");
        target.delete_phone = finder.castView(deletePhoneView, R.id.delete_phone, "field 'delete_phone'", ImageView.class);
        deletePhoneView.setOnClickListener(new DebouncingOnClickListener() {
                                                             @Override
                                                             public void doClick(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        deletePasswordView = finder.findRequiredView(source, R.id.delete_password, "field 'delete_password' and method 'onClick'");
        target.delete_password = finder.castView(deletePasswordView, R.id.delete_password, "field 'delete_password'", ImageView.class);
        deletePasswordView.setOnClickListener(new DebouncingOnClickListener() {
                                                             @Override
                                                             public void doClick(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        deleteConfirmPasswordView = finder.findRequiredView(source, R.id.delete_confirm_password, "field 'delete_confirm_password' and method 'onClick'");
        target.delete_confirm_password = finder.castView(deleteConfirmPasswordView, R.id.delete_confirm_password, "field 'delete_confirm_password'", ImageView.class);
        deleteConfirmPasswordView.setOnClickListener(new DebouncingOnClickListener() {
                                                             @Override
                                                             public void doClick(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        // back, jump, xieyi and register name only the method in their error text because no
        // activity field receives them; the view is held solely by this binder.
        backView = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        jumpView = finder.findRequiredView(source, R.id.jump, "method 'onClick'");
        jumpView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        xieyiView = finder.findRequiredView(source, R.id.xieyi, "method 'onClick'");
        xieyiView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        // register is the last lookup; if any earlier one throws, the constructor aborts with the
        // fields and listeners set so far still in place.
        registerView = finder.findRequiredView(source, R.id.register, "method 'onClick'");
        registerView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
    }

    @Override
    public void unbind() {
      // This check must stay first: after a completed unbind the View fields below are null and
      // would otherwise fail with a NullPointerException.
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

      // Each anonymous listener captures target, and detaching it stops any view that outlives the
      // activity from keeping the activity reachable, including the four views the activity has no
      // field for.
      getVerifyCodeView.setOnClickListener(null);
      getVerifyCodeView = null;
      deletePhoneView.setOnClickListener(null);
      deletePhoneView = null;
      deletePasswordView.setOnClickListener(null);
      deletePasswordView = null;
      deleteConfirmPasswordView.setOnClickListener(null);
      deleteConfirmPasswordView = null;
      backView.setOnClickListener(null);
      backView = null;
      jumpView.setOnClickListener(null);
      jumpView = null;
      xieyiView.setOnClickListener(null);
      xieyiView = null;
      registerView.setOnClickListener(null);
      registerView = null;

      // Nulling target last marks the binder as spent for the check at the top.
      this.target = null;
    }
}
