/*
 * Plain holder for one small account, with its main account, its game, its server and its role;
 * the fields are public and there are no accessors.
 */
package com.brilanex.bean;

/**
 * Small account (xiaohao) of a game.
 */
public class XiaohaoBean {
    public String xiaohao_account;
    public String main_account; // "depend_account"
    public int gameid; // "game_id"
    public String gamename; // "game_name"
    public String icon; // "path"
    public int serverid; // "server_id"
    public String servername; // "server_name"
    public String rolename; // "role_name"
    public int rolelevel; // "role_level"
}
