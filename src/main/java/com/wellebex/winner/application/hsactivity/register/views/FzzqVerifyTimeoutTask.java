package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Ten seconds after a code request the host stops waiting, whether or not a reply came.
 */
final class FzzqVerifyTimeoutTask implements Runnable {
	final FzzqRegisterView view;

	FzzqVerifyTimeoutTask(FzzqRegisterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.notifyFailure();
	}
}
