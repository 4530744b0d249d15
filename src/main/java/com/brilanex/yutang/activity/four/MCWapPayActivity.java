/*
 * Shows an H5 payment page in a WebView for the payment described by the H5PayBean extra, and
 * passes payment links to the matching external app. initViews reads the bean and calls
 * setupWebView, which enables JavaScript and caching, loads a page URL built from the bean's
 * fields with a Referer header, and installs a client that catches the WeChat and Alipay app
 * schemes. When such an app cannot be started, a dialog offers a download link instead. The
 * activity closes itself when it is restarted, and every pause clears
 * H5ChongzhiActivity.needRefresh.
 */
package com.brilanex.yutang.activity.four;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilanex.bean.H5PayBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mchsdk.paysdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class MCWapPayActivity extends BaseFragmentActivity {

    private WebView webView;

    // 支付信息参数
    private H5PayBean payBean;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_wxpay);
        // 获取支付信息
        payBean = (H5PayBean) getIntent().getSerializableExtra("H5PayBean");
        // 初始化控件
        webView = (WebView) findViewById(R.id.webview);
        // 初始化webview
        setupWebView();
    }

    // 初始化webview
    private void setupWebView() {
        // Without the bean nothing is configured or loaded, so the screen shows an empty WebView.
        if (payBean == null) {
            Logger.d("MCWapPayActivity", "h5PayBean is null");
            return;
        }
        // 允许js自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否自适应手机屏幕
        webView.getSettings().setUseWideViewPort(true);
        // 支持缓存
        webView.getSettings().setAppCacheEnabled(true);
        // Cached resources are used even when they have expired, and the network is used only when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置水平滚动条是否显示
        webView.setHorizontalScrollBarEnabled(false);
        // 设置垂直滚动条是否显示
        webView.setVerticalScrollBarEnabled(false);
        // 设置滚动条渐入渐出
        webView.setScrollbarFadingEnabled(true);
        // 设置支持js脚本
        webView.getSettings().setJavaScriptEnabled(true);
        // 加入请求头
        Map<String, String> extraHeaders = new HashMap<>();
        // The Referer header goes with the loadUrl request below, whose query appends the bean
        // values as they are, next to the fixed user, flag and pay_type parameters.
        extraHeaders.put("Referer", "http://pay.example");
        // 设置相应的url
        webView.loadUrl("http://pay.example/mode_of_payment/index.php?account_name=" + payBean.getAccount_name() + "&gname=" + payBean.getGname() + "&money2=" + payBean.getMoney2() + "&account_qq=" + payBean.getAccount_qq() + "&account_wx=" + payBean.getAccount_wx() + "&gameservername=" + payBean.getGameservername() + "&user=8090h5&flag=h5yx&paycode=" + payBean.getPaycode() + "&pay_type=hbcz", extraHeaders);
        // 拦截支付链接，交给对应的客户端处理
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Logger.d("h5打印链接", url);
                // Returning true tells the WebView that this client has taken the URL, so the
                // WebView does not load it; the two app schemes keep true even when starting the
                // app fails.
                boolean exist = true;
                if (url.startsWith("weixin://wap/pay?")) {// 微信客户端支付
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // startActivity throws when no installed app handles the URI, and the
                        // catch turns that into the install dialog.
                        startActivity(intent);
                    } catch (Exception e) {
                        new AlertDialog.Builder(MCWapPayActivity.this).setMessage("未检测到微信客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://dldir1.qq.com/weixin/android/weixin673android1360.apk");
                                startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                } else if (url.startsWith("alipays://platformapi/startApp")) { // 支付宝WAP支付
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(MCWapPayActivity.this).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                } else { // 其他支付
                    // Other URLs fall back to WebViewClient's default behaviour, which lets the
                    // WebView load them itself.
                    exist = super.shouldOverrideUrlLoading(view, url);
                }
                return exist;
            }
        });
    }

    // Back from the pay app: the page has done its job.
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        Logger.d("WAP", "Resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("WAP", "onPause");
        // The flag is cleared on every pause, including when a payment app comes to the front.
        H5ChongzhiActivity.needRefresh = false;
    }

}
