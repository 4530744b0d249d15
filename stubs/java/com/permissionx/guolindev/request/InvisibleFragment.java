// Stand-in for PermissionX's InvisibleFragment: a view-less support Fragment that makes the permission request and
// passes the answer back to the PermissionBuilder; it also opens the settings page and reports the user's return.
package com.permissionx.guolindev.request;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class InvisibleFragment extends Fragment {
    private static final int REQUEST_CODE = 1;
    private static final int SETTINGS_CODE = 2;
    private PermissionBuilder builder;

    void request(PermissionBuilder builder, String[] permissions) {
        this.builder = builder;
        requestPermissions(permissions, REQUEST_CODE);
    }

    void openSettings(PermissionBuilder builder, Intent intent) {
        this.builder = builder;
        startActivityForResult(intent, SETTINGS_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SETTINGS_CODE && builder != null) builder.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && builder != null) builder.onRequestResult(permissions, grantResults);
    }
}
