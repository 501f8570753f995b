package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.winner.application.hsactivity.common.CountDownListener;

/**
 * The resend wait is over: the get-code button follows the phone field again.
 */
final class VerifyCountDownCallback implements CountDownListener {
	final VerifyCodeRegisterView view;

	VerifyCountDownCallback(VerifyCodeRegisterView view) {
		this.view = view;
	}

	@Override
	public final void onFinished() {
		VerifyCodeRegisterView.countingDown = false;
		this.view.onPhoneChanged(this.view.getPhone());
	}
}
