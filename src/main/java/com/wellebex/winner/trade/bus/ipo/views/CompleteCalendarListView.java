/*
 * Lists IPOs that have not yet been issued. requestData sends a "not_issued" request, and
 * parseResponse turns each returned stock into a CombineTitleItem holding name, code, issue price
 * and prospectus date. It keeps the raw rows in dataArray for the click listener and records one
 * market-suffixed code per row in codes. Text7 and Text8 are left empty here;
 * CompleteCalendarSnapshotCallback fills them later, pairing codes and items by the same index.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.listview.RowData;
import com.wellebex.winner.trade.views.listview.TextSpec;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

import java.util.ArrayList;

/**
 * 新股日历 待发新股
 */
@SuppressLint("SimpleDateFormat")
public class CompleteCalendarListView extends CalendarListView {
	/**
	 * Raw stock rows from the last response, in the same order as items;
	 * CompleteCalendarItemClickListener reads them.
	 */
	JsonArray dataArray;
	ArrayList<TitleItem> items;
	/**
	 * Snapshot lookup keys, one per parsed row, matched to items by index in the snapshot
	 * callback.
	 */
	ArrayList<String> codes = new ArrayList<String>();
	TitleListAdapter adapter;
	HttpCallback snapshotCallback = new CompleteCalendarSnapshotCallback(this);

	public CompleteCalendarListView(Context context) {
		super(context);
	}

	@Override
	protected final void parseResponse(JsonPacket response) {
		items = new ArrayList<TitleItem>();
		JSONObject obj = response.getJson();
		try {
			// The expected shape is {"data":[{"<any key>":[rows]}]}: the rows are the array under
			// the first key of the first data element.
			JsonArray resultArray = obj.getJSONArray("data");
			JSONObject resultObj = resultArray.getJSONObject(0);
			resultArray = resultObj.getJSONArray(resultObj.names().getString(0));
			dataArray = resultArray;
			for (int i = 0; i < resultArray.length(); i++) {
				JSONObject stockObj = resultArray.getJSONObject(i);
				CombineTitleItem titleItem = new CombineTitleItem();
				titleItem.setText1(new TextSpec(stockObj.getString("prod_name")));
				TextSpec item2Value = new TextSpec(stockObj.getString("prod_code"));
				String code = stockObj.getString("prod_code");
				// Codes starting with 6 or 7 get ".XSHG" and all others get ".XSHE", so "600000"
				// becomes "600000.XSHG" and "000001" becomes "000001.XSHE".
				if (code.startsWith("6") || code.startsWith("7")) {
					code = code + ".XSHG";
				} else {
					code = code + ".XSHE";
				}
				codes.add(code);
				titleItem.setText2(item2Value);
				// An empty issue price shows as "0.00", while a non-numeric one fails
				// Double.valueOf and is shown unformatted.
				String item3Value = stockObj.getString("issue_price");
				if (stockObj.getString("issue_price").equals("")) {
					item3Value = "0.00";
				}
				try {
					item3Value = decimalFormat.format(Double
							.valueOf(item3Value));
				} catch (Exception e) {
				}
				titleItem.setText3(new TextSpec(item3Value));
				String item4Value = stockObj.getString("diluted_pe_ratio");
				try {
					decimalFormat.format(Double.valueOf(item4Value));
				} catch (Exception e) {

				}
				new TextSpec(null);
				titleItem.clearText4();
				new TextSpec("--");
				// Drops the time part of the prospectus date by converting it from "yyyy-MM-dd
				// HH:mm:ss" to "yyyy-MM-dd"; an empty date shows "--".
				TextSpec item5Value = stockObj.getString("prospectus_date").equals("")
						? new TextSpec("--")
						: new TextSpec(StringUtils.convertDateFormat(
								stockObj.getString("prospectus_date"),
								"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
				titleItem.setText5(item5Value);
				String item6Value = stockObj.getString("lot_rate_online");
				try {
					item6Value = decimalFormat.format(Double
							.valueOf(item6Value) * 100)
							+ "%";
				} catch (Exception e) {
				}
				new TextSpec(null);
				// Text6 to Text8 start empty; the snapshot callback later sets Text7 and Text8.
				titleItem.setText6((TextSpec) null);
				titleItem.setText7(null);
				titleItem.setText8((TextSpec) null);
				items.add(titleItem);
			}
			// A JsonException anywhere, such as a missing field, skips this line and the refresh.
			// dataArray may already point at the new rows, but the adapter keeps its previous
			// items.
			adapter.setItems(items);
			handler.post(new CompleteCalendarRefresh(this));
		} catch (JsonException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	protected final void setupListAdapter() {
		// A plain TitleListAdapter with CompleteCalendarItemClickListener, which resolves taps
		// through dataArray.
		adapter = new TitleListAdapter(getContext());
		adapter.setColumns(new RowData("申购代码", null, "发行价", null, "发行日期",
				null, null, null));
		adapter.setOperateListener(new CompleteCalendarItemClickListener(this));
		titleListView.setAdapter(adapter);
	}

	@Override
	protected final void requestData() {
		// The response goes to the requestCallback built in CalendarListView.
		JsonPacket request = new JsonPacket("not_issued");
		request.setCount("200");
		HttpManager.getInstance().sendRequest(request, this.requestCallback);
	}
}
