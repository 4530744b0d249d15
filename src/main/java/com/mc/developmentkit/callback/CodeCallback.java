/*
 * Callback contract that hands a single integer code to its implementer.
 */
package com.mc.developmentkit.callback;

public interface CodeCallback {
	void onCode(int code);
}
