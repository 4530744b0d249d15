// Stand-in for PermissionX's ForwardScope: sends the user to the app's settings for permanently denied permissions
// and checks them again when the user comes back.
package com.permissionx.guolindev.request;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public class ForwardScope {
    private final PermissionBuilder builder;

    ForwardScope(PermissionBuilder builder) { this.builder = builder; }

    public void showForwardToSettingsDialog(List<String> permissions, String message, String positiveText) {
        // Also shows a cancel button here, which the library's three-argument dialog leaves out.
        builder.showDialog(message, positiveText, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", builder.activity.getPackageName(), null));
                builder.forwardToSettings(intent);
            }
        });
    }
}
