/*
 * Maps the local UserInfo table through xUtils annotations, one row per user keyed by the user id.
 */
package com.mc.developmentkit.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfo2 {

	/**
	 * The id is the primary key and is supplied by the app, not generated by the database.
	 */
	@Column(name = "id", isId = true, autoGen = false)
	public int id;

	@Column(name="nickname")
	public String nickname;
	
	@Column(name="icon")
	public String icon;

	@Column(name = "login")
	public int login;
	
	public String Ptb;
	
}
