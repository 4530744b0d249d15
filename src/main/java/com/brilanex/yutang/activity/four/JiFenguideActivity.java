/*
 * Shows the points guide page from HttpCom.JFZNURL in a WebView under a fixed title, and closes
 * with the exit transition.
 */
package com.brilanex.yutang.activity.four;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;

/**
 * Points guide (from MyJiFenActivity): the server's guide page (Point/point_guide).
 */
public class JiFenguideActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_jifen_guide);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        title.setText("积分指南");
        // Without a client, the WebView would pass link loads to an outside browser; this keeps
        // them in the screen.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(HttpCom.JFZNURL);
    }

    @OnClick(R.id.back)
    public void onClick() {
        // The exit transition is applied right after finish so it animates the closing of this
        // screen.
        finish();
        AppUtils2.exitTransition(this);
    }
}
