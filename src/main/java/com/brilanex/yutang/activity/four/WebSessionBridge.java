/*
 * Receives page content from JavaScript in a WebView and parses it as JSON. When its code field
 * equals 2, it deletes the stored user and closes the web activity; any other code only shows a
 * toast.
 */
package com.brilanex.yutang.activity.four;

import android.webkit.JavascriptInterface;

import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.UserInfo;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import org.json.JSONObject;
import org.xutils.DbManager;

final class WebSessionBridge {
    @JavascriptInterface
    public void getSource(String source) {
        Logger.d("测试页面内容", source);
        try {
            JSONObject template = new JSONObject(source);
            // getInt throws if code is missing or not a number. The catch below swallows the
            // exception, so nothing is cleared and no toast appears.
            int code = template.getInt("code");
            // code 2: drop the stored user and close the web page
            if (code == 2) {
                ToastUtils.showToast("code=2");
                DbManager db = DbUtils.getDb();
                // Removes every UserInfo row, not a single user. A failure from this call is also
                // caught below.
                db.delete(UserInfo.class);
                HGameWebActivity.instance.finish();
                // Called after finish(), so whatever onUserCleared does runs once the activity is
                // already finishing.
                HGameWebActivity.onUserCleared();
            } else {
                ToastUtils.showToast("code为其他值");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
