/*
 * Passes every change of the watched text straight to the activity's price-input handler.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class SequenceForwarder implements QueryResultListener {
	final ProtocolEachBuyActivity activity;
	SequenceForwarder(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence c) {
		activity.onPriceInputChanged(c);
	}
}
