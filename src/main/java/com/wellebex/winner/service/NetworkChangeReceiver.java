package com.wellebex.winner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.winner.tools.Logger;

/**
 * Watches connectivity for the push connection. When the device loses its network the push
 * connection counts as not connected, so the message service connects again on its next start.
 */
final class NetworkChangeReceiver extends BroadcastReceiver {

    NetworkChangeReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        if (!online) {
            ConnectionManager.connected = false;
        }
        Logger.log("NetworkChangeReceiver", online ? "network available" : "network lost");
    }
}
