/*
 * Shows an article page in a WebView and shares it, preferring share text made by the server.
 * initViews picks the page url from the first present of three extras, and the article id from
 * activity_id or the info bean. onClick then either posts the id for share data, which
 * shareHandler hands to openShare, or builds the share data from the page itself when no id is
 * known.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.InformationBean;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * Article page (activity, notice or news). The page's url comes under "tag", "tag2" or "tag3"
 * depending on the list it was opened from; "activity_id" or the Serializable "info" name the
 * article, whose share text comes from Article/get_share_info.
 */
public class InformationActivityDet extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.information_webview)
    WebView informationWebview;
    @BindView(R.id.con)
    RelativeLayout con;

    /**
     * The page loaded in the WebView; it is null when none of the three extras is set, and then
     * nothing is loaded.
     */
    private String url;
    /**
     * The id sent to ask for server share text; when it is null, onClick takes the local sharing
     * path.
     */
    private String articleId;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_information_det);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        Intent intent = getIntent();
        url = intent.getStringExtra("tag");
        // Order matters: tag wins over tag2, and tag2 over tag3. For example, with tag2 and tag3
        // both set and tag missing, tag2's url is used.
        if (url == null) {
            url = intent.getStringExtra("tag2");
        }
        if (url == null) {
            url = intent.getStringExtra("tag3");
        }
        articleId = intent.getStringExtra("activity_id");
        InformationBean info = (InformationBean) intent.getSerializableExtra("info");
        // An explicit activity_id wins; the bean's numeric id is used only when that extra is
        // missing.
        if (articleId == null && info != null) {
            articleId = String.valueOf(info.id);
        }
        informationWebview.getSettings().setJavaScriptEnabled(true);
        informationWebview.setWebViewClient(new WebViewClient());
        if (url != null) {
            informationWebview.loadUrl(url);
        }
    }

    @OnClick({R.id.back, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(this);
                break;
            case R.id.share:
                // With an article id, the share data comes back later through shareHandler.
                // Otherwise the share uses the loaded page's title as both title and text, along
                // with the page url.
                if (articleId != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", articleId);
                    HttpCom.POST(shareHandler, HttpCom.WenShareURL, map, false);
                } else {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.title = informationWebview.getTitle();
                    shareInfo.text = informationWebview.getTitle();
                    shareInfo.shareUrl = url;
                    openShare(shareInfo);
                }
                break;
        }
    }

    private void openShare(ShareInfo shareInfo) {
        // Passes the share data as a Serializable in a Bundle, and 3 under name, the key
        // ShareAppActivity also reads as what is shared.
        Intent intent = new Intent(this, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareInfo", shareInfo);
        intent.putExtras(bundle);
        intent.putExtra("name", 3);
        startActivity(intent);
    }

    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what of 1 carries the reply body in obj, and 2 means a network failure. If the
            // reply yields no share data, the user gets a failure toast and no share screen opens.
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        openShare(shareInfo);
                    } else {
                        ToastUtils.showToast("分享失败");
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };
}
