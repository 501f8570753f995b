/*
 * Handles replies for a LinkageViewGroup's code lookups and hands usable rows to tasks posted on
 * this handler. A reply is used only when its request id equals group.requestId. Function 217
 * carries fund rows: a non-empty result goes to LinkageUpdateTask, and an empty one re-sends a
 * code query for LinkageViewGroup.lastInput. Function 6304 carries stock rows: a non-empty result
 * goes to StockNameUpdateTask, and an empty one posts the group callback and shows a tip.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class LinkageMessageHandler extends ResponseHandler {
	
	final LinkageViewGroup group;
	
	LinkageMessageHandler(LinkageViewGroup group) {
		this.group = group;
	}

	@Override
	public void onMessageReceived(Message msg) {

		ResponseMessage message = (ResponseMessage) msg.obj;
		// ignore replies to requests other than the current one
		if (group.requestId != message.getRequestId()) {
			return;
		}

		switch (message.getFunctionId()) {

			case 217:
				LinkageUpdateTask runnable;
				final StockInfoRequest2 fundInfo = new StockInfoRequest2(message.getPayload());
				if (fundInfo.getRowCount() > 0) {
					// Moves to the first row so the getters that follow read that row.
					fundInfo.setRowIndex(0);
					String fundExchangeType = fundInfo.getExchangeType();
					// The exchange type is passed as the task's third argument, which the task
					// only checks for being non-blank.
					runnable = new LinkageUpdateTask(this, fundInfo, fundExchangeType);
					post(runnable);
				} else {
					if (fundInfo.getRowCount() <= 0) {
						// Storing the new request id lets the reply to this follow-up query pass
						// the id filter above.
						if(LinkageViewGroup.lastInput != null)
							group.requestId = TradeRequests.sendCodeQueryWithId(LinkageViewGroup.lastInput, group.handler);
					}
				}

				break;
				
			case 6304:

				final StockInfoRequest usrStockInfo = new StockInfoRequest(message.getPayload());
				if (usrStockInfo.getRowCount() > 0) {

					usrStockInfo.setRowIndex(0);
					String userExchangeType = usrStockInfo.getExchangeType();

					post(new StockNameUpdateTask(this, usrStockInfo, userExchangeType));

				} else {
					if (usrStockInfo.getRowCount() <= 0) {
						group.postCallback(group.callback);
						StringUtils.showTip("输入的股票代码不存在！");
					}
				}

				break;
				
			default:
				break;
		}
	}

	@Override
	public void onComplete() {
	}
}
