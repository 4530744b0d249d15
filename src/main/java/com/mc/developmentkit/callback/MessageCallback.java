/*
 * Callback contract that delivers one string message to the implementer.
 */
package com.mc.developmentkit.callback;

public interface MessageCallback {
	void onMessage(String message);
}
