package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.winner.trades.R;

/**
 * The one-tap registration was accepted: the user confirms, and RegisterConfirmListener stores
 * the number and certificate the reply carries and reports success.
 */
final class RegisterSuccessTask implements Runnable {
	final QuickRegisterView registerView;
	final ActivationRequest request;

	RegisterSuccessTask(QuickRegisterView registerView, ActivationRequest request) {
		this.registerView = registerView;
		this.request = request;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.registerView.getContext())
				.setTitle(R.string.dialog_title_waring_defalut)
				.setMessage("一键注册成功")
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new RegisterConfirmListener(this))
				.create().show();
	}
}
