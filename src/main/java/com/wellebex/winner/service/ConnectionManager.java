/*
 * Holds one process-wide push connection in static fields. It offers blocking setup, teardown,
 * push sending and result polling, and subscription and receipt messages. connect() starts the
 * connection and blocks on lock until ConnectionListener reports a state. It then registers a
 * connectivity receiver and starts NetworkManager over that connection. subscribe() and
 * sendReceipt() write key-value packets directly onto the connection. disconnect() clears the
 * connection and the receiver so that connect() can run again.
 */
package com.wellebex.winner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.Connection;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.network.NetworkManager;
import com.wellebex.network.exception.NetworkException;
import com.wellebex.network.exception.PushException;
import com.wellebex.network.request.PushRequest;
import com.wellebex.network.push.PushConnection;
import com.wellebex.network.push.PushCallback;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 推送连接的管理类
 */
public final class ConnectionManager {
	/**
	 * Written by ConnectionListener before it signals lock, and read by connect() after the wait.
	 */
	static boolean connected;
	static boolean callbackDone;
	private static Context context;
	private static PushConnection session;
	private static Connection connection;
	private static BroadcastReceiver networkReceiver;
	/**
	 * Passed as the second RequestPacket argument for subscriptions; sendReceipt passes 731009 in
	 * that position.
	 */
	private static int protocolFlags = 731008;
	private static int protocolVersion = 100; 
	/**
	 * A zero-length array used only as a monitor shared with ConnectionListener.
	 */
	static byte[] lock = new byte[0];

	/**
	 * 建立推送连接（同步）
	 */
	public static boolean connect(String address, Context c) {
		connected = false;
		// 如果推送地址存在并且字符串长度大于0 并且推送连接为空
		if ((address != null) && (address.length() > 0) && (connection == null)) {
			try {
				String[] parts = address.split(":");
				// 只配置了ip和端口时，拼装成 ip:端口:端口:端口:端口 的格式
				if (parts.length > 0 && parts.length < 3){
					StringBuffer sb = new StringBuffer();
					address = sb.append(parts[0]).append(":").append(parts[1]).append(":").
							append(parts[1]).append(":").append(parts[1]).append(":").append(parts[1]).toString();
				}
				
				List<ServerAddress> addressList = new ArrayList<ServerAddress>();
				ServerAddress serverAddress = new ServerAddress(address);
				addressList.add(serverAddress);
				serverAddress.setPassword(StringUtils.getDefaultPassword());
				serverAddress.setUsername(StringUtils.getDefaultUsername());
				connection = new com.wellebex.net.connection.ConnectionManager();
				connection.disableMarkId();
				connection.setPrimaryAddresses(addressList);
	            connection.setConnectionType(1);
	            NetworkConfig.getInstance().setContext(c.getApplicationContext());//设置配置类的上下文
				connection.setStateListener(new ConnectionListener());     //设置连接状态监听
				// Cleared before startConnection so that the wait below can tell whether the
				// listener has already answered.
				callbackDone = false;
				connection.startConnection();
				// 等待连接状态回调
				synchronized(lock){
					// Waits only once. If the thread is interrupted, the flow continues with
					// whatever value connected holds.
					if(!callbackDone){
						try {
							lock.wait();
						} catch (InterruptedException e1) {
							ThrowableExtension.printStackTrace(e1);
						}	
					}
				}
				if(!connected){
					return connected;
				}
				// The context is kept only after a successful connection, because disconnect()
				// needs it to unregister the receiver.
				context = c;
				// Registered only once; later successful connects reuse the existing receiver.
				if(networkReceiver == null){
					networkReceiver = new NetworkChangeReceiver();
					c.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
				}
				try {
					// 启动推送通道
					NetworkManager.start(connection);
				} catch (NetworkException e) {
					// A failure to start the push channel makes the result false even though the
					// connection reported success.
					connected = false;
					ThrowableExtension.printStackTrace(e);
				}
				return connected;
			} catch (ConnectionException e) {
				ThrowableExtension.printStackTrace(e);
				return false;
			}
		}
		return false;
	}
	
	/**
	 * 使用推送进行通信
	 */
	public static int send(String address, PushRequest request, PushCallback callback) throws PushException{
		// Each call replaces the shared session, so query() polls the session created by the most
		// recent send().
		session = NetworkManager.connect(address, callback);
		return session.send(request);
	}

	/**
	 * 轮循推送结果
	 */
	public static int query(int sessionId) {
		if ((session != null) && (sessionId > 0))
			try {
				return session.query(sessionId);
			} catch (PushException e) {
				ThrowableExtension.printStackTrace(e);
			}
		// Returns -1 when no send() has created a session, when sessionId is zero or negative, or
		// when the query throws.
		return -1;
	}

	public static void disconnect() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
			if(networkReceiver != null && context != null){
				try {
					// Unregister failures are ignored so that teardown still finishes.
					context.unregisterReceiver(networkReceiver);
				} catch (Exception e) {
				}
				networkReceiver = null;
			}
		}
		// Runs even when no connection exists.
		NetworkManager.stop();
	}
	
	/**
	 * 发送订阅信息
	 */
	public static void subscribe(Map<String,String> subscribeMap){
		ResponseMessage response = new KeyValueMessage();
		Iterator<String> i = subscribeMap.keySet().iterator();
		// Each map entry becomes one string field. An empty map sends a packet with no fields.
		RequestPacket packet = new RequestPacket(protocolVersion, protocolFlags);
		while(i.hasNext()){
			String mKey = i.next();
			packet.putString(mKey, subscribeMap.get(mKey));
		}
		response.setPacket(packet);
		// connection is used without a null check, so this needs a prior successful connect().
		connection.sendRequest(response);
	}

	/**
	 * Sends a push receipt (731009) with the given fields, e.g. push_user_gate_id and
	 * push_receipt_status. Nothing is sent without a push connection.
	 */
	public static void sendReceipt(Map<String, String> receipt) {
		if (connection == null || receipt == null) {
			return;
		}
		RequestPacket packet = new RequestPacket(protocolVersion, 731009);
		for (Map.Entry<String, String> e : receipt.entrySet()) {
			packet.putString(e.getKey(), e.getValue());
		}
		ResponseMessage response = new KeyValueMessage();
		response.setPacket(packet);
		connection.sendRequest(response);
	}
}
