package com.wellebex.network.session;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 收到的推送消息队列：网络线程放入，推送分发线程取出
 */
public final class MessageCache<T> {

	private final LinkedBlockingQueue<T> queue = new LinkedBlockingQueue<T>();

	public final void add(T message) {
		if (message != null) {
			queue.offer(message);
		}
	}

	/**
	 * 取出最早的一条，最多等待timeout毫秒，没有时返回null
	 */
	public final T poll(long timeout) {
		try {
			return queue.poll(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			return null;
		}
	}

	public final void clear() {
		queue.clear();
	}
}
