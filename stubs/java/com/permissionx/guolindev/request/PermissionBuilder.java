// Stand-in for PermissionX's PermissionBuilder: asks the Activity for the permissions still missing (through an
// invisible support Fragment), offers the explain and settings dialogs for denials, and reports the result (after the
// settings page, once the user is back).
package com.permissionx.guolindev.request;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionBuilder {
    private static final String FRAGMENT_TAG = "InvisibleFragment";
    final FragmentActivity activity;
    private final List<String> permissions;
    private ExplainReasonCallbackWithBeforeParam explainCallback;
    private ForwardToSettingsCallback forwardCallback;
    private RequestCallback requestCallback;
    private boolean explained;

    public PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public PermissionBuilder onExplainRequestReason(ExplainReasonCallbackWithBeforeParam callback) {
        this.explainCallback = callback;
        return this;
    }

    public PermissionBuilder onForwardToSettings(ForwardToSettingsCallback callback) {
        this.forwardCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        this.requestCallback = callback;
        requestAgain(permissions);
    }

    void requestAgain(List<String> wanted) {
        List<String> missing = new ArrayList<>();
        for (String p : wanted) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            finish();
            return;
        }
        fragment().request(this, missing.toArray(new String[0]));
    }

    /** Opens the app's settings page; the permissions are checked again when the user comes back. */
    void forwardToSettings(Intent settings) {
        fragment().openSettings(this, settings);
    }

    private InvisibleFragment fragment() {
        InvisibleFragment fragment = (InvisibleFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Called with the Activity's answer to a request. */
    void onRequestResult(String[] asked, int[] results) {
        List<String> denied = new ArrayList<>(), permanent = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) continue;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, asked[i])) denied.add(asked[i]);
            else permanent.add(asked[i]);
        }
        // The explain callback runs at most once per request here; later denials go straight to
        // the settings dialog or the result, whereas the library calls it again after each denial.
        if (!denied.isEmpty() && explainCallback != null && !explained) {
            explained = true;
            explainCallback.onExplainReason(new ExplainScope(this), denied, false);
        } else if (!permanent.isEmpty() && forwardCallback != null) {
            forwardCallback.onForwardToSettings(new ForwardScope(this), permanent);
        } else {
            finish();
        }
    }

    void showDialog(String message, String positiveText, final Runnable onPositive) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositive.run();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /** Reports which of the permissions are granted now. */
    void finish() {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
            else denied.add(p);
        }
        requestCallback.onResult(denied.isEmpty(), granted, denied);
    }
}
