/*
 * Turns raw JSON strings from the server into model objects or a pass/fail flag, one static method
 * per endpoint, with no shared state. Each method logs the raw response first. Most then read a
 * status or code field whose success value differs by endpoint: status 1 with return_msg, code 0
 * with msg, or code 1 with msg. A malformed body or a missing key is caught and turned into null
 * or false. Depending on the method, a non-success status returns null, returns an unfilled
 * object, or shows the server message to the user.
 */
package com.mc.developmentkit.parser;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.mc.developmentkit.model.AboutUs2;
import com.mc.developmentkit.model.AccountTriple;
import com.mc.developmentkit.model.OrderTriple;
import com.mc.developmentkit.model.SessionToken;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.model.WxPayInfo;
import com.mc.developmentkit.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * 解析微付通支付信息
     *
     * @param response 服务器返回的数据
     * @return 微付通订单信息
     */
    public static SessionToken parseWftPayInfo(String response) {
        // Returns a non-null token holder unless parsing throws; on a non-success status the token
        // field stays unset and only the log records the message.
        SessionToken sessionToken = new SessionToken();
        Log.e("微付通订单信息", response);
        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");
            // return_msg is read before the status check, so a body missing it throws and yields
            // null even when status is 1.
            String msg = object.getString("return_msg");
            if (status == 1) {
                sessionToken.token = object.getString("token_id");
            } else {
                Log.e("微付通支付信息", msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("微付通订单异常：", e.toString());
            sessionToken = null;
        }
        return sessionToken;
    }


    /**
     * 解析微信支付信息
     *
     * @param response 服务器返回的数据
     * @return 微信订单信息
     */
    public static WxPayInfo parseWxPayInfo(String response) {
        Log.e("微信支付订单信息", response);
        WxPayInfo info = new WxPayInfo();
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            String msg = object.getString("msg");
            // Success here is code 0, unlike the status 1 used by the other payment parsers; any
            // other code returns null.
            if (code == 0) {
                JSONObject data = object.getJSONObject("data");
                info.appId = data.getString("appid");
                info.partnerId = data.getString("partnerid");
                info.prepayId = data.getString("prepayid");
                info.nonceStr = data.getString("noncestr");
                info.timestamp = data.getString("timestamp");
                // The key "package" is a Java keyword and cannot be a field name, so its value is
                // stored in packageValue.
                info.packageValue = data.getString("package");
                info.sign = data.getString("sign");
            } else {
                Log.e("微信支付", msg);
                info = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("微信支付异常：", e.toString());
            info = null;
        }
        return info;
    }


    /**
     * 解析支付宝支付信息
     *
     * @param context  上下文
     * @param response 服务器返回的数据
     * @return 支付宝订单信息
     */
    public static OrderTriple parseZfbPayInfo(Context context, String response) {

        Log.e("支付宝订单信息", response);

        OrderTriple info = new OrderTriple();
        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");
            if (status == 1) {
                // orderInfo arrives Base64-encoded and is decoded to UTF-8 text; invalid Base64
                // makes decode throw IllegalArgumentException, which the broad catch below turns
                // into null.
                info.firstValue = new String(Base64.decode(object.getString("orderInfo"), Base64.DEFAULT), "utf-8");
                info.secondValue = object.getString("out_trade_no");
                info.thirdValue = object.getString("order_sign");
            } else {
                // Shows the server message with the given context and still returns the empty info
                // object, so callers must check its fields, not just null.
                Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                Log.e("返回数据异常", "-----");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("支付宝支付异常：", e.toString());
            info = null;
        }
        return info;
    }

    /**
     * 解析数据
     *
     * @param response 服务器返回的数据
     * @param tag      打印标识
     * @return 状态是否为成功
     */
    public static boolean checkResponse(String tag, String response) {

        // Starts true and is cleared on a non-success status or on invalid JSON; other runtime
        // exceptions are not caught and propagate to the caller.
        boolean canPass = true;
        Log.e(tag, response);

        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");
            String msg = object.getString("return_msg");
            if (status != 1) {
                canPass = false;
                ToastUtils.showToast(msg);
            }
        } catch (JSONException e) {
            canPass = false;
            e.printStackTrace();
        }
        return canPass;
    }

    /**
     * 解析关于我们信息
     *
     * @param response 服务器返回的数据
     * @return 关于我们的信息
     */
    public static AboutUs2 parseAboutUs(String response) {

        Log.e("关于我们的信息", response);

        // No status field is checked; the body must hold agreement and a base object with all nine
        // keys, and any missing key discards everything and returns null.
        AboutUs2 info = new AboutUs2();
        try {
            JSONObject object = new JSONObject(response);
            info.agreement = object.getString("agreement");

            JSONObject base = object.getJSONObject("base");

            info.network = base.getString("APP_NETWORK");
            info.qqGroup = base.getString("APP_QQ_GROUP");
            info.logo = base.getString("APP_LOGO");
            info.mark = base.getString("APP_MARK");
            info.phone = base.getString("APP_PHONE");
            info.qqGroupKey = base.getString("APP_QQ_GROUP_KEY");
            info.qq = base.getString("APP_QQ");
            info.businessCooperation = base.getString("BUSINESS_COOPERATION");
            info.setCover = base.getString("APP_SET_COVER");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("关于我们的信息异常：", e.toString());
            info = null;
        }
        return info;
    }


    /**
     * 解析第三方登录信息
     *
     * @param response 服务器返回的数据
     * @return 第三方的用户信息
     */
    public static AccountTriple parseThirdLoginInfo(String loginType, String response) {

        // response.toString() runs outside the try, so a null response throws NullPointerException
        // here rather than returning null.
        Log.e("第三方登录返回的信息", response.toString());
        AccountTriple info = new AccountTriple();
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            String msg = object.getString("msg");
            // Success is code 1, with the user data under info rather than data.
            if (code == 1) {
                JSONObject data = object.getJSONObject("info");
                info.secondValue = data.getString("icon");
                info.thirdValue = data.getString("nickname");
                // The id key depends on loginType: "qq" reads userID, "wx" reads unionid, and any
                // other type leaves firstValue unset while icon and nickname are still filled.
                if (loginType.equals("qq")) {
                    info.firstValue = data.getString("userID");
                } else if (loginType.equals("wx")) {
                    info.firstValue = data.getString("unionid");
                }
            } else {
                info = null;
                ToastUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取第三方用户信息异常：", e.toString());
            info = null;
        }
        return info;
    }

    /**
     * 解析登录成功之后的用户信息
     *
     * @param response 服务器返回的数据
     * @param tag      打印标识
     * @return 用户信息
     */
    public static UserInfo2 parseUserInfo(String tag, String response) {
        Log.e(tag, response);
        UserInfo2 info = new UserInfo2();
        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");
            String msg = object.getString("return_msg");
            if (status == 1) {
                // user_id and type are read as ints; a non-numeric string there makes getInt throw
                // and the whole result becomes null.
                info.id = object.getInt("user_id");
                info.login = object.getInt("type");
                info.nickname = object.getString("user_account");
                info.icon = object.getString("head_icon");
                info.Ptb = object.getString("ptb");
            } else {
                info = null;
                ToastUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("登录解析数据异常：", e.toString());
            info = null;
        }
        return info;
    }
}
