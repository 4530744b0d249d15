/*
 * Each public method names one platform and forwards to share. share initialises ShareSDK, fills a
 * web-page ShareParams from the ShareInfo and hands it to that platform. The sharing itself
 * happens inside ShareSDK, and no listener is set here. So these methods return before the share
 * completes and report neither success nor failure to their caller.
 */
package com.brilanex.Tools;

import android.content.Context;

import com.brilanex.bean.ShareInfo;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares a link (title, text, icon, address) to one platform through ShareSDK.
 */
public class ShareUtils {
    /** Which screen's content is being shared, set by ShareActivity before each share. */
    public static int shareName;

    public static void shareToQq(Context context, ShareInfo shareInfo) {
        share(context, QQ.NAME, shareInfo);
    }

    public static void shareToWeixin(Context context, ShareInfo shareInfo) {
        share(context, Wechat.NAME, shareInfo);
    }

    public static void shareToMoments(Context context, ShareInfo shareInfo) {
        share(context, WechatMoments.NAME, shareInfo);
    }

    public static void shareToQzone(Context context, ShareInfo shareInfo) {
        share(context, QZone.NAME, shareInfo);
    }

    public static void shareToSinaWeibo(Context context, ShareInfo shareInfo) {
        share(context, SinaWeibo.NAME, shareInfo);
    }

    public static void shareToTencentWeibo(Context context, ShareInfo shareInfo) {
        share(context, TencentWeibo.NAME, shareInfo);
    }

    public static void shareToFacebook(Context context, ShareInfo shareInfo) {
        share(context, Facebook.NAME, shareInfo);
    }

    public static void shareToTwitter(Context context, ShareInfo shareInfo) {
        share(context, Twitter.NAME, shareInfo);
    }

    private static void share(Context context, String platformName, ShareInfo shareInfo) {
        // Runs before every share, so callers need no separate start-up step.
        ShareSDK.initSDK(context);
        Platform.ShareParams params = new Platform.ShareParams();
        // SHARE_WEBPAGE asks the platform for a link card built from the title, text, image and
        // address, rather than plain text.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareInfo.title);
        // The same shareUrl is set both as the title link and as the page address, because
        // platforms differ in which of the two they read.
        params.setTitleUrl(shareInfo.shareUrl);
        params.setText(shareInfo.text);
        // logoUrl is a web address, and the card image is fetched from it.
        params.setImageUrl(shareInfo.logoUrl);
        params.setUrl(shareInfo.shareUrl);
        ShareSDK.getPlatform(platformName).share(params);
    }
}
