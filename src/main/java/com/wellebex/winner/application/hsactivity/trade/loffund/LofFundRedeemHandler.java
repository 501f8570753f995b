/*
 * Receives the LOF fund redeem query response and shows it in the activity's title list; error
 * responses become a toast with the server's error text.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

/**
 * LOF基金赎回请求回调函数
 * 
 * 
 */
final class LofFundRedeemHandler extends ResponseHandler {

	final LofFundRedeemActivity redeemActivity;

	LofFundRedeemHandler(LofFundRedeemActivity context) {
		this.redeemActivity = context;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage receiveMsg = (ResponseMessage) msg.obj;
		// A message without a response object is ignored, which leaves the list as it was.
		if (receiveMsg == null) {
			return;
		}
		// The raw records are kept in queryRequest so that LofFundRedeemItemListener can move to a
		// tapped row and read its stock code.
		redeemActivity.queryRequest = new MultiRecordResponse(
				receiveMsg.getData());
		List<TitleItem> dataList = redeemActivity.queryResult
				.parseResponse(receiveMsg);
		// Items and column headers are set on the adapter before it is bound to titleListView and
		// notified.
		redeemActivity.listAdapter.setItems(dataList);
		redeemActivity.listAdapter
				.setColumns(redeemActivity.queryResult.getHeaderInfo());
		redeemActivity.titleListView.bindTitles(redeemActivity.listAdapter);
		redeemActivity.listAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void handleResult(ResponseMessage responseMessage) {
		String msgStr = responseMessage.getErrorInfo();
		StringUtils.showToast(msgStr);
	}

}
