package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * Each accepted change of the phone field goes to the screen's onPhoneChanged.
 */
final class PhoneChangeListener implements QueryResultListener {
	final RegisterView view;

	PhoneChangeListener(RegisterView view) {
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		this.view.onPhoneChanged(text == null ? "" : text.toString());
	}
}
