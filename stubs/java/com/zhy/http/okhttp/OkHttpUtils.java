// Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp), over OkHttp 3: request builders and the shared
// client; callbacks run on the main Looper.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() { return new GetBuilder(); }

    public static PostFormBuilder post() { return new PostFormBuilder(); }

    public static OkHttpClient getOkHttpClient() { return CLIENT; }

    public static void runOnMain(Runnable r) { MAIN.post(r); }
}
