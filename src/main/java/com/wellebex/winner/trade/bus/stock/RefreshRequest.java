/*
 * Pending request that, on completion, calls finish on its EntrustSubmitHelper with the account
 * that the helper last stored.
 */
package com.wellebex.winner.trade.bus.stock;

final class RefreshRequest extends PendingRequest {
	final EntrustSubmitHelper owner;

	RefreshRequest(EntrustSubmitHelper entrustRequestHandler) {
		owner = entrustRequestHandler;
	}

	@Override
	public final void onComplete() {
		owner.finish(owner.account);
	}
}
