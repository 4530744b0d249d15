/*
 * Holds three public string values with no behavior.
 */
package com.mc.developmentkit.model;

public class AccountTriple {
	public String firstValue;
	public String thirdValue;
	public String secondValue;
}
