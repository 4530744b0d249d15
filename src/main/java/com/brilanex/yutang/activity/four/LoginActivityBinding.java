/*
 * Fills a LoginActivity's thirteen view fields from its layout and sends clicks on seven of them
 * to onClick(View): back, the two delete icons, xieyi, te_login, zhuce and forget_password. Each
 * clickable view is looked up once, cast and stored on the target. It is also held in a private
 * field here, so unbind can remove its listener after the target's field is nulled. wave is a
 * WaveView from this app's view package and is cast like any other widget.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.WaveView;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The seven private views mirror the clickable fields on the target. unbind uses them, not the
   * target fields, to detach the listeners.
   */
  private View viewBack;

  private View viewHaoDelete;

  private View viewPassDelete;

  private View viewXieyi;

  private View viewTeLogin;

  private View viewZhuce;

  private View viewForgetPassword;

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The finder casts to WaveView. If the layout at R.id.wave holds another class, the
    // constructor throws before any later field is set.
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // setting is a plain TextView with no listener attached in this class.
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    // The view is found as a plain View so the same object can be cast for the field and also
    // given the listener. castView throws if it is not an ImageView.
    view = finder.findRequiredView(source, R.id.hao_delete, "field 'haoDelete' and method 'onClick'");
    target.haoDelete = finder.castView(view, R.id.hao_delete, "field 'haoDelete'", ImageView.class);
    viewHaoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pass_delete, "field 'passDelete' and method 'onClick'");
    target.passDelete = finder.castView(view, R.id.pass_delete, "field 'passDelete'", ImageView.class);
    viewPassDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.te_login, "field 'teLogin' and method 'onClick'");
    target.teLogin = finder.castView(view, R.id.te_login, "field 'teLogin'", TextView.class);
    viewTeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = finder.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two input fields are bound after all the listeners. Their position has no effect on the
    // result, since nothing in the constructor reads them.
    target.edHao = finder.findRequiredViewAsType(source, R.id.ed_hao, "field 'edHao'", EditText.class);
    target.edPass = finder.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
  }

  @Override
  public void unbind() {
    // Fails fast on a second unbind, which would otherwise call setOnClickListener on a null
    // viewBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.haoDelete = null;
    target.passDelete = null;
    target.xieyi = null;
    target.teLogin = null;
    target.zhuce = null;
    target.forgetPassword = null;
    target.edHao = null;
    target.edPass = null;

    // Listener removal comes after the fields are nulled. It still works because the private
    // references hold the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHaoDelete.setOnClickListener(null);
    viewHaoDelete = null;
    viewPassDelete.setOnClickListener(null);
    viewPassDelete = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewTeLogin.setOnClickListener(null);
    viewTeLogin = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;

    this.target = null;
  }
}
