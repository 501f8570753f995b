/*
 * Receives the block member list reply for ExitMarketStockView. Every ResponseMessage closes the
 * loading indicator first. Only a reply whose sender matches view.requestHandle and whose function
 * id is 228 is parsed, each row becoming an Identifier of code and numeric type. The list is
 * cached under view.currentBlock, and the view then loads that block with market code -1.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.BlockStockResponse;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

final class ExitMarketMessageHandler extends ResponseHandler {

	final ExitMarketStockView view;

	ExitMarketMessageHandler(ExitMarketStockView view) {
		this.view = view;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		if (msg.obj instanceof ResponseMessage) {
			((HsMainActivity) view.context).dismissLoading();
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getSenderId() != view.requestHandle) {
				return;
			}
			int tag = response.getFunctionId();

			if (tag != 228)
				return;

			BlockStockResponse blockStockResponse = new BlockStockResponse(
					response.getData());

			blockStockResponse.rewind();

			ArrayList<Identifier> stockList = new ArrayList<Identifier>();

			while (blockStockResponse.nextRow()) {
				// Short.parseShort throws on a non-numeric type, which stops the parse before the
				// cache is written.
				stockList.add(new Identifier(blockStockResponse.getStockCode(),
						Short.parseShort(blockStockResponse.getStockType())));
			}

			view.blockCache.put(view.currentBlock, stockList);
			view.loadPage(-1, view.currentBlock);

		}
	}

	@Override
	public final void onComplete() {
		// Shows a failure toast each time the base handler calls onComplete.
		StringUtils.showToast("获取失败");
	}

}
