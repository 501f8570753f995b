package com.wellebex.winner.application.hsactivity.quote.option;

import android.text.TextUtils;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.a.c.a.a.indicator.ExtraStatusReport;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionRow;
import com.wellebex.winner.application.hsactivity.trade.items.ReportSelectListener;
import com.wellebex.winner.network.ConnectionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * When an option is picked, requests quotes for the underlying and that option together.
 */
final class CodeSelectListener implements ReportSelectListener {
	final StockOptionDetailListActivity activity;
	
	CodeSelectListener(StockOptionDetailListActivity stockoptiondetaillistactivity) {
		activity = stockoptiondetaillistactivity;
    }

	@Override
	public final void onReportSelected(String optionCode,List<OptionRow> rows) {
		
		// An empty code sends no request, but the title is still set.
		if (!TextUtils.isEmpty(optionCode)) {
			ExtraStatusReport request = new ExtraStatusReport();
			request.setMarketType(activity.marketType);
			request.setStart((short) 0);
			// Start 0 with count 999 asks for all rows in one request.
			request.setCount((short) 999);
			request.setSortId(-1);
			request.setType((byte) 1);
			request.setRequestKeys(activity.requestKeys);

			// The underlying goes first and the option second, both in activity.marketType. The
			// reply goes to activity.responseHandler.
			ArrayList<Identifier> codes = new ArrayList<Identifier>();
			codes.add(new Identifier(activity.optionObject
					.getProductName(), activity.marketType));
			codes.add(new Identifier(optionCode, activity.marketType));
			request.setStockCodes(codes);

			ResponseMessage message = new KeyValueMessage();
			message.setRequest(request);
			ConnectionManager.sendOnMainChannel(message,
					activity.responseHandler);
		}
		activity.setCustomeTitle("期权T型报价行情");
	}
}
