/*
 * Connection-state listener for one probe thread. On a successful connect, it records the target
 * address and start time under the new message's id and sends a small test request, which
 * ResponseCallback answers. On failure, it reports an address straight to the SendCallback and
 * disconnects.
 */
package com.wellebex.sdk.net.impl.util;

import java.util.List;

import com.wellebex.net.connection2.Connection;
import com.wellebex.net.connection2.ConnectionStateListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;

final class RequestCallback implements ConnectionStateListener {

	final RequestThread parent;

	RequestCallback(RequestThread requestthread) {
		super();
		parent = requestthread;
	}

	@Override
	public final void onResult(Connection connection, boolean succeeded) {
		if (succeeded) {
			// Both maps are keyed by this message's id, so ResponseCallback can find the address
			// and the start time from the reply.
			ResponseMessage message = new KeyValueMessage();
			// 记录请求地址
			parent.pendingRequests.put(message.getId(), parent.server);
			// 记录请求开始时间
			parent.startTimes.put(message.getId(), System.currentTimeMillis());
			// 设置请求内容
			RequestPacket requestPacket = new RequestPacket(104, 203);
			requestPacket.getResultSet().setBlank("test");
			requestPacket.getResultSet().addRow();
			requestPacket.getResultSet().setString(1, "test");

			// 打包到请求消息中
			message.setPacket(requestPacket);

			NetworkConfig networkConfig = NetworkConfig.getInstance();
			// Clears the channel name on the shared NetworkConfig, which LoginTask reads for its
			// markid extra.
			networkConfig.setChannelName(null);

			// 调用网络适配器进行请求发送
			parent.session.sendWithListener(message, new ResponseCallback(this));
		} else {
			List<ServerAddress> serverAddresses;
			// RequestThread fixes action at 1, so the primary list is used. Its first address is
			// reported with duration 0 and flag true; ResponseCallback likewise passes true when a
			// reply carries a non-zero error number.
			if (1 == parent.action) {
				serverAddresses = connection.getPrimaryAddresses();
			} else if (3 == parent.action) {
				serverAddresses = connection.getAlternateAddresses();
			} else if (4 == parent.action) {
				serverAddresses = connection.getSpecialAddresses();
			} else {
				serverAddresses = connection.getPrimaryAddresses();
			}

			// 回调告知
			parent.callback.onSent(serverAddresses.get(0), 0L, true);

			// 请求失败，断开连接
			parent.session.disconnect();
		}
	}

	@Override
	public final void onCancel() {
	}
}
