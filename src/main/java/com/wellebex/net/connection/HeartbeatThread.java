/*
 * Runs a 500 ms loop that purges timed-out requests, pings the transport once per
 * ConnectionManager.timeoutMs, and pings again when a ping goes unanswered too long. The loop ends
 * when the transport is gone or closed, or when a ping has waited 15 s. It then drains the pending
 * queue and closes the transport: typed requests move to a retry list, or, when the alternate
 * connection is active, get an error response. An interrupt returns at once and skips that
 * cleanup.
 */
package com.wellebex.net.connection;

import java.util.LinkedList;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.net.error.ErrorMessages;
import com.wellebex.sdk.net.client.config.NetworkConfig;

/**
 * 心跳检测线程
 */
final class HeartbeatThread extends Thread {

	final ConnectionManager manager;

	HeartbeatThread(ConnectionManager connectionmanager) {
		super();
		manager = connectionmanager;
	}

	@Override
	public final void run() {
		ConnectionManager.resetDelayMultiplier(manager);
		ConnectionManager.resetRetryDelay(manager);

		/**
		 * tick超时时间
		 */
		int tickDuration = manager.timeoutMs;

		// tickDuration starts equal to timeoutMs, so the first pass sends a ping immediately.
		do {
			if (manager.transport == null || manager.transport.isClosed())
				break;

			// 清除超时的请求
			ConnectionManager.removeTimedOutRequests(manager);

			long pingTime = System.currentTimeMillis();

			// 到达间隔时发送ping
			if (tickDuration >= manager.timeoutMs) {
				tickDuration = 0;
				manager.pingSentTime = pingTime;
				manager.transport.send(-1, ConnectionManager.CODE_PRIMARY);
			}

			// ping等待超时的情况的处理
			long pingRespondSentDuration = pingTime - manager.pingSentTime;
			// The wait limit is 3000 ms until retryDelay is non-zero and delayMultiplier reaches
			// 5. After that it is 1000 + retryDelay + send interval; for example, retryDelay 2000
			// and interval 500 give 3500 ms. Once over the limit, this block sends another ping on
			// every 500 ms tick until pingSentTime changes or 15 s pass.
			if (manager.pingSentTime > 0 && pingRespondSentDuration > 0
					&& pingRespondSentDuration > (manager.retryDelay == 0 || manager.delayMultiplier < 5 ? 3000
							: (1000 + manager.retryDelay + NetworkConfig.getInstance().getSendInterval()))) {
				// 超过15秒仍无响应则结束检测
				if (pingRespondSentDuration >= 15000L) {
					break;
				} else {
					manager.transport.send(-1, ConnectionManager.CODE_PRIMARY);
				}
			}

			// sleep to next tick
			tickDuration += 500;
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e) {
				ThrowableExtension.printStackTrace(e);
				return;
			}
		} while (true);

		if (manager.transport != null) {
			// make request resend queue
			manager.retryRequests = new LinkedList<PendingRequest>();
			synchronized (manager.pendingRequests) {
				while (manager.pendingRequests.size() > 0) {
					PendingRequest pendingrequest = manager.pendingRequests.removeFirst();
					// Requests of type 0 are removed from the queue without being retried or
					// answered.
					if (pendingrequest.request.getType() != 0) {
						if (!manager.alternateActive) {
							manager.retryRequests.add(pendingrequest);
						} else {
							// make an error response
							if (!pendingrequest.done) {
								MessageAccessor responseAccessor = MessageAccessor.class
										.cast(pendingrequest.response);
								responseAccessor.setInt("7", 1);
								responseAccessor.setStringField("-10300", ErrorMessages.getErrorMessage(-10200));
								if (pendingrequest.listener != null) {
									pendingrequest.listener.onResponse(pendingrequest.response);
								}
							}
						}
					}
				}
			}
			manager.transport.close();
		}
	}
}
