/*
 * On a function id 7767 response, stores the asset rows on the view and collects each row's money
 * type into labels, in row order. When there is at least one row, it makes the total layout
 * clickable, resets the index to 0 and shows the first currency. Responses without a body, or with
 * other ids, change nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.a.c.a.a.k.hkdc.AssetBalanceResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class HkZiChanHandler extends ResponseHandler {

	final TradeHKZiChanView view;

	HkZiChanHandler(TradeHKZiChanView f) {
		this.view = f;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage res = (ResponseMessage) msg.obj;
		int fid = res.getFunctionId();
		byte[] body = res.getBody();
		if (body == null) {
			return;
		}
		if (7767 == fid) {
			view.queryRequest = new AssetBalanceResponse(body);
			int size = view.queryRequest.getRowCount();
			view.labels = new String[size];
			for (int i = 0; i < size; i++) {
				view.queryRequest.setRowIndex(i);
				view.labels[i] = view.queryRequest.getMoneyType();
			}
			if (size > 0) {
				view.totalLayout.setClickable(true);
				view.refreshCount = 0;
				TradeHKZiChanView.postTextUpdate(view, view.labels[view.refreshCount]);
			}
		}
	}

	@Override
	public final void onComplete() {
	}
}
