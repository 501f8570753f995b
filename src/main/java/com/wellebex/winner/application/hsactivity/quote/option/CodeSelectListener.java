/*
 * When the ladder view reports a selected option code, builds a status report request for the
 * underlying product and that code in the activity's market and sends it on the main channel.
 * Replies go to the activity's responseHandler (QuoteMessageHandler), which rebuilds the rows. The
 * title is set on every callback, even when no request is sent.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.text.TextUtils;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.a.c.a.a.indicator.ExtraStatusReport;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.hsactivity.trade.items.TReportCallback;
import com.wellebex.winner.network.ConnectionManager;

import java.util.ArrayList;
import java.util.List;

final class CodeSelectListener implements TReportCallback {
	final StockOptionDetailListActivity activity;
	
	CodeSelectListener(StockOptionDetailListActivity stockoptiondetaillistactivity) {
		activity = stockoptiondetaillistactivity;
    }

	@Override
	public final void onReportSelected(String optionCode,List<OptionEntry> rows) {
		
		// A null or empty code sends nothing; only the title is updated.
		if (!TextUtils.isEmpty(optionCode)) {
			ExtraStatusReport request = new ExtraStatusReport();
			request.setId(activity.marketType);
			request.setType((short) 0);
			request.setLength((short) 999);
			request.setChecksum(-1);
			request.setFlagA((byte) 1);
			// requestKeys is filled in onWellebexCreate, so this relies on that having run.
			request.setData(activity.requestKeys);

			// The underlying product's identifier goes first, then the chosen code, both tagged
			// with the same market type.
			ArrayList<Identifier> codes = new ArrayList<Identifier>();
			codes.add(new Identifier(activity.optionObject
					.getProductName(), activity.marketType));
			codes.add(new Identifier(optionCode, activity.marketType));
			request.setItems(codes);

			ResponseMessage message = new KeyValueMessage();
			message.setRequest(request);
			ConnectionManager.sendOnMainChannel(message,
					activity.responseHandler);
		}
		activity.setCustomeTitle("期权T型报价行情");
	}
}
