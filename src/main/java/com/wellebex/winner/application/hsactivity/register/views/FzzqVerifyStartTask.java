package com.wellebex.winner.application.hsactivity.register.views;

/**
 * A code request went out: the host shows that it is waiting.
 */
final class FzzqVerifyStartTask implements Runnable {
	final FzzqRegisterView view;

	FzzqVerifyStartTask(FzzqRegisterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.notifyStart();
	}
}
