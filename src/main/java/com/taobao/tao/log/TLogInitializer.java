/*
 * An eagerly built singleton that stores the context given to init and owns one TLogMonitor for
 * the whole module. getContext returns null until init has run. init keeps getApplicationContext,
 * so no activity is held, and a null argument throws there.
 */
package com.taobao.tao.log;

import android.content.Context;

import com.taobao.tao.log.monitor.TLogMonitor;

/**
 * Entry of the remote-log module: holds the application context and the stage monitor.
 */
public class TLogInitializer {
    private static final TLogInitializer instance = new TLogInitializer();

    private final TLogMonitor tLogMonitor = new TLogMonitor();
    private Context context;

    public static TLogInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public TLogMonitor gettLogMonitor() {
        return tLogMonitor;
    }
}
