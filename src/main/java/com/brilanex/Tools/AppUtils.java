/*
 * Reads package data through PackageManager: the app's own version name, whether some package is
 * installed, that package's launch intent, and the package name inside an APK file that is not
 * installed yet. formatSize turns byte counts into labels for these screens. Every method is
 * static and keeps no state. A NameNotFoundException is caught inside each method and becomes an
 * empty, false or null result rather than reaching the caller.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Package helpers for the download manager and the version label.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The version label gets an empty string rather than null when the package lookup
            // fails.
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity; in that case nothing
        // is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets this start from a context that is not an activity, such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Package name of an APK file, or null when it can't be read. */
    public static String getApkPackageName(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    /** Bytes as B, KB, MB or GB with two decimals, e.g. 1572864 gives "1.50MB"; none at all is "0KB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size == 0 ? "0KB" : size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // 1572864 / 1024 is 1536 (KB), still at least 1024, so it is divided again to 1.5 (MB).
        // The loop stops at GB, so 2 TB prints as "2048.00GB".
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        // Locale.US keeps the decimal point a dot whatever the device language is.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
