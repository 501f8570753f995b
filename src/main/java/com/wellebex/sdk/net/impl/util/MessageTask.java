/*
 * Runnable that hands a response to a Handler by calling handleMessage directly, so the handler
 * code runs on the executing thread rather than the handler's looper; a null handler does nothing.
 */
package com.wellebex.sdk.net.impl.util;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class MessageTask implements Runnable {

	private Handler handler;

	private ResponseMessage payload;

	public MessageTask(Handler handler, ResponseMessage payload) {
		this.handler = handler;
		this.payload = payload;
	}

	@Override
	public void run() {
		if (null != handler) {
			Message msg = new Message();
			msg.obj = payload;
			handler.handleMessage(msg);
		}
	}
}
