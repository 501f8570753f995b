/*
 * Drains a queue of outgoing byte arrays on the send thread, writing each one to the native helper
 * while the owner is open. Packets submitted while disconnected are kept in pendingPackets keyed
 * by sequence. After a reconnect, flushPackets re-queues those the client still accepts and wakes
 * the loop. connectLock guards pendingPackets and parks the loop while closed, queueLock parks it
 * while the queue is empty, and owner.lock serializes writes with reconnects.
 */
package com.wellebex.gmssl.connection;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hst2sdk.NativeHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

// 发送任务
final class GmSendTask implements Runnable {

	final GmSslConnection owner;

	// 发包锁
	private Object queueLock;
	private Object connectLock;
	private boolean stopped;
	private ConcurrentLinkedQueue<byte[]> queue;

	/**
	 * Created lazily by putPacket. A repeated sequence replaces the earlier bytes.
	 */
	private Map<Integer, byte[]> pendingPackets;

	private GmSendTask(GmSslConnection owner) {
		this.owner = owner;
		this.queueLock = new Object();
		this.connectLock = new Object();
		this.stopped = false;
		this.queue = new ConcurrentLinkedQueue<byte[]>();
	}

	GmSendTask(GmSslConnection owner, byte unused) {
		this(owner);
	}

	/**
	 * Wakes a loop parked on queueLock. Once stopped is set, the loop body does no more work.
	 */
	public final void stop() {
		try {
			synchronized (this.queueLock) {
				this.queueLock.notifyAll();
			}
		} catch (IllegalThreadStateException e) {
			ThrowableExtension.printStackTrace(e);
		}
		this.stopped = true;
	}

	public final void putPacket(int sequence, byte[] data) {
		// A negative sequence is dropped. GmSslConnection.dispatch passes -1 for messages without
		// a sequence, so such messages are never cached.
		if (sequence < 0) {
			return;
		} else {
			synchronized (this.connectLock) {
				if (this.pendingPackets == null) {
					this.pendingPackets = new HashMap<Integer, byte[]>();
				}
				this.pendingPackets.put(Integer.valueOf(sequence), data);
			}
		}
	}

	public final void flushPackets() {
		synchronized (this.connectLock) {
			GmSendTask task = this.owner.sendTask;
			if (task.pendingPackets != null && task.pendingPackets.size() > 0) {
				for (Integer key : task.pendingPackets.keySet()) {
					int sequence = key.intValue();
					// 过期就舍弃掉。
					if (task.owner.client.restoreRequest(sequence)) {
						task.enqueue(task.pendingPackets.get(Integer.valueOf(sequence)));
					}
				}

				if (task.pendingPackets != null) {
					task.pendingPackets.clear();
				}
			}

			task.owner.client.refreshRequestTimes();
			// Wakes a send loop parked on connectLock while the owner was closed. The queueLock
			// notify below wakes one parked on an empty queue.
			this.connectLock.notify();
		}
		synchronized (this.queueLock) {
			this.queueLock.notify();
		}
	}

	@Override
	public final void run() {
		while (this.owner.running) {
			if (!this.stopped) {
				synchronized (this.connectLock) {
					// The wait is guarded by a single check, not a loop, so any notify on
					// connectLock lets the loop go on to poll.
					if (this.owner.closed) {
						try {
							this.connectLock.wait();
						} catch (InterruptedException e) {
							ThrowableExtension.printStackTrace(e);
						}
					}
				}
				
				byte[] b = queue.poll();
                if (b == null) {
                    try {
                        synchronized (queueLock) {
                            // The emptiness check is repeated under queueLock. enqueue adds a
                            // packet before notifying under the same lock, so a packet that
                            // arrives between poll() and this check is not missed.
                            if (queue.isEmpty()) {
                                queueLock.wait();
                            }
                            // The loop restarts so that the closed check runs again before the
                            // next poll.
                            continue;
                        }
                    } catch (Exception e2) {
                        ThrowableExtension.printStackTrace(e2);
                        continue;
                    }
                }
                // Holding owner.lock keeps a reconnect from tearing the session down mid-send. If
                // the state is no longer 42, the owner is marked closed and this packet is not
                // sent.
                synchronized (owner.lock) {
                    if (!owner.closed) {
                        if (NativeHelper.getInstance().getState() == 42) {
                            NativeHelper.getInstance().send(b);
                        } else if(!owner.closed){
                            owner.closed = true;
                            owner.client.resetState();
                        }
                    }
                }
				}
		}
	}

	public final void enqueue(byte[] b) {
		if (b == null)
			return;
		synchronized (queue) {
			queue.add(b);
		}
		try {
			synchronized (queueLock) {
				queueLock.notify();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	// 清除发送队列数据
	public final void clearQueue() {
		if (this.queue != null) {
			this.queue.clear();
		}
	}

}
