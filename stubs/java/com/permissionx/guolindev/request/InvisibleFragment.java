// Stand-in for PermissionX's InvisibleFragment: a view-less support Fragment that makes the permission request and
// passes the answer back to the PermissionBuilder.
package com.permissionx.guolindev.request;

import android.support.v4.app.Fragment;

public class InvisibleFragment extends Fragment {
    private static final int REQUEST_CODE = 1;
    private PermissionBuilder builder;

    void request(PermissionBuilder builder, String[] permissions) {
        this.builder = builder;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && builder != null) builder.onRequestResult(permissions, grantResults);
    }
}
