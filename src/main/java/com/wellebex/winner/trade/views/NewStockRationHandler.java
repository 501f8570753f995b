/*
 * Receives trade replies for the new-stock entrust view and routes them by function id. The quota
 * reply fills the quota field. The stock-info reply stores stock type, unit and code on the view
 * and starts more queries. Reply 301 is parsed according to the trade type in force. View updates
 * are posted as runnables on this handler instead of being done inline.
 */
package com.wellebex.winner.trade.views;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;

final class NewStockRationHandler extends ResponseHandler {

	final TradeNewStockRationEntrustView view;

	NewStockRationHandler(TradeNewStockRationEntrustView tradeNewStockRationEntrustView) {
		this.view = tradeNewStockRationEntrustView;
	}

	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		String msg;
		if (responseMessage.getFunctionId() == 28525) {
			RequestPacket requestPacket = new RequestPacket(responseMessage.getPayload());

			// Stock types "e" and "g" read the quota from stib_enable_quota; any other stockType,
			// including null, reads enable_amount.
			if ((view.stockType != null) && ((view.stockType.equals("e")) || (view.stockType.equals("g")))) {
				msg = requestPacket.getString("stib_enable_quota");
			} else {
				msg = requestPacket.getString("enable_amount");
			}
			post(new SetMarketQuotaRunnable(this, msg));
		} else if (responseMessage.getFunctionId() == 107) {
			RequestPacket requestPacket = new RequestPacket(responseMessage.getPayload());
			String curr_price = requestPacket.getString("last_price");
			String stock_name = requestPacket.getString("stock_name");
			String exchange_type = requestPacket.getString("exchange_type");
			String amount = requestPacket.getString("high_amount");

			// These are stored before onStockResolved sends the quota query, so the quota branch
			// above and getSummary see this stock's values.
			view.stockType = requestPacket.getString("stock_type");
			view.storeUnit = requestPacket.getString("store_unit");

			// A blank exchange type keeps the previous stockCode.
			if (!StringUtils2.isBlank(exchange_type)) {
				view.stockCode = exchange_type;
			}

			view.onStockResolved();
			view.applyStockInfo(requestPacket);

			// Outside activity "1-21-70-1", a second quota query is sent with the exchange type as
			// its second argument.
			if (!"1-21-70-1".equals(((EntrustActivity) view.getContext()).getActivityId())) {
				TradeRequests.queryNewStockQuota(TradeNewStockRationEntrustView.parseFirstCode(view.stockCode), exchange_type, (Handler) view.handler);
			}

			post(new ApplyStockInfoRunnable(this, curr_price, stock_name, exchange_type, amount));
		} else if ((301 == responseMessage.getFunctionId()) && (TradeHelper.isTypeOneTrade())) {
			EligibilityQueryRequest eligibilityQueryRequest = new EligibilityQueryRequest(responseMessage.getPayload());
			post(new ShowStockQueryRunnable(this, eligibilityQueryRequest));
		} else if ((301 == responseMessage.getFunctionId()) && (TradeHelper.isTypeThreeTrade())) {
			OrderRequest orderRequest = new OrderRequest(responseMessage.getPayload());
			post(new ShowEntrustResultRunnable(this, orderRequest));
		}
	}

	@Override
	protected final void showResultMessage(ResponseMessage responseMessage) {
		try {
			// Only non-blank error text raises an alert. Any exception here, such as from null
			// error info, is printed and swallowed.
			if (responseMessage.getErrorInfo().trim().length() != 0) {
				StringUtils.showAlert(view.getContext(), responseMessage.getErrorInfo());
			}
		} catch (Exception localException) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(localException);
		}
	}

	@Override
	public final void onComplete() {
	}
}
