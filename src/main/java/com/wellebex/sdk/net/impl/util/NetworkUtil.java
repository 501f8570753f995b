/*
 * Network helpers. isNetworkAvailable checks the active connection through the system
 * ConnectivityManager. startRequests probes each server address on its own ConnectionManager and
 * thread; the probes share two id-keyed maps that the callbacks use to match replies and time
 * them. Results arrive later through the SendCallback, and startRequests itself returns
 * immediately.
 */
package com.wellebex.sdk.net.impl.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import java.util.List;

import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.net.connection.ConnectionManager;

/**
 * 网络工具(负责网络的连通性测试等辅助功能)
 */
public final class NetworkUtil {

	/**
	 * 判断手机是否联网
	 * 
	 * @return false 网络不通, true 网络通畅
	 */
	public static boolean isNetworkAvailable() {
		// With no Context in NetworkConfig, the check reports false.
		boolean isConnected = false;
		Context context = NetworkConfig.getInstance().getContext();

		// true为网络正常，false为网络中断
		if (context != null) {
			// 获取手机上的网络状态的管理对象
			ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// 无法获取网络管理对象时视为网络不通
			if (cmgr == null) {
				return false;
			}

			// 获取当前正在使用的网络连接信息
			NetworkInfo netInfo = cmgr.getActiveNetworkInfo();

			// 如果没有连接，既表示网络不通
			if (netInfo == null) {
				return false;
			}

			isConnected = netInfo.isConnected();
		}
		return isConnected;
	}

	/**
	 * 按照指定的服务列表进行连接测试
	 * 
	 * @param addressList
	 *            测试的地址列表
	 * @param callback
	 *            测试的结果回调
	 */
	public static void startRequests(List<ServerAddress> addressList, SendCallback callback) {

		// 设定合法性检查
		if (addressList == null || callback == null) {
			// Null input returns without any callback.
			return;
		}

		SparseArray<ServerAddress> sendedRequests = new SparseArray<ServerAddress>();
		SparseArray<Long> requestsStartTimes = new SparseArray<Long>();

		// 每个地址使用独立的连接进行测试
		for (int index = 0; index < addressList.size(); index++) {
			ServerAddress address = addressList.get(index);
			// Every address gets a fresh manager, so the probes do not share a transport with the
			// connection built by ConnectionHolder.
			ConnectionManager connection = new ConnectionManager();

			connection.disableMarkId();

			RequestThread thread = new RequestThread(connection, address, sendedRequests, requestsStartTimes, callback);
			thread.start();
		}
	}
}
