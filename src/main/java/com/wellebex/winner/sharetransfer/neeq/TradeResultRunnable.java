/*
 * Dispatches a stored trade reply to the buy/sell activity by function id. Code query replies
 * (217) are handled only when their request id matches the activity's latest code query, so older
 * lookups fall through. 36862 goes to the quote handler, and 301 is parsed as an eligibility
 * request for the enable amount. 332 reports a placed order, and any other id goes to
 * onTradeResponse.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.app.AlertDialog;

import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.sharetransfer.R;

final class TradeResultRunnable implements Runnable {
	final TradeResultHandler handler;

	TradeResultRunnable(TradeResultHandler traderesulthandler) {
		handler = traderesulthandler;
	}

	@Override
	public final void run() {
		// A 217 reply with an outdated request id does not match here and ends up in
		// onTradeResponse at the bottom.
		if (handler.result.getFunctionId() == 217
				&& handler.result.getRequestId() == handler.activity.codeQueryRequestId) {
			NeeqBaseBuySellActivity.onCodeQueryResponse(handler.activity, handler.result);
			return;
		} else if (handler.result.getFunctionId() == 36862) {
			NeeqBaseBuySellActivity.onQuoteResponse(handler.activity, handler.result);
			return;
		} else {
			if (301 == handler.result.getFunctionId()) {
				EligibilityQueryRequest response = new EligibilityQueryRequest(
						handler.result.getBody());
				handler.activity.onEnableAmountResponse(response);
				return;
			}

			if (handler.result.getFunctionId() == 332) {
				EntrustOrderRequest response = new EntrustOrderRequest(
						handler.result.getBody());
				// The success dialog with the entrust number appears only when the reply has at
				// least one row, but the form is reset and the code field cleared either way.
				if (response.getRowCount() > 0) {
					String msg = "委托成功.\n委托编号："
							+ response.getEntrustNo();
					new AlertDialog.Builder(
							handler.activity).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", null)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setMessage(msg).show();
				}
				handler.activity.resetInput(true);
				return;
			}
			handler.activity.onTradeResponse(handler.result);
			return;
		}
	}
}
