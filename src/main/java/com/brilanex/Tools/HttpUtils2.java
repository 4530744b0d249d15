/*
 * Wraps OkHttpUtils GET and POST calls and reports each outcome to an Android Handler. Success
 * sends a Message with what 1; failure sends what 2 carrying the exception message. Here buildUrl
 * and decodeUnicode serve logging: they build the full URL and a readable response text, and
 * change nothing that is sent or delivered. Callers must pass a non-null Handler and tell results
 * apart by the what code.
 */
package com.brilanex.Tools;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.mchsdk.paysdk.utils.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 对 okhttps3封装的请求接口
 */
public class HttpUtils2 {

    /**
     * Get方式请求
     * @param url
     * @param apiParams
     * @param handler
     */
    public static void get(String url, Map<String,String> apiParams, final Handler handler) {
        // Logs the assembled URL, but the request passes the params separately, so OkHttpUtils
        // builds the real query.
        Logger.info("","OkGet: "+buildUrl(url, apiParams));
        OkHttpUtils
                .get()
                .url(url)
                .params(apiParams)
                .build()
                .connTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.debug("",e.toString());
                        // Failure path: what 2, with the exception message as obj, which may be
                        // null if the exception carries none.
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Success path: what 1, with the raw response string as obj.
                        Message msg = new Message();
                        msg.what = 1;
                        try {
                            Logger.info("",""+decodeUnicode(response));
                            handler.sendMessage(msg);
                            msg.obj = response;
                        } catch (Exception e) {
                            Logger.debug("",e.toString());
                        }
                    }
                });
    }

    /**
     * Get方式请求
     * @param url
     * @param handler
     */
    public static void get(String url, final Handler handler) {
        // This variant takes no parameters: the URL is used as given, with the same timeout and
        // message codes.
        Logger.info("","OkGet: "+url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .connTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.debug("",e.toString());
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        msg.what = 1;
                        try {
                            Logger.info("",""+decodeUnicode(response));
                            handler.sendMessage(msg);
                            msg.obj = response;
                        } catch (Exception e) {
                            Logger.debug("",e.toString());
                        }
                    }
                });
    }
    /**
     * post方式请求
     * @param url
     * @param apiParams
     * @param handler
     */
    public static void post(String url, Map<String, String> apiParams, final Handler handler) {
        // POST sends the params as a form body. No connection timeout is set here, so the
        // OkHttpUtils default applies.
        Logger.info("","OkPost: "+buildUrl(url,apiParams));
        OkHttpUtils
                .post()
                .url(url)
                .params(apiParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.debug("",e.toString());
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        msg.what = 1;
                        try {
                            Logger.info("",""+decodeUnicode(response));
                            handler.sendMessage(msg);
                            msg.obj = response;
                        } catch (Exception e) {
                            Logger.debug("",e.toString());
                        }
                    }
                });
    }

    /**
     * 将URL和参数配置在一起
     * @param url
     * @param params
     * @return
     */
    public static String buildUrl(String url, Map<String,String> params) {
        // Returns url unchanged when it is null or there are no params. For example, url p with
        // {a=1, b=x y} gives p?a=1&b=x%20y, in the map's iteration order.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        for (String key: keys) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }

    /**
     * Turns each escape made of a backslash, the letter u or U and four hex digits into the
     * matching char, and copies everything else as is; null gives null.
     */
    public static String decodeUnicode(String dataStr) {
        if (dataStr == null){
            return null;
        }else {
            int start = 0;
            int end = 0;
            final StringBuffer buffer = new StringBuffer();
            int maxLoop = dataStr.length();
            while (start < maxLoop) {
                char nextChar = dataStr.charAt(start);
                if (dataStr.charAt(start) == '\\') {
                    // The start < length-5 test makes sure four more chars follow the u. For
                    // example, with 0041 following, parseInt gives 65 and char A is appended;
                    // start then moves 5, plus 1 at the loop end, past all six chars.
                    if (start < maxLoop - 5 && (dataStr.charAt(start + 1) == 'u' || dataStr.charAt(start + 1) == 'U')) try {
                        buffer.append((char) Integer.parseInt(
                                dataStr.substring(start + 2, start + 6), 16));
                        start += 5;
                    } catch (NumberFormatException e1) {
                        buffer.append(dataStr.charAt(start));
                    }
                    else
                        buffer.append(dataStr.charAt(start));
                } else
                    buffer.append(nextChar);

                start++;
            }
            return buffer.toString();
        }
    }
}
