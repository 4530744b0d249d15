/*
 * The logged-in user row in the xUtils table LoginUser. Its columns carry the account and profile,
 * three tokens, the balance and points, and real-name and age data.
 */
package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The logged-in user. The app keeps a single row with id 1 (the dev kit's UserInfo2 has the table "UserInfo").
 */
@Table(name = "LoginUser")
public class UserInfo {
    /**
     * autoGen false, so the row key is the id the code sets, such as 1.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "account")
    public String account;
    @Column(name = "nickname")
    public String nickname;
    @Column(name = "tou")
    public String tou;// head_img
    @Column(name = "token")
    public String token;
    @Column(name = "h5_token")
    public String h5_token;
    @Column(name = "update_token")
    public String update_token;
    /**
     * balance and jifen are text, so arithmetic needs parsing first.
     */
    @Column(name = "balance")
    public String balance;
    @Column(name = "jifen")
    public String jifen;// point
    @Column(name = "phone")
    public String phone;
    @Column(name = "sex")
    public int sex;
    @Column(name = "idcard")
    public String idcard;
    @Column(name = "real_name")
    public String real_name;
    /**
     * age_status and sex are ints that read 0 when never set.
     */
    @Column(name = "age_status")
    public int age_status;
    /**
     * Parse this before comparing, because as text "900" sorts after "1000".
     */
    @Column(name = "box_login_time")
    public String box_login_time;// seconds, as text
}
