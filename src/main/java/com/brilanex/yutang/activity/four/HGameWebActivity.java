/*
 * Opens the logged-in user's H5 game page in a WebView built in code and keeps one static handle
 * to the open screen. initViews fills instance and the ActivityStack entry before anything can
 * fail, and onDestroy undoes both, so outside code sees the screen only while it lives. The static
 * onUserCleared works from the application context, so it can still run after the screen is gone.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilanex.Tools.ActivityStack;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.base.BaseFragmentActivity;

import org.xutils.x;

/**
 * Plays an H5 game in a WebView. Extras: "tag" (the game's short name, gnamejc), "id" (game id),
 * optional "xiaohao" (the sub-account to play with; XiaohaoActivity picks it), else the user's
 * own account. Registered in ActivityStack as "HGameWebActivity" so PollingService can close it
 * when the password changed; the page's script reports a cleared session through
 * WebSessionBridge, which finishes {@link #instance} and calls {@link #onUserCleared()}.
 */
public class HGameWebActivity extends BaseFragmentActivity {

    /** Game page on the H5 host; takes gnamejc, username and the user's h5 token. */
    static final String PLAY_URL = "http://h5game.example/api/play.php";

    public static HGameWebActivity instance;

    private WebView webView;

    @Override
    public void initViews() {
        // Set first so the bridge and other code can reach this screen, even if it finishes right
        // below.
        instance = this;
        ActivityStack.register(this, "HGameWebActivity");
        // The WebView is built before the login check, so onDestroy can always destroy it, even
        // when the screen closes at once.
        webView = new WebView(this);
        setContentView(webView);
        UserInfo user = AppUtils2.getLoginUser();
        if (user == null) {
            finish();
            return;
        }
        String tag = getIntent().getStringExtra("tag");
        String account = getIntent().getStringExtra("xiaohao");
        // With no sub-account extra, the game runs on the user's own account.
        if (account == null) {
            account = user.account;
        }
        // The game page needs script and DOM storage, and its script reaches WebSessionBridge
        // under the name local_obj.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebSessionBridge(), "local_obj");
        // A plain WebViewClient keeps link loads inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PLAY_URL + "?gnamejc=" + tag + "&username=" + account + "&token=" + user.h5_token);
    }

    /**
     * The stored user was removed: ask for a new login.
     */
    public static void onUserCleared() {
        Intent intent = new Intent(x.app(), LoginAccountActivity.class);
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        x.app().startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the game page's history first; only at the start of that history does the key
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.unregister("HGameWebActivity");
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its handle.
        if (instance == this) {
            instance = null;
        }
        webView.destroy();
        super.onDestroy();
    }
}
