/*
 * Binds a ShareAppActivity's nine share and copy targets and an erweima ImageView to its fields.
 * Every one of the nine routes taps through its own debounced listener to the single
 * onClick(View). The constructor resolves each view in turn and throws at the first missing id or
 * wrong type, so later views stay unbound. unbind nulls the ten activity fields and the nine kept
 * listener views.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class ShareAppActivityBinder<T extends ShareAppActivity> implements Unbinder{
  protected T target;

  /**
   * Each of the nine View fields below holds the same object as its matching activity field, so
   * unbind can drop the binder's own reference.
   */
  private View qqView;

  private View weixinView;

  private View pyqView;

  private View kongjianView;

  private View xlwbView;

  private View txwbView;

  private View facebookView;

  private View twitterView;

  private View fuzhiView;

  /**
   * Lookups run in declaration order; if a required view is missing, the constructor throws and
   * the views after it get no field and no listener.
   */
  public ShareAppActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // qq is cast to RelativeLayout; all nine share views are stored as fields and also get
    // listeners.
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
    qqView = view;
    // ButterKnife's debounce flag is shared by all DebouncingOnClickListener instances, so a tap
    // on one share view also blocks a near-simultaneous tap on another until the main thread
    // re-enables clicks.
    qqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    weixinView = view;
    weixinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pyq is the only share view cast to LinearLayout; its layout element must be of that class,
    // or castView throws.
    view = finder.findRequiredView(source, R.id.pyq, "field 'pyq' and method 'onClick'");
    target.pyq = finder.castView(view, R.id.pyq, "field 'pyq'", LinearLayout.class);
    pyqView = view;
    pyqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kongjian, "field 'kongjian' and method 'onClick'");
    target.kongjian = finder.castView(view, R.id.kongjian, "field 'kongjian'", RelativeLayout.class);
    kongjianView = view;
    kongjianView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlwb, "field 'xlwb' and method 'onClick'");
    target.xlwb = finder.castView(view, R.id.xlwb, "field 'xlwb'", RelativeLayout.class);
    xlwbView = view;
    xlwbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txwb, "field 'txwb' and method 'onClick'");
    target.txwb = finder.castView(view, R.id.txwb, "field 'txwb'", RelativeLayout.class);
    txwbView = view;
    txwbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and the activity field are both spelled facebool, while the binder's own field is
    // facebookView.
    view = finder.findRequiredView(source, R.id.facebool, "field 'facebool' and method 'onClick'");
    target.facebool = finder.castView(view, R.id.facebool, "field 'facebool'", RelativeLayout.class);
    facebookView = view;
    facebookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onClick'");
    target.twitter = finder.castView(view, R.id.twitter, "field 'twitter'", RelativeLayout.class);
    twitterView = view;
    twitterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fuzhi follows the same pattern; its tap also reaches onClick, which receives fuzhi's view.
    view = finder.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
    target.fuzhi = finder.castView(view, R.id.fuzhi, "field 'fuzhi'", RelativeLayout.class);
    fuzhiView = view;
    fuzhiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // erweima is assigned without a listener, after all nine clickable views.
    target.erweima = finder.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
  }

  /**
   * Nulls all ten activity fields first, then the nine kept views; the order has no effect because
   * every assignment is independent.
   */
  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.qq = null;
    target.weixin = null;
    target.pyq = null;
    target.kongjian = null;
    target.xlwb = null;
    target.txwb = null;
    target.facebool = null;
    target.twitter = null;
    target.fuzhi = null;
    target.erweima = null;
    this.qqView = null;
    this.weixinView = null;
    this.pyqView = null;
    this.kongjianView = null;
    this.xlwbView = null;
    this.txwbView = null;
    this.facebookView = null;
    this.twitterView = null;
    this.fuzhiView = null;
  }
}
