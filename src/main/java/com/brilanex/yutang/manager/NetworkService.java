/*
 * Runs a connectivity receiver for as long as the service lives. onCreate registers it and
 * onDestroy unregisters it. Each broadcast reads the active network and shows a toast when there
 * is none or when it is not Wi-Fi. onBind returns null, so the service can only be started and
 * stopped, not bound.
 */
package com.brilanex.yutang.manager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.mc.developmentkit.util.ToastUtils;

/**
 * Network notice (the "wangluo" switch in settings): while running, tells the user when the
 * connection changes to mobile data or is lost.
 */
public class NetworkService extends Service {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated as no network, so the not-connected toast
            // shows instead of a NullPointerException.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                ToastUtils.showToast("网络未连接");
            } else if (info.getType() != ConnectivityManager.TYPE_WIFI) {
                // Any connected type other than Wi-Fi gets the mobile-data toast, not only
                // cellular. A Wi-Fi connection shows nothing.
                ToastUtils.showToast("当前使用移动网络，非WiFi");
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the receiver does not
        // outlive the service.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
