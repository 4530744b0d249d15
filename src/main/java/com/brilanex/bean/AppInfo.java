/*
 * Carries one game's details for the detail page: identity, icon, download link and sizes, rating
 * and tags, play and download counts, a set of integer status flags, progress and discount data.
 * Fields marked @Column map to the AppInfo table through xUtils. The others, such as the
 * screenshot list and server-opening details, exist only in memory. Being Serializable, the whole
 * object can be written as one value, unstored fields included.
 */
package com.brilanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/*************************************************************
 *  详情页应用的基本信息
 *************************************************************/
@Table(name = "AppInfo")
public class AppInfo implements Serializable{
    /**
     * The key is not generated on insert, so the caller must set id before saving, and a second
     * record with the same id collides on the key.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "name")
    public String name;
    @Column(name = "iconurl")
    public String iconurl;
    @Column(name = "packname")
    public String packname;// 包名
    @Column(name = "size")
    public String size;// 文件的大小
    @Column(name = "zsize")
    public long zsize;// 文件显示的大小
    @Column(name = "type")
    public String type;// 项目类型
    /**
     * Boxed so the column can be empty; assigning a null rating to a float unboxes it and throws
     * NullPointerException.
     */
    @Column(name = "rating")
    public Float rating;// 项目评分
    @Column(name = "tag")
    public String tag;// 项目标签
    @Column(name = "url")
    public String url;// 文件下载地址
    @Column(name = "features")
    public String features;// 项目描述
    @Column(name = "position")
    public int position;// 项目播放位置
    @Column(name = "itemposition")
    public int itemposition;// item播放位置
    @Column(name = "or")
    public int or;// 横竖屏
    @Column(name = "PlayNum")
    public int PlayNum;// 游戏玩过的次数
    @Column(name = "DownNum")
    public int DownNum;// 游戏下载的次数
    @Column(name = "role")
    public int role;// 游戏是否拥有角色信息 0没有 1有
    @Column(name = "tishi")
    public int tishi;// 游戏未完成提醒 -1没有 1一秒 2两秒 -2安装之后完成更新 -3安装之后完成成功用户没有传过信息
    @Column(name = "zhong")
    public int zhong;// 游戏启动初始化
    @Column(name = "lishi")
    public int lishi;// 游戏是否启动历史
    @Column(name = "sanlei")
    public int sanlei;// 是否三类游戏
    @Column(name = "anzhuang")
    public int anzhuang;// 是否安装之后完成更新信息
    /**
     * The column is tuurl and the field is TuUrl, so column-based queries use tuurl.
     */
    @Column(name = "tuurl")
    public String TuUrl;// 图片
    /**
     * Stored under column Status, not under btnStatus.
     */
    @Column(name = "Status")
    public int btnStatus;
    @Column(name = "Collection")
    public int Collection;// 卡片的收藏状态
    @Column(name = "kaifang")
    public String kaifang;// 开发者
    /**
     * Not a column; it starts as an empty list, so screenshots can be added without a null check
     * and are serialized with the object.
     */
    public ArrayList<String > jietu = new ArrayList<>();// 截图
    public int first_discount;
    public String updateWord;
    public int appointment;
    public String discount;
    @Column(name = "progress")
    public long progress;
    public String time;
    @Column(name = "recommendStatus")
    public String recommendStatus;   // 返利折扣推荐
    @Column(name = "is_djj")
    public int is_djj;// 是否是断线机
    @Column(name = "game_type_name")
    public String game_type_name;//游戏分类名称
    public String first_publish;// 首服开服日
    public String renshu;
    public String spent;
    public String game_suffix;
    public String introduce; // 游戏简介
    public String kaifu;
    public int game_type;// 游戏类型
    public int gift; // 是否有礼包
    public String fanli;
    public float continue_discount;// 续充返利
}
