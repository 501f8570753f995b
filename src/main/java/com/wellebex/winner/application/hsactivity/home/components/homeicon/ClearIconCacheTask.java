/*
 * When run, clears the cached icon list of the callback's component and puts back the default
 * icons.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

final class ClearIconCacheTask implements Runnable {

	final IconDataCallback callback;

	ClearIconCacheTask(IconDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		HomeIconComponent.clearIconCache(callback.owner);
	}
}
