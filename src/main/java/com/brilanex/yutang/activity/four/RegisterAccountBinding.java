package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link RegisterAccountActivity}.
 */
public class RegisterAccountBinding<T extends RegisterAccountActivity> implements Unbinder {
    protected T target;
    /**
     * Only views that get a click listener are kept in fields. Views bound just as target fields
     * are not held here.
     */
    private View getVerifyCodeView;
    private View deletePhoneView;
    private View deletePasswordView;
    private View deleteConfirmPasswordView;
    private View backView;
    private View jumpView;
    private View xieyiView;
    private View registerView;

    /**
     * Activity whose view fields this binding fills. Every listener below calls back into it.
     */
    public RegisterAccountBinding(final T target, b_2 finder, Object source) {
        this.target = target;

        target.status_bar = finder.a(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        target.phone = finder.a(source, R.id.phone, "field 'phone'", EditText.class);
        target.password = finder.a(source, R.id.password, "field 'password'", EditText.class);
        target.confirm_password = finder.a(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
        target.verify_code = finder.a(source, R.id.verify_code, "field 'verify_code'", EditText.class);
        // The plain lookup gives the View that takes the listener. The next line looks up the
        // typed field through that view rather than source, with the same id.
        getVerifyCodeView = finder.a(source, R.id.get_verify_code, "field 'get_verify_code' and method 'onClick'");
        // The class argument fixes the type assigned to get_verify_code, so the target field has
        // to accept a TextView.
        target.get_verify_code = finder.a(getVerifyCodeView, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
        getVerifyCodeView.setOnClickListener(new a_2() {
                                                            @Override
                                                            public void a(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        // confirm is bound as a field only. No listener is attached to it here.
        target.confirm = finder.a(source, R.id.confirm, "field 'confirm'", CheckBox.class);
        deletePhoneView = finder.a(source, R.id.delete_phone, "field 'delete_phone' and method 'onClick'");
        target.delete_phone = finder.a(deletePhoneView, R.id.delete_phone, "field 'delete_phone'", ImageView.class);
        deletePhoneView.setOnClickListener(new a_2() {
                                                             @Override
                                                             public void a(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        deletePasswordView = finder.a(source, R.id.delete_password, "field 'delete_password' and method 'onClick'");
        target.delete_password = finder.a(deletePasswordView, R.id.delete_password, "field 'delete_password'", ImageView.class);
        deletePasswordView.setOnClickListener(new a_2() {
                                                             @Override
                                                             public void a(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        deleteConfirmPasswordView = finder.a(source, R.id.delete_confirm_password, "field 'delete_confirm_password' and method 'onClick'");
        target.delete_confirm_password = finder.a(deleteConfirmPasswordView, R.id.delete_confirm_password, "field 'delete_confirm_password'", ImageView.class);
        deleteConfirmPasswordView.setOnClickListener(new a_2() {
                                                             @Override
                                                             public void a(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        // back, jump, xieyi and register have no target field. They are click sources only, so
        // this binding holds the only references to them set here.
        backView = finder.a(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        jumpView = finder.a(source, R.id.jump, "method 'onClick'");
        jumpView.setOnClickListener(new a_2() {
                                                            @Override
                                                            public void a(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        xieyiView = finder.a(source, R.id.xieyi, "method 'onClick'");
        xieyiView.setOnClickListener(new a_2() {
                                                            @Override
                                                            public void a(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        registerView = finder.a(source, R.id.register, "method 'onClick'");
        registerView.setOnClickListener(new a_2() {
                                                            @Override
                                                            public void a(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
    }
}
