/*
 * Reacts to the close-system-dialogs broadcast only when its "reason" extra is "homekey", and then
 * tells the FloatManager singleton to stop floating.
 */
package com.brilanex.yutang.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brilanex.yutang.server.FloatManager;

/**
 * Registered by MCHFloatService for ACTION_CLOSE_SYSTEM_DIALOGS: when the Home key leaves the
 * app, the floating button is taken down.
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

    private static final String KEY_REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constants means a missing reason extra (null) just fails the test.
        // Other reasons, such as recent apps, are ignored.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra(KEY_REASON))) {
            FloatManager.getInstance().stopFloating(context);
        }
    }
}
