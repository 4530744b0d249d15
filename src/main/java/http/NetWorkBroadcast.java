/*
 * Checks the action first, so any other intent is ignored. It then asks ConnectivityManager for
 * the active network. A missing manager, no active network and a network that is not connected all
 * lead to the same toast through ToastUtils. A connected network shows nothing.
 */
package http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mc.developmentkit.util.ToastUtils;

/**
 * Connectivity change receiver: tells the user when the network is lost.
 */
public class NetWorkBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtils.showToast("网络未连接");
        }
    }
}
