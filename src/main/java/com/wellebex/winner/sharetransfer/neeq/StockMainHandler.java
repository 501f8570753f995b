/*
 * Handles server replies for the stock main screen. Only replies with function id 28544 are read,
 * and their enable_flags field decides whether the activity gains priority or shows the priority
 * dialog.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;

final class StockMainHandler extends Handler {
	final NeeqStockMainActivity activity;

	StockMainHandler(NeeqStockMainActivity neeqstockmainactivity) {
		activity = neeqstockmainactivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (response.getFunctionId() == 28544) {
			RequestPacket requestpacket = new RequestPacket(response.getBody());
			String s = requestpacket.getString("enable_flags");
			// Any value other than "1" shows the dialog; this handler only ever sets hasPriority
			// to true, never back to false.
			if (!s.equals("1"))
				activity.showPriorityDialog();
			else
				activity.hasPriority = true;
		}
	}
}
