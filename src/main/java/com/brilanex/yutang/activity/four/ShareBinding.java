/*
 * Connects a ShareActivity to its layout. Eight views, qq, weixin, pyq, kongjian, xlwb, txwb,
 * facebool and twitter, are each stored in an activity field and given a debounced listener that
 * forwards the clicked view to the activity's single onClick(View). Every bound view is clickable,
 * so there is no plain-field lookup. unbind clears the eight fields, detaches the eight listeners
 * and drops the target, and may run only once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link ShareActivity}.
 */
public class ShareBinding<T extends ShareActivity> implements Unbinder {
    /**
     * Nulled by unbind; a repeat unbind detects that and throws.
     */
    protected T target;
    /**
     * These parallel the activity fields of the same names and are kept here because unbind nulls
     * those fields before it detaches the listeners through these.
     */
    private View qqView;
    private View weixinView;
    private View pyqView;
    private View kongjianView;
    private View xlwbView;
    private View txwbView;
    private View faceboolView;
    private View twitterView;

    public ShareBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each view is found once as a plain View, cast into its typed field, then given its
        // listener; a missing id or a wrong type throws at bind time, naming the quoted field.
        qqView = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
        target.qq = finder.castView(qqView, R.id.qq, "field 'qq'", RelativeLayout.class);
        // All eight listeners call the same onClick(View), so the activity has to branch on the
        // view's id to tell the eight views apart.
        qqView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        weixinView = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
        target.weixin = finder.castView(weixinView, R.id.weixin, "field 'weixin'", RelativeLayout.class);
        weixinView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        // pyq is cast to LinearLayout while the other seven are RelativeLayout; changing the
        // element type of any of them in the layout makes castView throw at bind time.
        pyqView = finder.findRequiredView(source, R.id.pyq, "field 'pyq' and method 'onClick'");
        target.pyq = finder.castView(pyqView, R.id.pyq, "field 'pyq'", LinearLayout.class);
        pyqView.setOnClickListener(new DebouncingOnClickListener() {
                                                                @Override
                                                                public void doClick(View p0) {
                                                                    target.onClick(p0);
                                                                }
                                                            }
        );
        kongjianView = finder.findRequiredView(source, R.id.kongjian, "field 'kongjian' and method 'onClick'");
        target.kongjian = finder.castView(kongjianView, R.id.kongjian, "field 'kongjian'", RelativeLayout.class);
        kongjianView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        xlwbView = finder.findRequiredView(source, R.id.xlwb, "field 'xlwb' and method 'onClick'");
        target.xlwb = finder.castView(xlwbView, R.id.xlwb, "field 'xlwb'", RelativeLayout.class);
        xlwbView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        txwbView = finder.findRequiredView(source, R.id.txwb, "field 'txwb' and method 'onClick'");
        target.txwb = finder.castView(txwbView, R.id.txwb, "field 'txwb'", RelativeLayout.class);
        txwbView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        faceboolView = finder.findRequiredView(source, R.id.facebool, "field 'facebool' and method 'onClick'");
        target.facebool = finder.castView(faceboolView, R.id.facebool, "field 'facebool'", RelativeLayout.class);
        faceboolView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        // twitter is bound last; if an earlier lookup throws, construction stops with the earlier
        // fields and listeners already in place.
        twitterView = finder.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onClick'");
        target.twitter = finder.castView(twitterView, R.id.twitter, "field 'twitter'", RelativeLayout.class);
        twitterView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
    }

    @Override
    public void unbind() {
      // This check must come before the detaching below, which would dereference null views on a
      // repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing these lets the activity drop its view references; this binder's own copies are
      // cleared separately below.
      target.qq = null;
      target.weixin = null;
      target.pyq = null;
      target.kongjian = null;
      target.xlwb = null;
      target.txwb = null;
      target.facebool = null;
      target.twitter = null;

      // Each anonymous listener holds target, so removing it keeps any of these views that
      // outlives the activity from keeping the activity reachable.
      qqView.setOnClickListener(null);
      qqView = null;
      weixinView.setOnClickListener(null);
      weixinView = null;
      pyqView.setOnClickListener(null);
      pyqView = null;
      kongjianView.setOnClickListener(null);
      kongjianView = null;
      xlwbView.setOnClickListener(null);
      xlwbView = null;
      txwbView.setOnClickListener(null);
      txwbView = null;
      faceboolView.setOnClickListener(null);
      faceboolView = null;
      twitterView.setOnClickListener(null);
      twitterView = null;

      // Cleared last, marking the binder as spent.
      this.target = null;
    }
}
