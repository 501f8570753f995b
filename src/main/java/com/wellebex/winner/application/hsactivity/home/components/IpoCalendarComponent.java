/*
 * Home tile that links to the IPO calendar and shows a count of new stocks. attachTo inflates the
 * layout, tags the calendar entry with a Bundle and makes the component its click listener, and
 * keeps the count view. Each onPause sends the "purchase_today" request, and IpoCalendarCallback
 * turns the reply into a count through parseNewStocks.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class IpoCalendarComponent extends HomeFunctionButtons {
	private HttpCallback requestCallback = new IpoCalendarCallback(this);
	private Activity hostActivity;
	TextView newStockCountView;
	int newStockCount;

	public IpoCalendarComponent(Activity activity, Handler handler) {
		super(activity, handler);
		hostActivity = activity;
	}

	@Override
	public final void attachTo(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) hostActivity
				.getSystemService("layout_inflater");
		View layout = inflater.inflate(
				R.layout.home_newstock_calendar_layout, parent);

		Bundle args = new Bundle();
		// The tag Bundle carries jumpId "1-64" for the click handler to read from the view.
		args.putString("jumpId", "1-64");
		layout.findViewById(R.id.ipo_calendar).setTag(args);
		layout.findViewById(R.id.ipo_calendar)
				.findViewById(R.id.ipo_calendar).setOnClickListener(this);
		newStockCountView = ((TextView) layout
				.findViewById(R.id.tv_new_stock_count));
	}

	/**
	 * Reads the first element of "data", then the array stored under that element's first key,
	 * whatever its name. It returns null when that array is missing or empty. Per element,
	 * issue_price is formatted with 2 passed to formatPrice, allot_max goes to setMarket, and
	 * secu_market is converted by toMarketCode before setLimit.
	 */
	protected static List<IpoPurchaseItem> parseNewStocks(final JsonPacket reply) {
		JSONObject json = reply.getJson();
		List<IpoPurchaseItem> stocks = null;
		try {
			JsonArray data = json.getJSONArray("data");
			JSONObject first = data.getJSONObject(0);
			JsonArray array = first.getJSONArray(first.names().getString(0));
			if (array == null) {
				return null;
			}

			int size = array.size();
			if (size == 0) {
				return null;
			}

			stocks = new ArrayList<IpoPurchaseItem>();
			for (int j = 0; j < size; j++) {
				IpoPurchaseItem item = new IpoPurchaseItem();
				JSONObject element = array.getJSONObject(j);
				item.setName(element.getString("prod_name"));
				item.setCode(element.getString("prod_code"));
				item.setPrice(StringUtils.formatPrice(
						element.getString("issue_price"), 2));
				item.setMarket(element.getString("allot_max"));
				item.setLimit(StringUtils.toMarketCode(element
						.getString("secu_market")));
				stocks.add(item);
			}

			return stocks;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		} catch (Throwable t) {
			// errors are swallowed; the items parsed so far are returned
		}
		// Reached only after a caught failure: the result is null if the failure came before the
		// list was created, otherwise it holds the items parsed so far.
		return stocks;
	}

	@Override
	public final void requestData() {
	}

	@Override
	public final void onPause() {
		// The count view is updated only once the callback receives the reply.
		JsonPacket packet = new JsonPacket("purchase_today");
		packet.setParam("200");
		HttpManager.getInstance().sendRequest(packet, requestCallback);
	}

	@Override
	public final void onDestroy() {
	}
}
