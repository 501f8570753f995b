/*
 * Queues requests and passes them one at a time to an HsRequestProcessor from a single daemon
 * writer thread, which runs after start() is called. sendPacket places a request in a bounded
 * queue and wakes the writer, which waits on the queue monitor while the queue is empty. The done
 * flag, set by stop() or by a processing failure, ends the writer loop and makes later sendPacket
 * calls do nothing. Registered listeners receive status changes through notifyListeners.
 */
package com.wellebex.hybrid.update;

import android.content.Context;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.net.CookieManager;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;

public class HsNetClient {
	
	private boolean done;
	public String host = null;
	public int port = 80;
	public String protocol = "http";

	private CookieManager cm;
	
	private HsNetClientConfig config;
	private Vector<HsNetClientListener> listeners = new Vector<HsNetClientListener>();
	private static final String TAG = "NetClient";
	
	/**
	 * Fair queue with capacity 200, shared by callers of sendPacket and the writer thread.
	 */
	private final ArrayBlockingQueue<HsRequest> queue;
	private HsRequestProcessor processor;
	public Context context;

	public HsNetClientConfig getNetClientConfig() {
		return config;
	}
	
	public void clearQueue() {
		synchronized (queue) {
			if (queue != null) {
				for (HsRequest req : queue) {
					req.destory();
				}
				queue.clear();
			}
		}
	}
	
	public void sendPacket(HsRequest packet) {
		if (!done) {
			try {
				// put blocks the caller while 200 requests are pending; the notifyAll afterwards
				// wakes a writer waiting in nextRequest.
				queue.put(packet);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
				return;
			}

			synchronized (queue) {
				queue.notifyAll();
			}
		}
	}

	public HsNetClient(Context context, HsNetClientConfig config) {
		this.config = config;
		queue = new ArrayBlockingQueue<HsRequest>(200, true);
		processor = new HsRequestProcessor(this);
		this.context = context;
		cm = new CookieManager();
		init();
	}

	private void init() {
		done = false;

		// The writer passes itself to send, which keeps looping only while this field still refers
		// to that same thread.
		hsmlWriterThread = new Thread() {
			public void run() {
				send(hsmlWriterThread);

				done = true;

				synchronized (queue) {
					queue.notifyAll();
				}

				queue.clear();
			}
		};
		hsmlWriterThread.setDaemon(true);
	}

	private Thread hsmlWriterThread;
	private Thread resWriterThread;
	
	/**
	 * Polls first and waits on the queue only while it is empty and done is false; once done is
	 * set it returns null, which send treats as no work.
	 */
	private HsRequest nextRequest() {
		HsRequest packet = null;
		while (!done && (packet = queue.poll()) == null) {
			try {
				synchronized (queue) {
					if (!done && queue.isEmpty()) {
						queue.wait();
					}
				}
			} catch (InterruptedException ie) {
				ThrowableExtension.printStackTrace(ie);
			}
		}
		return packet;
	}

	final void send(Thread hsmlWriterThread) {
		HsRequest nextPacket = null;
		while (!done && this.hsmlWriterThread == hsmlWriterThread) {
			try {
				nextPacket = nextRequest();
				if (nextPacket != null) {
					Log.v(TAG, "send req:" + nextPacket.getURI().toString());
					// execute starts its own thread for each request, so the writer does not wait
					// for a response before taking the next request.
					processor.execute(nextPacket);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);

				// Any failure ends the writer: the current request's error listeners receive
				// "Timeout" and done stops further sends.
				if (nextPacket != null) {
					nextPacket.notifyErrorListeners("Timeout");
				}

				if (!done) {
					done = true;
				}
				return;
			}
		}

		queue.clear();
	}

	public void start() {
		hsmlWriterThread.start();
	}

	public void stop() {
		done = true;

		synchronized (queue) {
			queue.notifyAll();
		}
	}

	public void addListener(HsNetClientListener listener) {
		listeners.add(listener);
	}

	public void removeListener(HsNetClientListener listener) {
		listeners.remove(listener);
	}

	public void notifyListeners(int status) {
		for (HsNetClientListener listener : listeners) {
			listener.onChanged(status);
		}
	}
	
	
	public void notifyListeners(int status, Object obj) {
		for (HsNetClientListener listener : listeners) {
			listener.onChanged(status, obj);
		}
	}
}
