/*
 * Gathers the platform name constants of the ShareSDK platform classes into one set of static
 * fields. Callers can then name a share or login target without importing each platform class.
 * Each field is copied from the matching class's NAME once, when this class is first initialized.
 * The fields are public, static and not final, so any code can reassign them, and every later
 * reader in the process sees the new value. A reassignment does not touch the platform classes'
 * own NAME values.
 */
package com.mc.developmentkit.config;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.douban.Douban;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.kaixin.KaiXin;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Has no instance members; all access goes through the static fields.
 */
public class SharePlatformNames {

    /**
     * QQ平台的名字
     */
    public static String qqName = QQ.NAME;

    /**
     * qq空间的名字
     */
    public static String qzoneName = QZone.NAME;

    /**
     * 微信平台的名字
     */
    public static String wechatName = Wechat.NAME;

    /**
     * 微信朋友圈的名字
     */
    public static String wechatMomentsName = WechatMoments.NAME;

    /**
     * 微信收藏的名字
     */
    public static String wechatFavoriteName = WechatFavorite.NAME;

    /**
     * Facebook平台的名字
     */
    public static String facebookName = Facebook.NAME;

    /**
     * 支付宝平台的名字
     */
    public static String alipayName = Alipay.NAME;

    /**
     * 支付宝朋友圈的名字
     */
    public static String alipayMomentsName = AlipayMoments.NAME;

    /**
     * Twitter平台的名字
     */
    public static String twitterName = Twitter.NAME;

    /**
     * 人人网的名字
     */
    public static String renrenName = Renren.NAME;

    /**
     * 开心网的名字
     */
    public static String kaixinName = KaiXin.NAME;

    /**
     * 邮件的名字
     */
    public static String emailName = Email.NAME;

    /**
     * 短信的名字
     */
    public static String shortMessageName = ShortMessage.NAME;

    /**
     * 豆瓣平台的名字
     */
    public static String doubanName = Douban.NAME;

    /**
     * 腾讯微博的名字
     */
    public static String tencentWeiboName = TencentWeibo.NAME;

    /**
     * 新浪微博的名字
     */
    public static String sinaWeiboName = SinaWeibo.NAME;
}
