/*
 * Links a LoginAccountActivity to its layout: five views become fields, and six views send clicks
 * to onClick(View). Four of the clickable views, back, login, jump and lookfor_password, have no
 * field on the activity and are held only in this binding's private references, so unbind detaches
 * them there. onClick has to tell all six apart by the id of the view it receives.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class LoginAccountActivityBinding<T extends LoginAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field keeps a view whose listener unbind must remove. For the four
   * method-only views it is the only reference held.
   */
  private View viewDeleteAccount;

  private View viewDeletePassword;

  private View viewBack;

  private View viewLogin;

  private View viewJump;

  private View viewLookforPassword;

  public LoginAccountActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    // account and password are EditText fields. The delete_* views below are ImageViews that route
    // to the same onClick, not to separate handlers.
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = finder.findRequiredView(source, R.id.delete_account, "field 'delete_account' and method 'onClick'");
    target.delete_account = finder.castView(view, R.id.delete_account, "field 'delete_account'", ImageView.class);
    viewDeleteAccount = view;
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
    // This is only a method binding: the view is found but not cast or stored on the target, so
    // any view class at R.id.back works. findRequiredView still throws if the id is missing.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    viewLogin = view;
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
    view = finder.findRequiredView(source, R.id.lookfor_password, "method 'onClick'");
    viewLookforPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is null only after an earlier unbind has run to the end, so a repeated call is
    // rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.account = null;
    target.password = null;
    target.delete_account = null;
    target.delete_password = null;

    // All six listeners are removed, including the four whose views never had a target field, so
    // none of the anonymous listeners keeps target reachable.
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
    viewLookforPassword.setOnClickListener(null);
    viewLookforPassword = null;

    this.target = null;
  }
}
