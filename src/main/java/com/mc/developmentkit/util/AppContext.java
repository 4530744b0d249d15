/*
 * Static holder for an application Context and a Handler bound to the main thread.
 */
package com.mc.developmentkit.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {

    private static Context context;
    private static Handler mainHandler;

    public static Context getContext(){
        return context;
    }


    static {
        // Created once at class load, so anything posted to this handler runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
