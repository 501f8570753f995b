/*
 * Lists IPOs open for subscription today. requestData sends a "purchase_today" request, and
 * parseResponse builds a display row and an IpoPurchaseItem for each stock. It keeps the raw rows
 * in dataArray and toggles the empty view on the Activity given through setActivity.
 * getPurchaseItems exposes the parsed items to the hosting screen, and any failure while parsing
 * calls setPurchaseEnabled(false) on that Activity, which must be an IPOCalendarActivity.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.app.Activity;
import android.content.Context;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.views.listview.RowData;
import com.wellebex.winner.trade.views.listview.TextSpec;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股日历 今日申购
 */
public class TodayCalendarListView extends CalendarListView {
	protected JsonArray dataArray;
	protected TitleListAdapter adapter;
	/**
	 * Parallel to items: the entry at each index describes the same stock as the display row.
	 */
	protected List<IpoPurchaseItem> purchaseItems = new ArrayList<IpoPurchaseItem>();
	/**
	 * Set by setActivity; while it is null, the empty view is not toggled.
	 */
	protected Activity activity;
	protected ArrayList<TitleItem> items;

	public TodayCalendarListView(Context context) {
		super(context);
	}

	@Override
	protected final void parseResponse(JsonPacket response) {
		if (items == null) {
			items = new ArrayList<TitleItem>();
		}
		JSONObject obj = response.getJson();
		try {
			JsonArray resultArray = obj.getJSONArray("data");
			JSONObject resultObj = resultArray.getJSONObject(0);
			resultArray = resultObj.getJSONArray(resultObj.names().getString(0));
			dataArray = resultArray;
			// An empty result shows the empty view and any rows hide it; both runnables are run on
			// the Activity's UI thread, not posted to handler.
			if (dataArray == null || dataArray.length() == 0) {
				if (activity != null) {
					activity.runOnUiThread(new TodayShowEmptyRunnable(this));
				}

			} else if (activity != null) {
				activity.runOnUiThread(new TodayHideEmptyRunnable(this));
			}

			for (int i = 0; i < dataArray.length(); i++) {
				IpoPurchaseItem stock = new IpoPurchaseItem();
				JSONObject stockObj = resultArray.getJSONObject(i);
				CombineTitleItem titleItem = new CombineTitleItem();
				TextSpec item1 = new TextSpec(stockObj.getString("prod_name"));
				stock.setName(stockObj.getString("prod_name"));
				titleItem.setText1(item1);
				TextSpec item2 = new TextSpec(stockObj.getString("prod_code"));
				stock.setCode(stockObj.getString("prod_code"));
				titleItem.setText2(item2);
				String item3Value = stockObj.getString("issue_price");
				// The purchase item gets the price through StringUtils.formatDecimal with 2
				// places, while the display row gets it through decimalFormat.
				stock.setPrice(StringUtils.formatDecimal(item3Value, 2));
				// Unlike the other calendar views, a non-numeric issue price or P/E is not caught
				// per field: Double.valueOf throws, the outer catch stops the parse, and purchase
				// is disabled.
				item3Value = decimalFormat.format(Double.valueOf(item3Value));
				TextSpec item3 = new TextSpec(item3Value);
				titleItem.setText3(item3);
				String item4Value = stockObj.getString("diluted_pe_ratio");
				item4Value = decimalFormat.format(Double.valueOf(item4Value));
				TextSpec item4 = new TextSpec(item4Value);
				titleItem.clearText4();
				String item5Value = stockObj
						.getString("allot_max"); // 申购上限
				// The limit is stored as received, before any formatting.
				stock.setLimit(item5Value);
				item5Value = StringUtils.formatDecimal(item5Value, 0);
				TextSpec item5 = new TextSpec(item5Value);
				String item6Value = stockObj.getString("prospectus_date"); // 招股日期
				item6Value = StringUtils.convertDateFormat(item6Value,
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				TextSpec item6 = new TextSpec(item6Value);
				// The market comes from secu_market, mapped by StringUtils.toMarketType.
				stock.setMarket(StringUtils.toMarketType(stockObj
						.getString("secu_market")));
				// Text5 is the prospectus date with its time part dropped; Text6 to Text8 stay
				// empty.
				titleItem.setText5(item6);
				item6Value = stockObj
						.getString("worth_value"); // 发行市值
				item6Value = StringUtils.formatDecimal(item6Value, 2);
				TextSpec item7 = new TextSpec(item6Value);
				titleItem.setText6((TextSpec) null);
				String item8Value = stockObj
						.getString("issue_vol"); // 发行总量
				item8Value = StringUtils.formatDecimal(item8Value, 2);
				TextSpec item8 = new TextSpec(item8Value);
				titleItem.setText7(null);
				item6Value = stockObj.getString("prospectus_date"); // 招股日期
				item6Value = StringUtils.convertDateFormat(item6Value,
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				item6 = new TextSpec(item6Value);
				stock.setMarket(StringUtils.toMarketType(stockObj
						.getString("secu_market")));
				titleItem.setText8(null);
				items.add(titleItem);
				purchaseItems.add(stock);
			}
			// Reached only if every row parsed; on failure, the adapter keeps its previous items.
			adapter.setItems(items);
			handler.post(new TodayCalendarRefresh(this));
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			((IPOCalendarActivity) activity).setPurchaseEnabled(false);
		}
	}

	/**
	 * 设置adapter，添加事件
	 */
	@Override
	protected void setupListAdapter() {
		adapter = new TitleListAdapter(getContext());
		// Non-final so that TodayCalendarSearchListView can install a different click listener.
		adapter.setOperateListener(new CalendarItemClickListener(this));
		adapter.setColumns(new RowData("申购代码", null, "发行价", null, "申购日期",
				null, null, null));
		titleListView.setAdapter(adapter);
	}

	@Override
	protected void requestData() {
		JsonPacket request = new JsonPacket("purchase_today");
		request.setCount("200");
		HttpManager.getInstance().sendRequest(request, this.requestCallback);
	}

	/**
	 * Returns the field itself, not a copy.
	 */
	public final List<IpoPurchaseItem> getPurchaseItems() {
		return this.purchaseItems;
	}
	
	public final void setActivity(Activity activity) {
		this.activity = activity;
	}
}
