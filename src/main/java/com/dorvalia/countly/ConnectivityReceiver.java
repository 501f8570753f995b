/*
 * Listens for connectivity changes on behalf of the upload service and decides whether queued
 * analytics may be sent now. Each broadcast reads the active network, classes it as "none", "2g",
 * "3g", "4g" or "wife", and compares that result with the policy name the service loaded from
 * shared preferences. The outcome is written into the service's sendable flag, which the periodic
 * upload task reads before each send, so this receiver is the code shown that switches uploading
 * on and off.
 */
package com.dorvalia.countly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

final class ConnectivityReceiver extends BroadcastReceiver {

	final NetworksCountlyService service;

	private ConnectivityReceiver(NetworksCountlyService networksCountlyService) {
		this.service = networksCountlyService;
	}

	/**
	 * The byte parameter is ignored; this overload only forwards to the private constructor, and
	 * the service calls it with (byte) 0.
	 */
	ConnectivityReceiver(NetworksCountlyService networksCountlyService, byte b) {
		this(networksCountlyService);
	}

	/**
	 * 网络监听，当网络状态发生改变的时候，就会立刻的执行方法。 <br>
	 * 根据本地参数 service.sendable [Strategy 见NetworkPolicy.java]
	 * <li>为TRUE	: 允许立刻发送网络数据
	 * <li>FALSE		: 只在后台接收数据
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {

		// 获取所有连接网络
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when nothing is connected, so net stays "none" and both
		// type checks below are skipped.
		NetworkInfo info = manager.getActiveNetworkInfo();

		String net = "none";
		// Mobile subtypes not listed here fall through the empty default and leave net as "none".
		if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
			switch (info.getSubtype()) {
			// 2g
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				net = "2g";
				break;
			// 3g
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				net = "3g";
				break;
			// 4G
			case TelephonyManager.NETWORK_TYPE_LTE:
				net = "4g";
				break;
			default:
			}
		}
		// Wi-Fi is checked separately and sets the literal "wife", the exact string the policy
		// check below compares against.
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			net = "wife";
		}

		final String networkPolicy = service.networkPolicy;
		final String policy = NetworkPolicy.WHOLE_NETWORK.name();
		final String wifeWolicy = NetworkPolicy.WIFE_ONLY.name();
		// 选择网络连接后，策略的选择：
		// 1、是否允许wife_only
		if (networkPolicy.equals(policy)
				|| (networkPolicy.equals(wifeWolicy) 
						&& net.equals("wife"))) {
			// WHOLE_NETWORK allows sending on any result, "none" included; WIFE_ONLY allows it
			// only when net is "wife"; any other case, e.g. WIFE_ONLY while on "4g", clears the
			// flag.
			service.sendable = true;
		} else {
			service.sendable = false;
		}

		NetworksCountlyService.log("NetworksCountlyService",
				"change sendable : " + service.sendable);
	}

}
