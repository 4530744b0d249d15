package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;

/**
 * Binds MyFragment's views and routes six clickable views to its single onClick(View), which
 * branches on the view id.
 */
public class MyFragmentUnbinder<T extends MyFragment> implements Unbinder {
  protected T target;

  private View touxiangView;

  private View personInfoView;

  private View couponView;

  private View bindMoneyView;

  private View loginView;

  private View registerView;

  public MyFragmentUnbinder(final T target, butterknife.a.b_2 finder, Object source) {
    this.target = target;

    target.gridView = finder.a(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.version_name = finder.a(source, R.id.version_name, "field 'version_name'", TextView.class);
    target.unlogin = finder.a(source, R.id.unlogin, "field 'unlogin'", LinearLayout.class);
    target.alreadylogin = finder.a(source, R.id.alreadylogin, "field 'alreadylogin'", LinearLayout.class);
    target.account = finder.a(source, R.id.account, "field 'account'", TextView.class);
    View view;
    // touxiang is both a bound field and a click target, so one lookup serves the field and the
    // listener.
    view = finder.a(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = finder.a(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    touxiangView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    // status_bar must be bound because MyFragment passes it to setStatusBar right after binding.
    target.status_bar = finder.a(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // person_info, coupon, bind_money, login and register are click targets only. They are kept in
    // this class but not assigned on the fragment.
    view = finder.a(source, R.id.person_info, "method 'onClick'");
    personInfoView = view;
    personInfoView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.a(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    couponView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.a(source, R.id.bind_money, "method 'onClick'");
    bindMoneyView = view;
    bindMoneyView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.a(source, R.id.login, "method 'onClick'");
    loginView = view;
    loginView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.a(source, R.id.register, "method 'onClick'");
    registerView = view;
    registerView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
