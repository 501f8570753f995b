/*
 * Turns trade responses delivered on the given looper into new-stock entries: when a response's
 * request id is still pending, each payload row with a name and code becomes an IpoPurchaseItem
 * appended to the list kept under "new_stock_items" in the application store. The id is then
 * removed from TradeRequests.pendingCallbacks.
 */
package com.wellebex.winner.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

import java.util.ArrayList;

final class NewStockHandler extends Handler {

	NewStockHandler(Looper looper) {
		super(looper);
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResponseMessage response = (ResponseMessage) msg.obj;

		if (TradeRequests.pendingCallbacks.containsKey(response.getRequestId())) {

			// The stored list is reused rather than replaced, so rows accumulate across successive
			// responses.
			ArrayList<IpoPurchaseItem> items = (ArrayList<IpoPurchaseItem>) WinnerApplication.getInstance().getServiceManager().getStore().get("new_stock_items");
			if (items == null) {
				items = new ArrayList<IpoPurchaseItem>();
			}

			TradeRequest r = new TradeRequest(response.getPayload());
			for (int i = 0; i < r.getRowCount(); i++) {
				r.setRowIndex(i);
				IpoPurchaseItem item = new IpoPurchaseItem();

				String stockName = r.getString("stock_name");
				String stockCode = r.getString("stock_code");
				if (TextUtils.isEmpty(stockName) || TextUtils.isEmpty(stockCode)) {
					continue;
				}

				item.setName(stockName);
				item.setCode(stockCode);

				String lastPrice = r.getString("last_price");
				String price = "--";
				// The price stays "--" whenever formatting to two decimals throws.
				try {
					price = StringUtils.formatDecimal(lastPrice, 2);
				} catch (Exception e) {
				}
				item.setMarket(r.getString("high_amount"));
				item.setPrice(price);
				item.setLimit(r.getString("exchange_type"));

				// Only rows answering the request numbered TradeRequests.requestSeq get the sort
				// key G1.
				if (response.getRequestId() == TradeRequests.requestSeq) {
					item.setSort("G1");
				}

				items.add(item);
			}

			// An empty result is stored as null, not as an empty list.
			if (items.size() == 0) {
				items = null;
			}
			WinnerApplication.getInstance().getServiceManager().getStore().put("new_stock_items", items);
		}

		// Removal runs for every message, so a later response with the same id is ignored unless
		// that id is registered again.
		PendingRequest request = TradeRequests.pendingCallbacks.remove(response.getRequestId());

		if (request != null) {
			TradeRequests.pendingCallbacks.size();
		}
	}
}
