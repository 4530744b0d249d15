/*
 * Binds SetActivity's status bar, text, icon, three SwitchButtons and six clickable rows, and
 * sends every row click to target.onClick(v). The constructor fills the target's fields at bind
 * time, and unbind reverses that work field by field. After unbind the target is null, so the
 * object cannot be used again. Every view id must be present in the layout, or binding fails at
 * once.
 */
package com.brilanex.yutang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.SwitchButton;

/**
 * Binds SetActivity's views; the six rows and back go to target.onClick(v).
 */
public class SetActivityUnbinder<T extends SetActivity> implements Unbinder {
  /**
   * target is protected, so a subclass binder can reach the activity it bound.
   */
  protected T target;

  /**
   * These references exist only so unbind can remove the listeners it set.
   */
  private View viewShare;

  private View viewVersion;

  private View viewBack;

  private View viewTuichu;

  private View viewQingli;

  private View viewAboutUs;

  /**
   * The ids are read from source through finder, so the same code works whether source is an
   * activity or a view.
   */
  public SetActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Display-only views are cast straight into their fields and get no listener.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.banben = finder.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    target.zhazha = finder.findRequiredViewAsType(source, R.id.zhazha, "field 'zhazha'", TextView.class);
    target.news = finder.findRequiredViewAsType(source, R.id.news, "field 'news'", ImageView.class);
    // The three switches get no click binding here, so their state changes must be handled by
    // SetActivity itself.
    target.wangluo = finder.findRequiredViewAsType(source, R.id.wangluo, "field 'wangluo'", SwitchButton.class);
    target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", SwitchButton.class);
    target.anzhuang = finder.findRequiredViewAsType(source, R.id.anzhuang, "field 'anzhuang'", SwitchButton.class);
    // Rows that are both fields and click targets are found once, cast into the field, and then
    // given the listener.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = finder.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back is bound both as a field and as a click source, unlike in
    // AppointmentPhoneActivityUnbinder, where back only gets a listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = finder.castView(view, R.id.tuichu, "field 'tuichu'", RelativeLayout.class);
    viewTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qingli, "field 'qingli' and method 'onClick'");
    target.qingli = finder.castView(view, R.id.qingli, "field 'qingli'", RelativeLayout.class);
    viewQingli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id about_us maps to the field aboutUs; the quoted name in the error message uses
    // the field name.
    view = finder.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = finder.castView(view, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // All thirteen fields set in the constructor are cleared, so the activity keeps no views after
    // unbind.
    target.status_bar = null;
    target.banben = null;
    target.zhazha = null;
    target.news = null;
    target.tuichu = null;
    target.qingli = null;
    target.version = null;
    target.share = null;
    target.aboutUs = null;
    target.back = null;
    target.wangluo = null;
    target.delete = null;
    target.anzhuang = null;

    // Each listener is removed before its view reference is dropped, the same order used for all
    // six rows.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTuichu.setOnClickListener(null);
    viewTuichu = null;
    viewQingli.setOnClickListener(null);
    viewQingli = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;

    // Clearing target last makes the guard at the top stop any later unbind.
    this.target = null;
  }
}
