package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the nested message loop in which TradeETFAbstractView.resolveAccount waits for the account
 * dialog: the RuntimeException thrown here is what its Looper.loop() returns through, once the
 * chosen account has been stored.
 */
final class EtfQueryHandler extends Handler {
	final TradeETFAbstractView view;

	EtfQueryHandler(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message message) {
		throw new RuntimeException();
	}
}
