/*
 * Sender worker for a SocketConnection: callers enqueue byte arrays, and run() polls them from a
 * concurrent queue and writes them to the connection's socket. Packets can also be cached by
 * message ID, and flushPending() puts them back on the queue later. run() waits on writeLock while
 * the connection is closed and on readLock while the queue is empty; enqueue() and flushPending()
 * send the notifies that end those waits. Writes happen under the connection's lock, which is the
 * same lock CloseTask holds while it closes the socket.
 */
package com.wellebex.gmssl.connection;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 
 * Description:SocketConnection的发送线程，从队列读取并发送数据。
 * 
 */
public final class SendThread implements Runnable {

	protected SendThread(SocketConnection socketConnection) {
		this.connection = socketConnection;
		this.readLock = new Object();
		this.writeLock = new Object();
		this.queue = new ConcurrentLinkedQueue<byte[]>();
		this.stopped = false;
	}

	/**
	 * Re-enqueues each cached packet whose ID the client's restoreRequest accepts. It then empties
	 * the cache, including packets that were not restored, and wakes run() from both its
	 * closed-connection wait and its empty-queue wait.
	 */
	public final void flushPending() {
		synchronized (writeLock) {
			// 重新放入连接上缓存的待发送数据
			SendThread sendThread = connection.sendTask;
			if (sendThread.pendingPackets != null && sendThread.pendingPackets.size() > 0) {
				Set<Integer> keySet = sendThread.pendingPackets.keySet();
				for (int key : keySet) {
					if (sendThread.connection.client.restoreRequest(key)) {
						sendThread.enqueue(sendThread.pendingPackets.get(key));
					}
				}

				sendThread.clearPending();
			}

			sendThread.connection.client.refreshRequestTimes();
			writeLock.notify();
		}
		synchronized (readLock) {
			readLock.notify();
		}
	}

	/**
	 * Negative IDs are not cached, and a repeated ID replaces the bytes stored earlier.
	 */
	public final void cachePacket(int messageID, byte[] dataCache) {
		if (messageID < 0) {
			return;
		}

		synchronized (writeLock) {
			if (pendingPackets == null) {
				pendingPackets = new HashMap<Integer, byte[]>();
			}
			pendingPackets.put(messageID, dataCache);
		}
	}

	public final void enqueue(byte[] data) {
		if (data == null) {
			return;
		}

		synchronized (queue) {
			queue.add(data);
		}

		/*
		 * 释放此对象的监视器。 导致正在等待该对象的监视器的线程之一被唤醒。选择被唤醒的线程是不确定的。
		 * 该线程以通常方式与在对象被通知后执行的其它线程进行竞争。但是需要指出的是，要想执行的线程，必须首先获得监视器的锁定。 此方法只能由作为此监视器的所有者的线程来调用。
		 * 一个线程可通过以下三种方式成为此对象监视器的所有者：通过执行此对象的同步实例方法。通过执行在此对象上进行同步的
		 * synchronized 语句的正文。通过对类型为 Class 的对象执行同步静态方法。 一次只能有一个线程拥有对象的监视器。
		 */
		try {
			synchronized (readLock) {
				readLock.notify();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Wakes all readLock waiters and then sets stopped, so a run() loop released here skips all
	 * further send work while the connection keeps running.
	 */
	public final void wakeUp() {
		try {
			synchronized (readLock) {
				readLock.notifyAll();
			}
		} catch (IllegalThreadStateException e) {
			ThrowableExtension.printStackTrace(e);
		}
		this.stopped = true;
	}

	public final void clearPending() {
		synchronized (writeLock) {
			if (pendingPackets != null) {
				pendingPackets.clear();
			}
		}
	}

	@Override
	public final void run() {
		while (connection.running) {
			if (!stopped) {
				// 连接关闭时等待唤醒
				synchronized (writeLock) {
					if (connection.closed) {
						try {
							writeLock.wait();
						} catch (InterruptedException e) {
							ThrowableExtension.printStackTrace(e);
						}
					}
				}
				byte[] data = queue.poll();
				if (data == null) {
					try {
						synchronized (readLock) {
							// The queue is checked again while holding readLock. Because enqueue
							// notifies under the same lock, an item added after the poll cannot
							// have its notify missed before this wait starts.
							if (queue.isEmpty()) {
								readLock.wait();
							}
						}
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				} else {
					try {
						synchronized (connection.lock) {
							// The packet goes back on the queue, to be sent once the connection is up.
							if (connection.closed) {
								// The packet is added at the tail, so packets enqueued in the
								// meantime are sent ahead of it.
								queue.add(data);
								continue;
							}

							if (connection.socket != null) {
								connection.socket.getOutputStream().write(data);
								connection.socket.getOutputStream().flush();
								connection.client.addSentBytes(data.length);
							} else if (!connection.closed) {
								connection.closed = true;
								connection.client.resetState();
							}
						}
					} catch (IOException e) {
						if (!connection.closed) {
							connection.closed = true;
							connection.client.resetState();
						}
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
		}
	}

	final SocketConnection connection;
	private Map<Integer, byte[]> pendingPackets;
	private Object readLock;
	private Object writeLock;//JAVA对象监视器
	private ConcurrentLinkedQueue<byte[]> queue;
	private boolean stopped;
}
