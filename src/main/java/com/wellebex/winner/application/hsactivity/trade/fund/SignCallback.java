/*
 * Callback given to AppropriatenessCheck; when executed, it continues the flow with the signing
 * step through showSignAgreement.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.trade.base.OperationCallback;

final class SignCallback implements OperationCallback {
	final ContractSignHelper host;

	SignCallback(ContractSignHelper host) {
		this.host = host;
	}

	@Override
	public void execute() {
		host.showSignAgreement();
	}
}
