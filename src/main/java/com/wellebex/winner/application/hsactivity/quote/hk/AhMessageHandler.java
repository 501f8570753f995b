/*
 * Handles network replies for a view of paired quotes. Type 219 replies update the static exchange
 * rate and post a notice refresh. Type 5005 replies rebuild the view's two parallel quote lists
 * row by row and then ask the view to refresh. Messages whose object is not a ResponseMessage, or
 * whose return code is nonzero, are dropped.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Handler;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.AhComparisonReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.request.MoneyTypeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;

final class AhMessageHandler extends Handler {
	final AHView view;

	AhMessageHandler(final AHView view2) {
		this.view = view2;
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.obj == null)
			return;
		if (msg.obj instanceof ResponseMessage) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getReturnCode() != 0)
				return;
			switch (response.getMsgType()) {

			case 219:
				final MoneyTypeRequest scale = new MoneyTypeRequest(response
						.getBody());
				final String exchange = scale.getExchange();
				// An empty exchange string leaves both the rate and the notice unchanged. A string
				// that fails to parse is logged and changes neither, because the post comes after
				// the assignment.
				if (exchange.length() > 0) {
					try {
						AHActivity.exchangeRate = Double.parseDouble(exchange);
						post(new NoticeTextUpdater(this, scale));
					} catch (NumberFormatException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				return;

			case 5005:
				// A reply is used only when it carries the view's current request id or a sender
				// id of 0, so answers to older requests are ignored.
				if (view.requestId != response.getSenderId()
						&& response.getSenderId() != 0)
					return;
				final AhComparisonReport ahReport = new AhComparisonReport(
						response.getBody());
				ahReport.reset();

				Holding minuteAlphaSize;
				if (view.firstQuotes == null) {
					view.firstQuotes = new ArrayList<Holding>();
				} else if (view.firstQuotes.size() > 0) {
					view.firstQuotes.clear();
				}
				if ((view.secondQuotes == null)) {
					view.secondQuotes = new ArrayList<Holding>();
				} else if (view.secondQuotes.size() > 0) {
					view.secondQuotes.clear();
				}
				int index = 0;
				// With 21 rows reported and maxRows 20, hasMore is true and the loop stops at
				// index 20, leaving 20 rows in each list.
				if (ahReport.getCount() > view.maxRows)
					view.hasMore = true;
				else {
					view.hasMore = false;
				}

				// The divisor carries over from one lookup to the next. When SecurityInfoTable has
				// no entry for a product, the level found for the previous product is reused, and
				// 1 applies only until the first hit. A raw value of 1250 with level 100 gives a
				// price of 12.5.
				short divisor = 1;
				// when there are more rows than shown, the last row is left out
				for (; ahReport.hasNext()
						&& ((!view.hasMore) || (index != ahReport.getCount() - 1)); index++) {
					ahReport.selectCurrent();

					minuteAlphaSize = new Holding();
					minuteAlphaSize.setProduct(ahReport.getCurrentKey());
					SecurityInfoTable.getInstance();
					IndexItem indexItem = SecurityInfoTable
							.getInfo(minuteAlphaSize.getProductType());
					if (indexItem != null)
						divisor = indexItem.level;
					minuteAlphaSize.setBuyPrice(Float.valueOf(
							ahReport.getPrecision()).floatValue()
							/ divisor);

					minuteAlphaSize.setStockCode(ahReport.getName4());

					Holding A_holding = new Holding();
					A_holding.setProduct(ahReport.getFundKey());
					SecurityInfoTable.getInstance();
					IndexItem secondItem = SecurityInfoTable
							.getInfo(A_holding.getProductType());
					if (secondItem != null)
						divisor = secondItem.level;
					A_holding.setBuyPrice(Float.valueOf(
							ahReport.getDecimals()).floatValue()
							/ divisor);
					A_holding.setStockCode(ahReport.getSymbol());

					// Both lists grow in step, so index i of firstQuotes and of secondQuotes
					// always form one row pair.
					view.firstQuotes.add(minuteAlphaSize);
					view.secondQuotes.add(A_holding);
				}
				view.refreshList();
				return;
			default:
				return;
			}
		}
	}
}
