/*
 * Wires the about-us screen's views into fields of an AboutUsActivity and sends clicks on five of
 * them to its onClick(View), then undoes both on unbind. The constructor looks up each view by
 * resource id in source through the Finder and stores it on the target. For each clickable view it
 * also keeps a second reference in a private field, so unbind can detach the listener after the
 * target's field has been nulled. The constructor must run before unbind, and unbind may run only
 * once.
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

public class AboutUsActivityBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled at the end of unbind, and that
   * null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept apart from target.back so unbind can still remove the click listener after the target's
   * fields are cleared. The other private view fields below do the same for their layouts.
   */
  private View viewBack;

  private View viewGzhLay;

  private View viewQunLay;

  private View viewKefuLay;

  private View viewWangzhanLay;

  public AboutUsActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView. The quoted text only names the field in that error message.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Each clickable view gets its own ButterKnife debouncing listener, which drops a click that
    // arrives while an earlier one is still being handled, so one tap leads to one onClick call.
    // All five pass the clicked view, so onClick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appicon = finder.findRequiredViewAsType(source, R.id.appicon, "field 'appicon'", ImageView.class);
    target.appname = finder.findRequiredViewAsType(source, R.id.appname, "field 'appname'", TextView.class);
    target.gongzh = finder.findRequiredViewAsType(source, R.id.gongzh, "field 'gongzh'", TextView.class);
    target.wanjiaqun = finder.findRequiredViewAsType(source, R.id.wanjiaqun, "field 'wanjiaqun'", TextView.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.wangzhan = finder.findRequiredViewAsType(source, R.id.wangzhan, "field 'wangzhan'", TextView.class);
    view = finder.findRequiredView(source, R.id.gzh_lay, "field 'gzhLay' and method 'onClick'");
    target.gzhLay = finder.castView(view, R.id.gzh_lay, "field 'gzhLay'", RelativeLayout.class);
    viewGzhLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qun_lay, "field 'qunLay' and method 'onClick'");
    target.qunLay = finder.castView(view, R.id.qun_lay, "field 'qunLay'", RelativeLayout.class);
    viewQunLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.kefu_lay, "field 'kefuLay' and method 'onClick'");
    target.kefuLay = finder.castView(view, R.id.kefu_lay, "field 'kefuLay'", RelativeLayout.class);
    viewKefuLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wangzhan_lay, "field 'wangzhanLay' and method 'onClick'");
    target.wangzhanLay = finder.castView(view, R.id.wangzhan_lay, "field 'wangzhanLay'", RelativeLayout.class);
    viewWangzhanLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is null only after a completed unbind, so a repeat call fails here instead of
    // dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.back = null;
    target.appicon = null;
    target.appname = null;
    target.gongzh = null;
    target.wanjiaqun = null;
    target.qq = null;
    target.wangzhan = null;
    target.gzhLay = null;
    target.qunLay = null;
    target.kefuLay = null;
    target.wangzhanLay = null;

    // Removing each listener drops the anonymous class's hold on target, so the views no longer
    // keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGzhLay.setOnClickListener(null);
    viewGzhLay = null;
    viewQunLay.setOnClickListener(null);
    viewQunLay = null;
    viewKefuLay.setOnClickListener(null);
    viewKefuLay = null;
    viewWangzhanLay.setOnClickListener(null);
    viewWangzhanLay = null;

    this.target = null;
  }
}
