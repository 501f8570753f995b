package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Posted when a code lookup found nothing: the owner of the entry box resets what it showed for
 * the previous code.
 */
final class CallbackRunnable implements Runnable {
	final LinkageViewGroup group;
	final EntrustResultCallback callback;

	CallbackRunnable(LinkageViewGroup group, EntrustResultCallback callback) {
		this.group = group;
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (callback != null) {
			callback.onReset();
		}
	}
}
