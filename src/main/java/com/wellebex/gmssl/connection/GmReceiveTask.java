/*
 * Runs the receive loop for a GmSslConnection on its own thread. It reconnects first, then loops
 * while the owner is running: if the connection is closed it waits for a reconnection, otherwise
 * it polls the native helper and hands received bytes to the client. It shares owner.closed,
 * owner.lock and owner.sendTask with GmSendTask and GmSslConnection. stop() and signal() wake a
 * thread waiting on the private lock.
 */
package com.wellebex.gmssl.connection;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hst2sdk.NativeHelper;
import com.wellebex.net.connection.ConnectionManager;

// 接收任务
final class GmReceiveTask implements Runnable {

	final GmSslConnection owner;
	// 重连锁
	private Object lock;
	boolean running;
	// 重连标志
	private boolean reconnecting;
	// 重连次数
	private int reconnectCount;

	
	private GmReceiveTask(GmSslConnection owner) {
		this.owner = owner;
		this.lock = new Object();
		this.running = false;
		this.reconnecting = false;
		this.reconnectCount = 0;
	}
	
	GmReceiveTask(GmSslConnection owner, byte unused) {
		this(owner);
	}

	/**
	 * notifyAll releases a loop parked in lock.wait(). Clearing running makes any later reconnect
	 * pass skip reopening and only mark the owner closed.
	 */
	public final void stop() {
		try {
			synchronized (this.lock) {
				this.lock.notifyAll();
			}
		} catch (IllegalThreadStateException e) {
			ThrowableExtension.printStackTrace(e);
		}
		this.running = false;
	}

	public final void signal() {
		synchronized (this.lock) {
			this.lock.notify();
		}
	}

	@Override
	public final void run() {
		this.reconnect();

		// 循环收包
		while (this.owner.running) {

			if (this.owner.closed) {
				if (this.owner.client.hasMoreAddresses()) {
					try {
						// owner.reconnect() and wait() run under the same monitor, so a signal()
						// from another thread cannot slip in between them and be lost.
						synchronized (this.lock) {
							this.owner.reconnect();
							this.lock.wait();
						}
					} catch (InterruptedException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}

				this.reconnect();
				continue;
			}
			
			NativeHelper nativeHelper = NativeHelper.getInstance();
			// Only when getState() returns 42 is data delivered. Any other state marks the owner
			// closed and tells the client, so the next iteration takes the reconnect branch.
			if (nativeHelper.getState() == 42) {
				GmSslConnection.deliverReceived(this.owner);
			} else {
				// 断线
				// 标记为断线状态
				this.owner.closed = true;
				if (this.owner.client != null) {
					this.owner.client.resetState();
					ConnectionManager.noop();
					this.owner.client.reconnect(false);
				}
			}
		}
	}

	/**
	 * Each pass decrements reconnectCount and the loop repeats only while the owner stays closed
	 * and the count is still at least 0. For example, starting at 0 a pass leaves -1, so a failed
	 * attempt ends the loop. The count is then reset to 0 for the next call. The method is
	 * synchronized, so only a reentrant call from the same thread can find reconnecting set.
	 */
	final synchronized void reconnect() {

		// 只有在断线的情况下才做断线重连
		if (this.owner.closed) {
			// During the first pass of an active loop the count is -1 (0 decremented), so a
			// reentrant call made then returns at once.
			if (this.reconnectCount < 0) {
				return;
			}

			// 连接被其他线程正在做重连
			if (this.reconnecting) {
				reconnectCount++;
			} else {
				// 标记正在重连
				this.reconnecting = true;
				do {
					this.reconnectCount--;
					// 锁一下在进行发包
					synchronized (this.owner.lock) {
						// 清除阻塞包
						if (this.owner.sendTask != null) {
							// Queued packets are dropped. Packets cached by sequence in the send
							// task's pendingPackets survive and are replayed by flushPackets.
							this.owner.sendTask.clearQueue();
						}
						// 如果被关闭了，就不做重连
						if (this.running) {
							this.owner.reconnect();
							boolean openResult = GmSslConnection.initSdk(this.owner);
							if (openResult == true) {
								owner.client.markNoError();
								this.owner.closed = false;
							} else {
								this.owner.closed = true;
							}
							this.owner.client.reconnect(!this.owner.closed);
						} else {
							if (!this.owner.closed) {
								this.owner.closed = true;
								this.owner.client.resetState();
							}
						}
					}

					// 连接建立后发送缓存的请求包
					if (!this.owner.closed && this.owner.sendTask != null) {
						this.owner.sendTask.flushPackets();
					}
				} while (this.owner.closed && this.reconnectCount >= 0);

				this.reconnectCount = 0;
				this.reconnecting = false;

			}
		}
	}
}
