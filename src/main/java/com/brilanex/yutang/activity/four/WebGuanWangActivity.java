/*
 * Loads the page passed in url under the title from name. The WebView is swapped for an error
 * panel when the url is empty or loading fails.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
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

/**
 * Shows a web page in the app: the official site (AboutUs) or a banner's link (HFive).
 * Extras: "url", "name" (the title).
 */
public class WebGuanWangActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_web_guanwang);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        String url = getIntent().getStringExtra("url");
        title.setText(getIntent().getStringExtra("name"));
        // Null and empty urls stop here, so the WebView is never set up or loaded for them.
        if (url == null || url.equals("")) {
            showError("官网链接为空");
            return;
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showError(description);
            }
        });
        webview.loadUrl(url);
    }

    private void showError(String text) {
        // The WebView is hidden rather than cleared, so only the error panel shows.
        webview.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(text);
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Back steps through the page history first and closes the screen only from the first
        // page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
