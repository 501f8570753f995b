/*
 * Response handler for the fund activity that unpacks replies by function id and copies their
 * fields into the activity or the session. Reply 28594 stores sign_status in the session extras as
 * etcconvention_rights. Reply 431 keeps the whole packet and its prodrisk_level_name, and 7414
 * sets submitted when no account rows come back. Reply 415 copies four client profile fields into
 * the activity, and onComplete does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.a.c.a.a.k.trade.StockAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;

final class AbstractFundMessageHandler extends ResponseHandler {
	final AbstractFundActivity activity;

	AbstractFundMessageHandler(AbstractFundActivity hsactivity) {
		activity = hsactivity;
	}

	@Override
	public final void onMessageReceived(Message message) {
		// Every message must carry a ResponseMessage in obj; any other object makes this cast
		// throw.
		ResponseMessage response = (ResponseMessage) message.obj;
		// Tested apart from the chain below, so after 28594 updates the session it matches no
		// later branch.
		if (response.getFunctionId() == 28594) {
			TradeRequest tradeRequest = new TradeRequest(response.getBody());
			String result = tradeRequest
					.getString("sign_status");
			WinnerApplication2.getInstance().getConnectionManager()
					.getSession().getExtras().put("etcconvention_rights", result);
			Logger.log("返回fid:" + response.getFunctionId(), "set status:"
					+ result);
		}
		if (response.getFunctionId() == 431) {
			activity.batchResult = new RequestPacket(response.getBody());
			activity.extraFileUrl = activity.batchResult
					.getString("prodrisk_level_name");
		} else if (response.getFunctionId() == 7414) {
			StockAccountRequest result = new StockAccountRequest(response.getBody());
			// A count of zero or less sets submitted; this handler never sets it back to false.
			if (result.getRowCount() <= 0) {
				activity.submitted = true;
			}
		} else if (response.getFunctionId() == 415) {
			ClientProfileRequest result = new ClientProfileRequest(
					response.getBody());
			activity.outsideSerialNo = result
					.getString("account_control_person");
			activity.outsideFlag = result
					.getString("benefit_person");
			activity.outsideCode = result
					.getString("combi_no_crdt");
			activity.serialNo = result
					.getString("organ_flag");
		}
	}

	@Override
	public final void onComplete() {
	}
}
