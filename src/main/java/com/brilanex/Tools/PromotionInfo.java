/*
 * Reads the manifest meta-data once, in the constructor, and answers both promoter fields from
 * that Bundle. Values are turned into text with String.valueOf, so a number written in the
 * manifest comes back as its decimal string.
 */
package com.brilanex.Tools;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.xutils.x;

/**
 * The promoter (channel) the app was packaged for, from the manifest's meta-data
 * "promote_id" and "promote_account"; "0" and "" when it was packaged for none.
 */
public class PromotionInfo {
    private final Bundle metaData;

    public PromotionInfo() {
        Bundle data = null;
        try {
            ApplicationInfo info = x.app().getPackageManager()
                    .getApplicationInfo(x.app().getPackageName(), PackageManager.GET_META_DATA);
            data = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to an empty Bundle when the lookup fails or there is no meta-data, so the
        // getters return their defaults instead of meeting null.
        metaData = data != null ? data : new Bundle();
    }

    public String getPromoteId() {
        // Uses get, not getString, because a numeric value is stored as an Integer and getString
        // would return null for it.
        Object value = metaData.get("promote_id");
        return value != null ? String.valueOf(value) : "0";
    }

    public String getPromoteAccount() {
        Object value = metaData.get("promote_account");
        return value != null ? String.valueOf(value) : "";
    }
}
