package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.StockEntrustRequest;

/**
 * Replies of the convertible-bond swap screen: the code lookup (217) gives the bond's trade type,
 * the sellable query (300) the amount that can be swapped.
 */
final class UiHandler extends Handler {
	final BondToStockActivity activity;

	UiHandler(BondToStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (response.getFunctionId() == 217) {
			StockInfoRequest2 info = new StockInfoRequest2(response.getData());
			// With no row the code has no trade type, which validateAndSubmit reports.
			if (info.getRowCount() > 0) {
				info.setRowIndex(0);
				activity.bondTradeType = info.getExchangeType();
			} else {
				activity.bondTradeType = null;
			}
		} else if (response.getFunctionId() == 300) {
			StockEntrustRequest amount = new StockEntrustRequest(response.getData());
			if (amount.getRowCount() > 0) {
				amount.setRowIndex(0);
				activity.amountEdit.setHint("可转 " + amount.getEnableAmount());
			}
		}
	}
}
