package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

/**
 * The get-code button asks for an activation code for the entered number.
 */
final class GetVerifyClickListener implements View.OnClickListener {
	final VerifyCodeRegisterView view;

	GetVerifyClickListener(VerifyCodeRegisterView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		VerifyCodeRegisterView.requestVerifyCode(this.view);
	}
}
