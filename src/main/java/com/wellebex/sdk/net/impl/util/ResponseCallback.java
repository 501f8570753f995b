/*
 * Handles the reply to a probe request. For a known message id, it measures the round-trip time
 * from the stored start, records the server's remote address on success, and reports to the
 * SendCallback. In every case it disconnects the probe session.
 */
package com.wellebex.sdk.net.impl.util;

import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.sdk.net.app.packet.RequestPacket;

final class ResponseCallback extends ResponseListener {

	final RequestCallback parent;

	ResponseCallback(RequestCallback requestcallback) {
		super();
		parent = requestcallback;
	}

	@Override
	public final void onResponse(ResponseMessage responseMessage) {
		// 查询是否存在对应的服务地址
		if (parent.parent.pendingRequests.indexOfKey(responseMessage.getId()) >= 0) {
			// 查询请求的目标地址
			ServerAddress server = parent.parent.pendingRequests.get(responseMessage.getId());

			// Clears the shared channel name here too, as RequestCallback does before sending.
			NetworkConfig networkConfig = NetworkConfig.getInstance();
			networkConfig.setChannelName(null);

			// 计算请求和响应的时间差
			long duration = System.currentTimeMillis() - parent.parent.startTimes.get(responseMessage.getId());
			// 获取返回标志(非0表示失败)
			int resultCode = responseMessage.getErrorNo();
			// duration is now minus the stored start; for example, a request started at 1000 ms
			// and answered at 1250 ms gives 250. The flag passed on is true exactly when the error
			// number is non-zero, so error 0 takes the branch that records the remote address.
			boolean succeeded = resultCode != 0;
			if (!succeeded) {
				// 记录应答中的远端地址
				String remoteAddress = new RequestPacket(responseMessage.getPayload()).getString("remote_address");
				server.setRemoteAddress(remoteAddress);
			}
			parent.parent.callback.onSent(server, duration, succeeded);
		}

		// Runs even for ids not in the map, so any reply ends the probe.
		parent.parent.session.disconnect();
	}
}
