/*
 * Holds a numeric code and a message string as public fields.
 */
package com.mc.developmentkit.model;

public class ApiResult {
	public int code;
	public String msg;
}
