/*
 * On the positive button, sends a transfer-back request built from exchange_type, date_back and
 * join_contract_id of the activity's current response row. Every other button does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.reply.ErrorInfoReply;
import com.wellebex.winner.network.TradeRequests;

/**
 * 点击确认转回按钮的事件监听器
 * 
 */
final class StockBackConfirmListener implements DialogInterface.OnClickListener {
	final RZDXStockBackActivity activity;
	
	StockBackConfirmListener(RZDXStockBackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == DialogInterface.BUTTON_POSITIVE){
			// currentIndex is switched to 7798 before the request goes out, so it is already set
			// whenever requestCallback handles the reply.
			this.activity.currentIndex = 7798;
			// 发送转回
	        ErrorInfoReply errorInfoReply = new ErrorInfoReply();
	        // All three fields come from whichever row response is positioned on, so the intended
	        // row must be selected before this dialog is confirmed.
	        errorInfoReply.setExchangeType(this.activity.response.getString("exchange_type")); // 市场代码
	        errorInfoReply.setDateBack(this.activity.response.getString("date_back")); // 日期
	        errorInfoReply.setJoinContractId(this.activity.response.getString("join_contract_id")); // 合约编号
			TradeRequests.send(errorInfoReply,
					this.activity.requestCallback);
		}
	}
}
