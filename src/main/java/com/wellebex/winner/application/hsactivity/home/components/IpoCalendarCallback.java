/*
 * Handles the reply to IpoCalendarComponent's "purchase_today" request. It stores the number of
 * parsed items on the owner and posts NewStockCountUpdater to the owner's handler. A null or empty
 * result leaves the previous count in place, and errors are only printed.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

import java.util.List;

final class IpoCalendarCallback implements HttpCallback {
	final IpoCalendarComponent owner;

	IpoCalendarCallback(IpoCalendarComponent prototype) {
		owner = prototype;
	}

	@Override
	public final void onError(Exception e) {
		ThrowableExtension.printStackTrace(e);
	}

	@Override
	public final void onResponse(HttpResponse reply) {
		List<IpoPurchaseItem> stocks = IpoCalendarComponent
				.parseNewStocks(new JsonPacket(reply));
		if (stocks != null && stocks.size() > 0) {
			owner.newStockCount = stocks.size();
			owner.handler.post(new NewStockCountUpdater(this));
		}
	}
}
