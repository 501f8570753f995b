/*
 * Callback for the meeting query: it casts each message's obj to ResponseMessage and posts a
 * VoteMeetingListLoader holding it onto the meeting screen's UI thread, where views may be
 * changed; onComplete does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class VoteMeetingMessageHandler extends ResponseHandler {

	StockVoteMeeting meeting;

	VoteMeetingMessageHandler(StockVoteMeeting meeting) {
		super();
		this.meeting = meeting;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		final ResponseMessage message = ResponseMessage.class
				.cast(msg.obj);
		meeting.runOnUiThread(new VoteMeetingListLoader(this, message));
	}

	@Override
	public final void onComplete() {
		
	}
}
