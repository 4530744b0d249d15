package com.brilanex.bean;

/**
 * A plain holder for one entry; every field stays null or 0 until it is set.
 */
public class Kaifu {
    public String gico;// 游戏的图片
    public String gname;// 游戏名字
    public int game_id;// 游戏id
    public String gtype;// 游戏类别
    public String time;// 游戏的开服时间
    public String qufu;// 区服
    public String game_suffix;// 游戏后缀
    public String xiangqing;// 详情
    public String tag;// 游戏标签
}
