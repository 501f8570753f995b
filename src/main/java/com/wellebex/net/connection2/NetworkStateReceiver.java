/*
 * Broadcast receiver that reads the Wi-Fi and mobile network states and reports a code to its
 * owning connection: 1 when Wi-Fi is connected, 2 when only mobile is connected, and 0 when
 * neither is.
 */
package com.wellebex.net.connection2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 * Description:网络连接状态改变
 * 
 */
final class NetworkStateReceiver extends BroadcastReceiver {
	
	/** 网络连接连接管理器 */
	final NetworkConnection owner;

	/**
	 * 构造函数
	 * 
	 * @param networkConnection 网络连接连接管理器
	 */
	NetworkStateReceiver(NetworkConnection networkConnection) {
		super();
		this.owner = networkConnection;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
		// A missing NetworkInfo leaves the default DISCONNECTED, so an absent network type counts
		// as not connected.
		NetworkInfo.State wifiState = NetworkInfo.State.DISCONNECTED;
		// Types 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE.
		NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
		if (networkInfo != null) {
			wifiState = networkInfo.getState();
		}

		NetworkInfo.State mobileState = NetworkInfo.State.DISCONNECTED;
		networkInfo = connectivityManager.getNetworkInfo(0);
		if (networkInfo != null) {
			mobileState = networkInfo.getState();
		}

		// Wi-Fi takes precedence: with both connected, the first two tests fail and the third
		// reports 1.
		if (null != wifiState && null != mobileState && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {
			this.owner.onNetworkState(2);
		} else if (null != wifiState && null != mobileState && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {
			this.owner.onNetworkState(0);
		} else if (null != wifiState && NetworkInfo.State.CONNECTED == wifiState) {
			this.owner.onNetworkState(1);
		}
	}
}
