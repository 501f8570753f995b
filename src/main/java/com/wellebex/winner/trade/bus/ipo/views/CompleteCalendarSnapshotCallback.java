/*
 * Fills the price and change columns of CompleteCalendarListView from a snapshot response shaped
 * {"data":{"snapshot":{code:[...]}}}. For each entry of view.codes it reads that code's array and
 * updates the item at the same index. It then hands the items back to the adapter and posts a
 * refresh on the view's handler. onError does nothing, so a failed request leaves those columns as
 * they were.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trade.views.listview.TextSpec;

/**
 * 快照数据回调函数
 */
final class CompleteCalendarSnapshotCallback implements HttpCallback {

	public CompleteCalendarSnapshotCallback(CompleteCalendarListView listView) {
		view = listView;
	}

	@Override
	public final void onResponse(HttpResponse response) {
		final JsonPacket packet = new JsonPacket(response);
		JSONObject obj = packet.getJson();
		try {
			JSONObject snapshot = obj.getJSONObject("data").getJSONObject("snapshot");
			for (int i = 0; i < view.codes.size(); i++) {
				// Element 2 is used as the price, and if it parses to zero or less, element 3 is
				// used instead. A code missing from the snapshot throws a JsonException here,
				// outside the inner try, which ends the whole loop.
				String price = snapshot.getJSONArray(view.codes.get(i)).getString(2);
				try {
					Float p = Float.valueOf(price);
					if (p <= 0)
						price = snapshot.getJSONArray(view.codes.get(i)).getString(3);
					p = Float.valueOf(price);
					view.items.get(i).setText7(new TextSpec(price));
					// The change is measured against the issue price in Text3: an issue price of
					// 10.00 and a price of 12.5 give (12.5 - 10) / 10 * 100 = 25, shown as
					// "25.00%". If Text3 does not parse, Text7 is already set and Text8 stays
					// unchanged.
					Float pre = Float.valueOf(view.items.get(i).getText3().getText());
					TextSpec changeRate = new TextSpec(view.decimalFormat
							.format((p - pre) / pre * 100)
							+ "%");
					changeRate.setTextColor(StockColors.colorForChange(p,
							pre));
					view.items.get(i).setText8(changeRate);
				} catch (Exception e) {
				}
			}
			view.adapter.setItems(view.items);
			view.handler.post(new CompleteSnapshotRefresh(this));
		} catch (JsonException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public final void onError(Exception error) {

	}

	final CompleteCalendarListView view;
}
