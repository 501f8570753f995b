package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

/**
 * The activation button of a registration screen submits the entered phone number.
 */
final class ActivationClickListener implements View.OnClickListener {
	final RegisterView view;

	ActivationClickListener(RegisterView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.onSubmit();
	}
}
