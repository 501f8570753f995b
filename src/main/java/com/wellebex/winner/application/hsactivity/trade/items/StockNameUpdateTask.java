/*
 * Runs on the handler's thread with a stock lookup row and always writes the stock name first. If
 * both the name and the passed exchange type are non-blank, the row goes to onStockResult.
 * Otherwise the group callback is posted and a no-such-code tip is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.tools.StringUtils;

final class StockNameUpdateTask implements Runnable {
	final LinkageMessageHandler	handler;
	final StockInfoRequest info;
	final String stockName;

	StockNameUpdateTask(LinkageMessageHandler handler, StockInfoRequest info, String stockName) {
		this.handler = handler;
		this.info = info;
		this.stockName = stockName;
	}

	public void run() {

		handler.group.nameText.setText(info.getStockName());
		
		if (info.getStockName().trim().length() > 0 && stockName.trim().length() > 0) {

			if (handler.group.callback != null) {
				handler.group.callback.onStockResult(info);
			}

		} else {
			
			handler.group.postCallback(handler.group.callback);
			StringUtils.showTip("无此证券代码");
			
		}
	}
}
