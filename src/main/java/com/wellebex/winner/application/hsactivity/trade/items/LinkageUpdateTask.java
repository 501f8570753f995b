/*
 * Runs on the handler's thread with a fund lookup row. If both the fund name and the passed string
 * are non-blank, it either shows code suggestions (when the group is not searching) or writes the
 * formatted name and reports the row through onFundResult. Otherwise it falls back to a code query
 * for the last input.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils2;

final class LinkageUpdateTask implements Runnable {

	final LinkageMessageHandler handler;
	final StockInfoRequest2 info;
	final String stockName;

	LinkageUpdateTask(LinkageMessageHandler handler, StockInfoRequest2 info,
			String stockName) {
		this.handler = handler;
		this.info = info;
		this.stockName = stockName;
	}

	@Override
	public void run() {
		
		if (info.getStockName().trim().length() > 0 && stockName.trim().length() > 0) {

			if (handler.group.searching == false) {
				LinkageViewGroup.showCodeSuggestions(handler.group, info);
			} else {
				
				handler.group.nameText.setText(StringUtils2
						.formatStockName(info));
				
				if (handler.group.callback != null) {
					handler.group.callback.onFundResult(info);
				}
			}

		} else {
			if(LinkageViewGroup.lastInput != null)
				handler.group.requestId = TradeRequests.sendCodeQueryWithId(LinkageViewGroup.lastInput, handler.group.handler);
		}
	}
}
