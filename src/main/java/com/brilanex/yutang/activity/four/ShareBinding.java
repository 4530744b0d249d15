package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link ShareActivity}.
 */
public class ShareBinding<T extends ShareActivity> implements Unbinder {
    protected T target;
    private View qqView;
    private View weixinView;
    private View pyqView;
    private View kongjianView;
    private View xlwbView;
    private View txwbView;
    private View faceboolView;
    private View twitterView;

    /**
     * Eight share entries, each both a target field and a click source. All go to onClick(View),
     * so the handler must tell them apart by the view passed in. No plain-field views are bound
     * here.
     */
    public ShareBinding(final T target, b_2 finder, Object source) {
        this.target = target;

        // Each entry is found once as a plain View for the listener and once more, through that
        // view and the same id, as the typed field.
        qqView = finder.a(source, R.id.qq, "field 'qq' and method 'onClick'");
        target.qq = finder.a(qqView, R.id.qq, "field 'qq'", RelativeLayout.class);
        qqView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        weixinView = finder.a(source, R.id.weixin, "field 'weixin' and method 'onClick'");
        target.weixin = finder.a(weixinView, R.id.weixin, "field 'weixin'", RelativeLayout.class);
        weixinView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        pyqView = finder.a(source, R.id.pyq, "field 'pyq' and method 'onClick'");
        // pyq is typed LinearLayout while the other seven are RelativeLayout, so the target's pyq
        // field has to accept a LinearLayout.
        target.pyq = finder.a(pyqView, R.id.pyq, "field 'pyq'", LinearLayout.class);
        pyqView.setOnClickListener(new a_2() {
                                                                @Override
                                                                public void a(View p0) {
                                                                    target.onClick(p0);
                                                                }
                                                            }
        );
        kongjianView = finder.a(source, R.id.kongjian, "field 'kongjian' and method 'onClick'");
        target.kongjian = finder.a(kongjianView, R.id.kongjian, "field 'kongjian'", RelativeLayout.class);
        kongjianView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        xlwbView = finder.a(source, R.id.xlwb, "field 'xlwb' and method 'onClick'");
        target.xlwb = finder.a(xlwbView, R.id.xlwb, "field 'xlwb'", RelativeLayout.class);
        xlwbView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        txwbView = finder.a(source, R.id.txwb, "field 'txwb' and method 'onClick'");
        target.txwb = finder.a(txwbView, R.id.txwb, "field 'txwb'", RelativeLayout.class);
        txwbView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        // The field, the id and the held view all use the spelling facebool, and must stay in step
        // with the layout id.
        faceboolView = finder.a(source, R.id.facebool, "field 'facebool' and method 'onClick'");
        target.facebool = finder.a(faceboolView, R.id.facebool, "field 'facebool'", RelativeLayout.class);
        faceboolView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        twitterView = finder.a(source, R.id.twitter, "field 'twitter' and method 'onClick'");
        target.twitter = finder.a(twitterView, R.id.twitter, "field 'twitter'", RelativeLayout.class);
        twitterView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
    }
}
