package com.wellebex.winner.network.http;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Identifies one sending of a request: every policy gets a new id, which HttpManager returns to
 * the sender and HttpResponse carries back, so a callback can tell its replies apart. reset()
 * gives the request a new id before it is sent again.
 */
public final class RetryPolicy {
	private static final AtomicInteger nextId = new AtomicInteger(1);

	private int id;

	public RetryPolicy() {
		id = nextId.getAndIncrement();
	}

	public final int getId() {
		return id;
	}

	public final void reset() {
		id = nextId.getAndIncrement();
	}
}
