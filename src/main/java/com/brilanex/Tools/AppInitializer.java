/*
 * Holds one instance created when the class loads, and its init passes the Application to
 * StorageUtils.init, so it must run once before any storage is used.
 */
package com.brilanex.Tools;

import android.app.Application;

/**
 * Start-up work of the app's own helpers.
 */
public class AppInitializer {
    private static final AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    /** The folders must exist before the welcome screen writes to the database. */
    public void init(Application application) {
        StorageUtils.init(application);
    }
}
