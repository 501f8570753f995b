/*
 * Receive loop for SocketConnection with the same structure as GmReceiveTask. It reads
 * length-prefixed packets through the owner's readFully and passes each body to the client. Any
 * read failure marks the connection closed, and the next iteration reconnects. Its reconnect
 * reopens the socket, authenticates through the client, and replays cached packets on the send
 * task.
 */
package com.wellebex.gmssl.connection;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection.ConnectionManager;

import java.io.IOException;

// 接收任务
		public final class SocketReceiveTask implements Runnable{

		final SocketConnection owner;
		// 重连锁
		private Object lock;
		boolean running;
		// 重连标志
		private boolean reconnecting;
		// 重连次数
		private int reconnectCount;

		public SocketReceiveTask(SocketConnection owner) {
			this.owner = owner;
			this.lock = new Object();
			this.running = false;
			this.reconnecting = false;
			this.reconnectCount = 0;
		}

		public final void wakeUp() {
			synchronized (this.lock) {
				this.lock.notify();
			}
		}
		/**
		 * 销毁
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
		
		/**
		 * 标记连接已断开
		 */
		public final void markClosed(){
			// Marks the connection closed and resets client state. release() uses it when the
			// connection is still open.
			this.owner.closed = true;
			this.owner.client.resetState();
		}

		/**
		 * Header byte 0 must equal the XOR of bytes 1 to 3; it is then zeroed, so the length is
		 * the big-endian value of bytes 1 to 3. For example, 01 00 01 00 passes (0^1^0 = 1) and
		 * gives 256. A failed check leaves -1, which marks the connection closed and returns null.
		 * Over 51200 bytes it requests a reconnect and throws. A length of 0 returns null without
		 * closing.
		 */
		public final byte[] readPacket() throws IOException {
			byte[] t = new byte[4];
			this.owner.readFully(t, 0, 4);
			int length = -1;

			// 首字节为后三字节的异或校验
			if (t[0] == (t[1] ^ t[2] ^ t[3])) {
				t[0] = 0;
				length = (t[0] & 255) * 16777216 + (t[1] & 255) * 65536
						+ (t[2] & 255) * 256 + (t[3] & 255);
			}

			if (length > 51200) {
				this.owner.closeSocket();
				throw new IOException("数据包长度超出限制！");
			}

			if (length > 0) {
				byte[] d = new byte[length];
				this.owner.readFully(d, 0, length);
				return d;
			} else {
				if (length < 0) {
					this.markClosed();
				}
				return null;
			}
		}

		@Override
		public final void run() {
			this.reconnect();

			// 循环收包
			while (this.owner.running) {
				if (this.owner.closed == true) {
					if (this.owner.client.hasMoreAddresses()) {
						try {
							synchronized (this.lock) {
								this.owner.reconnect();
								this.lock.wait();
							}
						} catch (InterruptedException e) {
							ThrowableExtension.printStackTrace(e);
						} catch (Exception e) {
							ThrowableExtension.printStackTrace(e);
						}
					}

					this.reconnect();
					continue;

				}
				// 接收数据
				try {
					byte[] data = this.readPacket();
					if (this.owner.client != null && data != null) {
						// The count includes the 4 header bytes.
						this.owner.client.addReceivedBytes((long) (data.length + 4));
						this.owner.client.onBytesReceived(data);
					}
				} catch (Exception e) {
					// Any failure, including an oversize packet, marks the connection closed and
					// tells the client. The loop then takes the reconnect branch on its next pass.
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
		 * Uses the same counting as GmReceiveTask.reconnect: each pass decrements reconnectCount,
		 * and the loop repeats only while the connection is still closed and the count is at least
		 * 0. A pass succeeds only when connectSocket() opens the socket and
		 * client.authenticate(this) returns true.
		 */
		final synchronized void reconnect() {
			// 只有在断线的情况下才做断线重连
			if (this.owner.closed) {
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
							// 如果被关闭了，就不做重连
							boolean stillClosed = this.owner.closed;
							if (this.running) {
								this.owner.reconnect();
								if (this.owner.connectSocket()) {
									owner.client.markNoError();
									stillClosed = !owner.client.authenticate(this);
								}
								this.owner.closed = stillClosed;
								this.owner.client
										.reconnect(!this.owner.closed);
							} else {
								if (!this.owner.closed) {
									this.owner.closed = true;
									this.owner.client.resetState();
								}

								// The client is told the outcome even when the task has stopped.
								// In that case it is always a failure, since closed is true.
								this.owner.client.reconnect(!this.owner.closed);
							}
						}
						// 连接建立后发送缓存的请求包
						if (!this.owner.closed && this.owner.sendTask != null) {
							// Runs after owner.lock is released, replaying packets cached while
							// disconnected.
							this.owner.sendTask.flushPending();
						}
					} while (this.owner.closed && this.reconnectCount >= 0);

					this.reconnectCount = 0;
					this.reconnecting = false;

				}
			}
		}
	}
