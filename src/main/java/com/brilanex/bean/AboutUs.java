/*
 * Holds the app's about-page data, such as name, version URL, update message, contact fields and
 * icon. It is mapped to the AboutUs table through xUtils; only fields marked @Column are stored,
 * and the rest live only in memory.
 */
package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/*************************************************************
 *  关于我们
 *************************************************************/
@Table(name = "AboutUs")
public class AboutUs {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "appname")
    public String appname;
    @Column(name = "versionUrl")
    public String versionUrl;
    /**
     * Stored as column qq, not under the field name.
     */
    @Column(name = "qq")
    public String kefuQQ;
    @Column(name = "gongzhonghao")
    public String gongzhonghao;
    @Column(name = "wanjiaqun")
    public String wanjiaqun;
    public String guanwang;
    public String version_name;
    public String version_hao;
    public String update_msg;
    @Column(name = "icon")
    public String iconUrl;
    public String force;

    public String welcome_pic;  //闪屏
    public String wanjiaqunkey;  //玩家群Key
}
