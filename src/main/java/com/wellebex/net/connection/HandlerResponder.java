/*
 * Delivers each response to a Handler. With auto-reconnect on, it posts a Message to the handler's
 * looper. Otherwise it hands the response to TaskExecutor's thread pool, where MessageTask calls
 * handleMessage directly on a pool thread.
 */
package com.wellebex.net.connection;

import android.os.Handler;
import android.os.Message;

import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.impl.util.TaskExecutor;

/**
 * 通过Handler分发应答消息
 */
public final class HandlerResponder extends ResponseListener {

	/**
	 * 消息响应处理的Handler
	 */
	public Handler handler = null;

	@Override
	public final void onResponse(ResponseMessage response) {
		boolean enableAutoReconnection = NetworkConfig.getInstance().isAutoReconnect();
		if (enableAutoReconnection) {
			// A null handler drops the response here; on the pool path, MessageTask does the same
			// null check.
			if (handler != null) {
				Message msg = new Message();
				msg.obj = response;
				handler.sendMessage(msg);
			}
		} else {
			TaskExecutor.getInstance();
			TaskExecutor.submit(handler, response);
		}
	}
}
