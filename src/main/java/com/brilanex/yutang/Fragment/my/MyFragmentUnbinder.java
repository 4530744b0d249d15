/*
 * Binds MyFragment's seven @BindView fields to views in the source layout and attaches debounced
 * click listeners to six ids, each calling the fragment's onClick(View). touxiang is both a bound
 * field and a click target. person_info, coupon, bind_money, login and register are looked up only
 * for their listeners. Each clickable view is kept in its own field so unbind can detach its
 * listener after the fragment fields are cleared. unbind may run once; a second call throws.
 */
package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;

public class MyFragmentUnbinder<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the five below exist only so unbind can remove listeners from the same view
   * objects they were set on.
   */
  private View touxiangView;

  private View personInfoView;

  private View couponView;

  private View bindMoneyView;

  private View loginView;

  private View registerView;

  /**
   * Every lookup is required: a missing id or a wrong type stops the bind with an error that
   * quotes the description string.
   */
  public MyFragmentUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.version_name = finder.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    target.unlogin = finder.findRequiredViewAsType(source, R.id.unlogin, "field 'unlogin'", LinearLayout.class);
    target.alreadylogin = finder.findRequiredViewAsType(source, R.id.alreadylogin, "field 'alreadylogin'", LinearLayout.class);
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and castView checks that the view is an
    // ImageView.
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    // The listener is debounced, so rapid repeat taps are dropped. p0 is the tapped view, which
    // lets onClick branch on its id.
    touxiangView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // No field receives this view, so the description names only the method.
    view = finder.findRequiredView(source, R.id.person_info, "method 'onClick'");
    personInfoView = view;
    personInfoView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    couponView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_money, "method 'onClick'");
    bindMoneyView = view;
    bindMoneyView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    loginView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
    registerView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target also serves as the bound flag. It is nulled last, so a second unbind reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.gridView = null;
    target.version_name = null;
    target.unlogin = null;
    target.alreadylogin = null;
    target.account = null;
    target.touxiang = null;
    target.status_bar = null;

    // Clearing the listeners drops their captured reference to target, so the views no longer hold
    // the fragment.
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    bindMoneyView.setOnClickListener(null);
    bindMoneyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
