/*
 * Body of HttpWorker's background thread: it waits on the worker's lock while the stack is empty,
 * pops a request, executes it and passes the response to the callback, then sleeps 200 ms.
 */
package com.wellebex.winner.network.http;

final class RequestLoop implements Runnable {

	final HttpWorker owner;

	RequestLoop(HttpWorker owner) {
		this.owner = owner;
	}

	public final void run() {
		while (owner.running) {
			if (owner.pendingRequests.size() == 0) {
				synchronized (owner.lock) {
					// Rechecked under the lock so that a request added after the first check is
					// not missed.
					if (owner.pendingRequests.size() == 0) {
						try {
							owner.lock.wait();
						} catch (InterruptedException e) {
							com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
						}
					}
				}
			}

			if (owner.pendingRequests.size() > 0) {

				// Stack pop takes the newest request first.
				QueuedRequest request = owner.pendingRequests.pop();
				HttpResponse response = owner.execute(request.request);
				if (request.callback != null) {
					try {
						request.callback.onResponse(response);
					} catch (Exception e) {
						request.callback.onError(e);
					}
				}
			}

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}
		}
	}
}
