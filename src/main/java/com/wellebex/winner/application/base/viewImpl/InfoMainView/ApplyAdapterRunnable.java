/*
 * Runnable posted by RadioCheckListener; it reaches the expandable view through the listener and
 * installs the current adapter from the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

final class ApplyAdapterRunnable implements Runnable {
	final RadioCheckListener listener;

	ApplyAdapterRunnable(RadioCheckListener listener) {
		this.listener = listener;
	}

	@Override public void run() {
		listener. mainView.expandListView.setAdapter(listener. mainView.currentAdapter);
	}
}
