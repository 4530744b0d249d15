// Stand-in for PermissionX (support-library FragmentActivity): runtime permission requests, see PermissionBuilder.
package com.permissionx.guolindev;

import android.support.v4.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.Arrays;

public class PermissionX {
    private final FragmentActivity activity;

    private PermissionX(FragmentActivity activity) { this.activity = activity; }

    public static PermissionX init(FragmentActivity activity) { return new PermissionX(activity); }

    public PermissionBuilder permissions(String... permissions) {
        return new PermissionBuilder(activity, Arrays.asList(permissions));
    }
}
