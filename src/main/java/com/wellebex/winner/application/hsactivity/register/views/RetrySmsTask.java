package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Scheduled after the registration text was sent: asks the server whether the token has arrived
 * (QuickRegisterView.sendQuickRegisterRequest). Several are scheduled at shrinking delays.
 */
final class RetrySmsTask implements Runnable {
	final QuickRegisterView view;

	RetrySmsTask(QuickRegisterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		QuickRegisterView.sendQuickRegisterRequest(this.view);
	}
}
