/*
 * Lists IPOs that are issued but not yet listed. requestData sends an "issued_not_listed" request,
 * and parseResponse skips rows without a prospectus date. Each remaining row becomes a
 * CombineTitleItem with name, code, issue price and the prospectus date in Text7, and the items go
 * to the CombineTitleListAdapter. dataArray keeps exactly the kept rows in the same order, so a
 * row position from the adapter indexes the matching JSON object for
 * FutureCalendarItemClickListener.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.listview.RowData;
import com.wellebex.winner.trade.views.listview.TextSpec;

import java.util.ArrayList;

/**
 * 发行待上市
 */
public class FutureCalendarListView extends CalendarListView {
	JsonArray dataArray;
	CombineTitleListAdapter adapter;

	public FutureCalendarListView(Context context) {
		super(context);
	}

	@Override
	protected final void parseResponse(JsonPacket response) {
		// Built fresh on every response, so each parse replaces the whole list.
		ArrayList<CombineTitleItem> items = new ArrayList<CombineTitleItem>();
		JSONObject obj = response.getJson();
		try {
			JsonArray resultArray = obj.getJSONArray("data");
			JSONObject resultObj = resultArray.getJSONObject(0);
			// The rows are the array under the first key of the first element of "data".
			resultArray = resultObj.getJSONArray(resultObj.names().getString(0));
			JsonArray shownArray = new JsonArray();
			for (int i = 0; i < resultArray.length(); i++) {
				JSONObject stockObj = resultArray.getJSONObject(i);
				CombineTitleItem titleItem = new CombineTitleItem();
				String prospectusDate = stockObj.getString("prospectus_date");
				// Rows with an empty prospectus_date are dropped from the list and from
				// dataArray.
				if (TextUtils.isEmpty(prospectusDate))
					continue;
				// Added before any formatting, so shownArray and items grow together and stay
				// index-aligned.
				shownArray.put(stockObj);
				TextSpec item1 = new TextSpec(stockObj.getString("prod_name"));
				titleItem.setText1(item1);
				TextSpec item2 = new TextSpec(stockObj.getString("prod_code"));
				titleItem.setText2(item2);
				String item3Value = stockObj.getString("issue_price");
				try {
					// The issue price is given two decimals, so 9.8 shows as "9.80"; a value that
					// Double.valueOf rejects is kept as received.
					item3Value = decimalFormat.format(Double
							.valueOf(item3Value));
				} catch (Exception e) {
				}
				TextSpec item3 = new TextSpec(item3Value);
				titleItem.setText3(item3);
				String item4Value = stockObj.getString("diluted_pe_ratio");
				try {
					item4Value = decimalFormat.format(Double
							.valueOf(item4Value));
				} catch (Exception e) {
				}
				TextSpec item4 = new TextSpec(item4Value);
				titleItem.clearText4();
				String item5Value = stockObj.getString("allot_max");
				TextSpec item5 = new TextSpec(item5Value);
				titleItem.setText5((TextSpec) null);
				String item6Value = stockObj.getString("worth_value");
				try {
					item6Value = StringUtils.formatDecimal(item6Value, 2);
				} catch (Exception e) {
				}
				TextSpec item6 = new TextSpec(null);
				titleItem.setText6(item6);
				// The date keeps only its day part, converted from "yyyy-MM-dd HH:mm:ss" to
				// "yyyy-MM-dd".
				prospectusDate = StringUtils.convertDateFormat(prospectusDate,
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				TextSpec item7 = new TextSpec(prospectusDate);
				titleItem.setText7(item7);
				titleItem.setText8(null);
				items.add(titleItem);
			}
			// Assigned only after the whole loop succeeds; on a JsonException, both dataArray and
			// the adapter keep their previous contents.
			dataArray = shownArray;
			adapter.setCombineItems(items);
			handler.post(new FutureCalendarRefresh(this));
		} catch (JsonException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	protected final void setupListAdapter() {
		adapter = new CombineTitleListAdapter(getContext());
		adapter.setColumns(new RowData("申购代码", null, "发行价", null, "发行日期",
				null, null, null));
		// Taps arrive through the row view's position tag, not through the TitleListAdapter
		// operate listener.
		adapter.setItemClickListener(new FutureCalendarItemClickListener(this));
		titleListView.setAdapter(adapter);
	}

	@Override
	protected final void requestData() {
		JsonPacket request = new JsonPacket("issued_not_listed");
		request.setCount("200");
		HttpManager.getInstance().sendRequest(request, this.requestCallback);
	}
}
