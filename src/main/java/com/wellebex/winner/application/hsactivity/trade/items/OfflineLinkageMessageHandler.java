package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

/**
 * Handles stock-info replies for an OfflineLinkageViewGroup. Only replies matching requestId3 are
 * used.
 */
final class OfflineLinkageMessageHandler extends ResponseHandler {
	
	final OfflineLinkageViewGroup group;
	
	OfflineLinkageMessageHandler(OfflineLinkageViewGroup group) {
		this.group = group;
	}

	@Override
	public void onMessageReceived(Message msg) {

		ResponseMessage message = (ResponseMessage) msg.obj;
		// The payload is parsed before the id check, so stale replies are parsed and then dropped.
		final StockInfoRequest usrStockInfo = new StockInfoRequest(message.getPayload());
		
		if (group.requestId3 != message.getRequestId()) {
			return;
		}
		
		// The first row goes to QueryRunnable. An empty result posts the no-data notice to the
		// group listener and shows a "code does not exist" tip.
		if (usrStockInfo.getRowCount() > 0) {

			usrStockInfo.setRowIndex(0);
			String userExchangeType = usrStockInfo.getExchangeType();

			post(new QueryRunnable(this, usrStockInfo, userExchangeType));

		} else {
			if (usrStockInfo.getRowCount() <= 0) {
				OfflineLinkageViewGroup.postResult(group, group.listener);
				StringUtils.showTip("输入的股票代码不存在！");
			}
		}
	}

	/**
	 * A failed request also posts the no-data notice to the group's listener.
	 */
	@Override
	public void onComplete() {
		OfflineLinkageViewGroup.postResult(group, group.listener);
	}
}
