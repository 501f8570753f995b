package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Builds the meeting list rows from a query reply on the UI thread.
 */
final class VoteMeetingListLoader implements Runnable {
	final VoteMeetingMessageHandler handler;
	final ResponseMessage message;

	VoteMeetingListLoader(VoteMeetingMessageHandler handler, ResponseMessage message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run() {
		StockVoteMeeting.access$3800(handler.meeting, message);
	}
}
