/*
 * Lists withdrawable orders and sends withdraw requests. The query comes from
 * KcbQueryRequestBuilder as function 7724, and parseResult keeps each 7724 reply in request.
 * requestWithdraw reads entrust_no and exchange_type from a chosen row of that reply to send
 * function 7715, so a 7724 reply must be parsed first.
 */
package com.wellebex.winner.trade.kcb;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.StockWithdrawBus;
import com.wellebex.winner.trade.result.TradeResult;

public final class KcbWithdrawQuery extends StockWithdrawBus {

	public KcbWithdrawQuery() {
		query = new KcbQueryRequestBuilder();
	}

	@Override
	public final TradeResult parseResult(ResponseMessage msg) {
		int what = msg.getFunctionId();
		// Only 7724 replies replace the stored rows; other replies go straight to the superclass.
		if (7724 == what) {
			request = new MultiRecordResponse(msg.getData());
		}
		return super.parseResult(msg);
	}

	@Override
	public final void requestWithdraw(int index, Handler msgHandler) {
		// Moves the stored reply to the chosen row, so the two fields below come from that order.
		request.setRowIndex(index);
		// 发送撤单请求
		TradeRequest sendPacket = null;
		AccountInfo info = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount();
		// Standard accounts use subsystem 103 and credit accounts use 112, matching the query
		// builder.
		if (info.isStandardAccount()) {
			sendPacket = new TradeRequest(103, 7715);
		} else if (info.isCreditAccount()) {
			sendPacket = new TradeRequest(112, 7715);
		}
		sendPacket.putString("entrust_no", request
				.getString("entrust_no"));
		sendPacket.putString("exchange_type", request
				.getString("exchange_type"));
		TradeRequests.send(sendPacket, msgHandler);
	}
}
