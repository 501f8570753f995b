/*
 * Applies a stock lookup result to an OfflineLinkageViewGroup. The returned name is shown first.
 * If the name or the entered code is blank, it calls postResult and shows a toast; otherwise the
 * group's listener receives the request.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.tools.StringUtils;

final class QueryRunnable implements Runnable {
	final OfflineLinkageMessageHandler handler;
	final StockInfoRequest request;
	final String code;
	
	QueryRunnable(OfflineLinkageMessageHandler outer, StockInfoRequest resp, String text) {
		handler = outer;
		request = resp;
		code = text;
	}
	
	@Override
	public final void run() {
		handler.group.nameText.setText(request.getStockName());

		// Whitespace-only text counts as blank here.
		if(request.getStockName().trim().length() <= 0 || code.trim().length() <= 0)
		{
			OfflineLinkageViewGroup.postResult(handler.group, handler.group.listener);
			StringUtils.showToast("无此证券代码");
		}
		else
		{
			if(handler.group.listener != null)
			{
				handler.group.listener.onData(request);
			}
		}
	}
}
