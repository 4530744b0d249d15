/*
 * Holds a single public token string.
 */
package com.mc.developmentkit.model;

public class SessionToken {
	public String token;
}
