/*
 * Callback contract that passes one string result back to the implementer.
 */
package com.mc.developmentkit.callback;

public interface ResultCallback {
	void onResult(String result);
}
