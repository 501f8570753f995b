/*
 * Runnable that FundSignMessageHandler posts to the UI thread after reply 729004; it calls
 * showContractDialog on the handler's helper.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class FundSignRefreshTask implements Runnable {
	final FundSignMessageHandler handler;
	
	FundSignRefreshTask(FundSignMessageHandler messageHandler) {
		handler = messageHandler;
	}

	@Override
	public final void run() {
		handler.owner.showContractDialog();
	}
}
