package com.wellebex.network.transport;

import android.util.SparseArray;

import com.wellebex.network.session.SessionManager;

/**
 * 推送通道心跳线程：每隔一段时间为每个已打开的通道发一次心跳（620704），
 * 服务端据此保留通道；心跳的应答由PushHandler丢弃。
 */
public final class Heartbeat extends Thread {

	/** 心跳间隔（毫秒） */
	private static final long INTERVAL = 30000L;

	public volatile boolean running;

	private final SparseArray<Request> requests = new SparseArray<Request>();

	public Heartbeat() {
		super("push_heartbeat");
		setDaemon(true);
		this.running = true;
	}

	/**
	 * 登记需要心跳的通道
	 */
	public final void register(int id, Request request) {
		synchronized (requests) {
			requests.put(id, request);
		}
	}

	@Override
	public final void run() {
		while (running) {
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			if (!running) {
				return;
			}
			synchronized (requests) {
				for (int i = 0; i < requests.size(); i++) {
					SessionManager.post(requests.valueAt(i).heartbeat());
				}
			}
		}
	}
}
