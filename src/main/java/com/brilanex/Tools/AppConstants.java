/*
 * Holds a shared default size of 8 that any code can change.
 */
package com.brilanex.Tools;

public class AppConstants {
	public static int defaultSize = 8;
}
