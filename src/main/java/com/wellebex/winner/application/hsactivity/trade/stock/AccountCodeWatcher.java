/*
 * Watches the rights-code input and, once the text reaches six characters, copies the edit box
 * text into the activity's market field and sends a stock-code lookup whose reply goes to
 * resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

//监听代码输入框，输入六位后，请求代码信息
final class AccountCodeWatcher implements QueryResultListener {
	AccountCodeWatcher(final QuanZhengActivity quanzhengactivity) {
		activity = quanzhengactivity;
	}

	@Override
	public final void onTextChanged(CharSequence charsequence) {
		// Only exactly six characters trigger a lookup; shorter or longer input sends nothing.
		if (charsequence.length() == 6) {
			activity.market = activity.rightsCodeEdit
					.getText().toString();
			TradeRequests.requestStockCode(activity.resultHandler, 4,
					activity.market);
		}
	}

	final QuanZhengActivity activity;
}
