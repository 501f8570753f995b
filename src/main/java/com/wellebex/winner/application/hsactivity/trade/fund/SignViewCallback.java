/*
 * Callback given to AppropriatenessPresenter; its onFinish continues the flow with the signing
 * step through showSignAgreement.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.trade.base.AppropriatenessCallback;

final class SignViewCallback implements AppropriatenessCallback {
	final ContractSignHelper host;

	SignViewCallback(ContractSignHelper host) {
		this.host = host;
	}

	@Override
	public void onFinish() {
		host.showSignAgreement();
	}
}
