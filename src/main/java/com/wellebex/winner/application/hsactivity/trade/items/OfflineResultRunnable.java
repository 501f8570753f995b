package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Tells the offline group's listener that the code gave no data (unknown code, blank name or a
 * failed query), so it clears what it showed for the previous code.
 */
final class OfflineResultRunnable implements Runnable {
	final OfflineLinkageViewGroup group;
	final OnDataListener listener;

	OfflineResultRunnable(OfflineLinkageViewGroup group, OnDataListener listener) {
		this.group = group;
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (listener != null) {
			listener.onNoData();
		}
	}
}
