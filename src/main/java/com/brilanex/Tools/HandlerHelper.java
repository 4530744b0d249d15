/*
 * Gives screens a Handler subclass bound to the main looper, so replies sent from any thread are
 * handled on the UI thread.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class HandlerHelper {

    /**
     * Handler for a screen's replies, run on the main thread. Fragments build it in field
     * initialisers, before they have their activity, so the activity may be null; every message is
     * still delivered to handleMessage.
     */
    public static class ActivityHandler extends Handler {
        public ActivityHandler(Activity activity) {
            super(Looper.getMainLooper());
        }
    }
}
