/*
 * Holds the app id and the server endpoint addresses as shared static state, with getters that
 * never return null. The fields are protected, so they are filled in from this package or from a
 * subclass. Nothing here sets them, so a getter only returns a real value after that setup has
 * run. Each getter returns the stored value when it is non-empty. Otherwise it writes an error to
 * the log under a tag naming the feature and returns an empty string, so callers get "" instead of
 * null.
 */
package com.mc.developmentkit.config;

import android.text.TextUtils;
import android.util.Log;

public class UrlConfig {

    /**
     * Unlike the URL fields this starts as null; getAppId still returns "" for it because
     * TextUtils.isEmpty treats null and "" alike.
     */
    protected static String appId;
    /**
     * The URL fields start as "" rather than null, so before setup each getter takes its logging
     * branch.
     */
    protected static String normalRegisterUrl = "";
    protected static String phoneRegisterUrl = "";
    protected static String verifyCodeUrl = "";
    protected static String aboutUsUrl = "";
    protected static String loginUrl = "";
    protected static String thirdLoginUrl = "";
    protected static String forgetPasswordUrl = "";
    protected static String alipayUrl = "";
    protected static String wechatPayUrl = "";
    protected static String changePasswordUrl = "";
    protected static String feedbackUrl = "";
    protected static String extraUrl = "";

    public static String getAppId() {
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        } else {
            Log.e("微信appid", "微信appid为空");
            return "";
        }
    }

    /**
     * Same pattern as every getter: with phoneRegisterUrl still "", the check fails, an error is
     * logged under the phone registration tag, and "" is returned.
     */
    public static String getPhoneRegisterUrl() {
        if (!TextUtils.isEmpty(phoneRegisterUrl)) {
            return phoneRegisterUrl;
        } else {
            Log.e("手机号注册", "Url为空");
            return "";
        }
    }

    public static String getNormalRegisterUrl() {
        if (!TextUtils.isEmpty(normalRegisterUrl)) {
            return normalRegisterUrl;
        } else {
            Log.e("普通账号注册", "Url为空");
            return "";
        }
    }

    public static String getVerifyCodeUrl() {
        if (!TextUtils.isEmpty(verifyCodeUrl)) {
            return verifyCodeUrl;
        } else {
            Log.e("获取手机验证码", "Url为空");
            return "";
        }
    }

    public static String getAboutUsUrl() {
        if (!TextUtils.isEmpty(aboutUsUrl)) {
            return aboutUsUrl;
        } else {
            Log.e("关于我们", "Url为空");
            return "";
        }
    }

    public static String getLoginUrl() {
        if (!TextUtils.isEmpty(loginUrl)) {
            return loginUrl;
        } else {
            Log.e("用户普通登录", "Url为空");
            return "";
        }
    }

    public static String getThirdLoginUrl() {
        if (!TextUtils.isEmpty(thirdLoginUrl)) {
            return thirdLoginUrl;
        } else {
            Log.e("第三方登录获取到的信息提交到服务器", "Url为空");
            return "";
        }
    }

    public static String getForgetPasswordUrl() {
        if (!TextUtils.isEmpty(forgetPasswordUrl)) {
            return forgetPasswordUrl;
        } else {
            Log.e("忘记密码", "Url为空");
            return "";
        }
    }

    public static String getAlipayUrl() {
        if (!TextUtils.isEmpty(alipayUrl)) {
            return alipayUrl;
        } else {
            Log.e("支付宝支付", "Url为空");
            return "";
        }
    }

    public static String getWechatPayUrl() {
        if (!TextUtils.isEmpty(wechatPayUrl)) {
            return wechatPayUrl;
        } else {
            Log.e("微付通支付", "Url为空");
            return "";
        }
    }

    public static String getChangePasswordUrl() {
        if (!TextUtils.isEmpty(changePasswordUrl)) {
            return changePasswordUrl;
        } else {
            Log.e("修改密码", "Url为空");
            return "";
        }
    }

    public static String getFeedbackUrl() {
        if (!TextUtils.isEmpty(feedbackUrl)) {
            return feedbackUrl;
        } else {
            Log.e("意见反馈", "Url为空");
            return "";
        }
    }

}
