/*
 * Resolves the app's download, image and db folders under the external files directory, or under
 * internal storage when that is missing, and creates each folder on first use. init stores the
 * application context and touches all three folders once so they exist early. Each getter calls
 * dir again and returns the same path.
 */
package com.brilanex.Tools;

import android.content.Context;

import org.xutils.x;

import java.io.File;

/**
 * The app's folders: downloaded APKs, images and the database.
 */
public class StorageUtils {
    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept instead of the passed one, so the static field never
        // holds an Activity.
        appContext = context.getApplicationContext();
        getDownloadDir();
        getImageDir();
        getDbDir();
    }

    public static File getDownloadDir() {
        return dir("download");
    }

    public static File getImageDir() {
        return dir("image");
    }

    public static File getDbDir() {
        return dir("db");
    }

    private static File dir(String name) {
        // Before init runs, the xUtils application context is used, so the getters still work if
        // init was never called.
        Context context = appContext != null ? appContext : x.app();
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory takes its place.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
