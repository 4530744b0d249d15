/*
 * Binds seventeen views of an H5ChongzhiActivity form, among them several EditText fields and two
 * CheckBoxes, and sends clicks on confirm_pay to the activity's onClick with the clicked view.
 * confirmView keeps that click source so unbind can remove its listener after nulling every bound
 * field. unbind can run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class H5RechargeBinder<T extends H5ChongzhiActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public H5RechargeBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // confirm_pay is the only view given a listener here. back, delete, delete_account and the
    // rest are only bound, so any reaction to them is set up outside this binder.
    View view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirm_pay' and method 'onClick'");
    target.confirm_pay = finder.castView(view, R.id.confirm_pay, "field 'confirm_pay'", TextView.class);
    confirmView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so one burst of taps reaches onClick only once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", EditText.class);
    target.wxNum = finder.findRequiredViewAsType(source, R.id.wxNum, "field 'wxNum'", EditText.class);
    target.wx = finder.findRequiredViewAsType(source, R.id.wx, "field 'wx'", CheckBox.class);
    target.zfb = finder.findRequiredViewAsType(source, R.id.zfb, "field 'zfb'", CheckBox.class);
    target.relative_zfb = finder.findRequiredViewAsType(source, R.id.relative_zfb, "field 'relative_zfb'", RelativeLayout.class);
    target.relative_wx = finder.findRequiredViewAsType(source, R.id.relative_wx, "field 'relative_wx'", RelativeLayout.class);
    target.gamename = finder.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", EditText.class);
    // The field is named searche_name while the id is search_name. The quoted description uses the
    // field name, so an error message points at the field, not the id.
    target.searche_name = finder.findRequiredViewAsType(source, R.id.search_name, "field 'searche_name'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", RelativeLayout.class);
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.relative_game = finder.findRequiredViewAsType(source, R.id.relative_game, "field 'relative_game'", RelativeLayout.class);
    target.game_recharge = finder.findRequiredViewAsType(source, R.id.game_recharge, "field 'game_recharge'", LinearLayout.class);
    target.delete_account = finder.findRequiredViewAsType(source, R.id.delete_account, "field 'delete_account'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.confirm_pay = null;
    target.account = null;
    target.amount = null;
    target.qq = null;
    target.wxNum = null;
    target.wx = null;
    target.zfb = null;
    target.relative_zfb = null;
    target.relative_wx = null;
    target.gamename = null;
    target.searche_name = null;
    target.back = null;
    target.delete = null;
    target.status_bar = null;
    target.relative_game = null;
    target.game_recharge = null;
    target.delete_account = null;

    // The listener is removed before confirmView is dropped, so the view no longer holds the
    // anonymous object that captures target.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
