/*
 * Receives the board member list requested by ExitMarketStockActivity and turns each row into an
 * Identifier. It stores the list in the activity's stockCache under the current board name and
 * asks the activity to show that board.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.BlockStockResponse;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

final class ExitMarketStockCallback extends ResponseHandler {
	final ExitMarketStockActivity activity;

	ExitMarketStockCallback(ExitMarketStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(Message msg) {
		if (msg.obj instanceof ResponseMessage) {
			this.activity.dismissProgressDialog();
			ResponseMessage message = (ResponseMessage) msg.obj;
			// After the dialog is closed, a response is dropped if its event id is not the
			// activity's current requestId or its function id is not 228.
			if (message.getEventId() != this.activity.requestId)
				return;
			if (message.getFunctionId() != 228)
				return;
			BlockStockResponse blockStockResponse = new BlockStockResponse(
					message.getPayload());
			blockStockResponse.rewind();
			ArrayList<Identifier> stocks = new ArrayList<Identifier>();
			while (blockStockResponse.nextRow()) {
				Identifier stock = new Identifier(
						blockStockResponse.getStockCode(),
						Short.parseShort(blockStockResponse.getStockType()));
				stocks.add(stock);
			}
			// The list is keyed by the board name that is current when the response arrives.
			this.activity.stockCache.put(
					this.activity.marketName,
					stocks);
			this.activity.showMarket(this.activity.marketName);
		}
	}

	@Override
	public void onComplete() {
		StringUtils.showToast("获取失败");
	}
}
