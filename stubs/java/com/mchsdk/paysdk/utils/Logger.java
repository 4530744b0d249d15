// Stand-in for the mchsdk pay SDK's logger (com.mchsdk.paysdk.utils.Logger): one logger for the app, over android.util.Log.
package com.mchsdk.paysdk.utils;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void log(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void print(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void verbose(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void error(String tag, String msg, Throwable tr) { Log.e(tag, String.valueOf(msg), tr); }
}
