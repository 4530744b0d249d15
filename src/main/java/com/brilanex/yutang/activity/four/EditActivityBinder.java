/*
 * Wires up an EditActivity's profile screen. Sixteen views are stored in the activity's fields,
 * and nine views get debounced click listeners that all call the same onClick(View). Because every
 * listener forwards to one method, the activity can tell the sources apart only from the view it
 * receives. Each clickable view is also kept in a private field here, because unbind() first nulls
 * the activity's fields and then needs these copies to detach the listeners. unbind() may be
 * called once; after that the target reference is gone and a further call throws.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class EditActivityBinder<T extends EditActivity> implements Unbinder {
  protected T target;

  /**
   * One saved view for each click source. All nine are detached and nulled in unbind().
   */
  private View backView;

  private View touxiangView;

  private View XGNicknameView;

  private View XGPasswordView;

  private View XGshouhuoView;

  private View tuichuView;

  private View xingbieLayView;

  private View renzhengView;

  /**
   * The only saved view with no matching activity field. It is the sole reference through which
   * unbind() can reach the exchange_phone view.
   */
  private View exchangePhoneView;

  public EditActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookups throw if an id is absent, so the layout must contain every id used below, including
    // exchange_phone. A failure partway leaves the earlier fields set.
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The nine listeners below are identical apart from the view they sit on; each forwards the
    // clicked view unchanged.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'", RelativeLayout.class);
    touxiangView = view;
    touxiangView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xx = finder.findRequiredViewAsType(source, R.id.xx, "field 'xx'", ImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // The id is XG_nickname while the field is XGNickname. The description string uses the field
    // name, so a failure message names the field.
    view = finder.findRequiredView(source, R.id.XG_nickname, "field 'XGNickname' and method 'onClick'");
    target.XGNickname = finder.castView(view, R.id.XG_nickname, "field 'XGNickname'", RelativeLayout.class);
    XGNicknameView = view;
    XGNicknameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.xingbie = finder.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    view = finder.findRequiredView(source, R.id.XG_password, "field 'XGPassword' and method 'onClick'");
    target.XGPassword = finder.castView(view, R.id.XG_password, "field 'XGPassword'", RelativeLayout.class);
    XGPasswordView = view;
    XGPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.XG_shouhuo, "field 'XGshouhuo' and method 'onClick'");
    target.XGshouhuo = finder.castView(view, R.id.XG_shouhuo, "field 'XGshouhuo'", RelativeLayout.class);
    XGshouhuoView = view;
    XGshouhuoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = finder.castView(view, R.id.tuichu, "field 'tuichu'", TextView.class);
    tuichuView = view;
    tuichuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xingbie_lay, "field 'xingbieLay' and method 'onClick'");
    target.xingbieLay = finder.castView(view, R.id.xingbie_lay, "field 'xingbieLay'", RelativeLayout.class);
    xingbieLayView = view;
    xingbieLayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field renzheng is bound to the id renzheng_lay, and the description still calls it
    // 'renzheng'.
    view = finder.findRequiredView(source, R.id.renzheng_lay, "field 'renzheng' and method 'onClick'");
    target.renzheng = finder.castView(view, R.id.renzheng_lay, "field 'renzheng'", RelativeLayout.class);
    renzhengView = view;
    renzhengView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvState reads the id renzheng_state and gets no listener here.
    target.tvState = finder.findRequiredViewAsType(source, R.id.renzheng_state, "field 'tvState'", TextView.class);
    // exchange_phone has a listener but no activity field, which is why the description mentions
    // only the method.
    view = finder.findRequiredView(source, R.id.exchange_phone, "method 'onClick'");
    exchangePhoneView = view;
    exchangePhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Fails on a second call, because target is nulled only at the end of a completed unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.touxiang = null;
    target.xx = null;
    target.nickname = null;
    target.XGNickname = null;
    target.phone = null;
    target.xingbie = null;
    target.XGPassword = null;
    target.XGshouhuo = null;
    target.tuichu = null;
    target.xingbieLay = null;
    target.renzheng = null;
    target.tvState = null;

    // Listener removal uses the saved views because the matching activity fields were set to null
    // just above.
    backView.setOnClickListener(null);
    backView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    XGNicknameView.setOnClickListener(null);
    XGNicknameView = null;
    XGPasswordView.setOnClickListener(null);
    XGPasswordView = null;
    XGshouhuoView.setOnClickListener(null);
    XGshouhuoView = null;
    tuichuView.setOnClickListener(null);
    tuichuView = null;
    xingbieLayView.setOnClickListener(null);
    xingbieLayView = null;
    renzhengView.setOnClickListener(null);
    renzhengView = null;
    // exchangePhoneView is cleared like the others even though the activity never held this view.
    exchangePhoneView.setOnClickListener(null);
    exchangePhoneView = null;

    this.target = null;
  }
}
