// Stand-in for PermissionX's ExplainScope: explains why the denied permissions are needed, then asks again.
package com.permissionx.guolindev.request;

import java.util.List;

public class ExplainScope {
    private final PermissionBuilder builder;

    ExplainScope(PermissionBuilder builder) { this.builder = builder; }

    public void showRequestReasonDialog(final List<String> permissions, String message, String positiveText) {
        // Also shows a cancel button, which the library's three-argument form leaves out.
        builder.showDialog(message, positiveText, new Runnable() {
            @Override
            public void run() {
                builder.requestAgain(permissions);
            }
        });
    }
}
