/*
 * Screen for editing the list of market indexes shown on the home page. onResume fills stockList
 * and requestList from the saved home_indexs preference the first time, then requests quotes
 * through TradeRequests with handler8 as the reply target. The list view reports moves and drops
 * to ItemMoveListener and ItemDropListener, and onNewIntent puts a Holding chosen elsewhere at
 * selectedPosition. onPause writes the current order back to the same preference.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.application.widget.StockMoveListener;
import com.wellebex.winner.application.widget.StockSwapListener;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:大盘指数编辑
 */
public class IndexWidgetSetting extends AbstractActivity {

	/**
	 * 请求所需字段列表
	 */
	public static byte[] requestFlags = new byte[] { 1 };

	/**
	 * Row to replace when a Holding arrives through onNewIntent.
	 */
	int selectedPosition;
	/**
	 * Id returned by the latest composite quote request.
	 */
	int requestId;

	ListViewInterceptor listView;
	/**
	 * Column header above the list; hidden on this screen.
	 */
	View headerView;
	WidgetSettingAdapter adapter = null;

	List<Holding> stockList;
	private List<Identifier> requestList;
	
	private Handler handler8 = new ResultHandler(this);

	@Override
	protected void onPause() {
		super.onPause();
		// Each non-null row becomes "type-name" followed by a comma. For example, type 1 with
		// product name ABC gives "1-ABC,". onResume splits the same key on commas, and the
		// trailing empty piece is dropped by split.
		StringBuffer buffer = new StringBuffer();
		String code, type;
		String stockCode = "";
		Holding item;
		for (int i = 0; i < stockList.size(); i++) {
			item = stockList.get(i);
			if (item == null) {
				continue;
			}
			code = item.getProductName();
			stockCode = code;
			type = String.valueOf(item.getProductType());
			buffer.append(type + "-" + stockCode);
			if (i < stockList.size())
				buffer.append(",");
		}
		this.getWinnerApplication().getPreferences().putString("home_indexs", buffer.toString());
	}

	/**
	 * 监听器：列表项移动
	 */

	StockMoveListener itemChangeListener = new ItemMoveListener(this);

	/**
	 * 监听器：列表项拖放
	 */

	StockSwapListener dragListener = new ItemDropListener(this);

	/**
	 * The adapter and both lists are created here, before onResume and onPause read stockList and
	 * requestList.
	 */
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.index_widget_setting);

		listView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		headerView = findViewById(R.id.index_widget_header);

		adapter = new WidgetSettingAdapter(this);
		stockList = new ArrayList<Holding>();
		requestList = new ArrayList<Identifier>();

		listView.setMoveListener(itemChangeListener);
		listView.setSwapListener(dragListener);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.headerView.setVisibility(View.GONE);
		// The saved list is loaded only while stockList is empty, so coming back to the screen
		// keeps the edited order. Entries that parseIdentifier can't turn into an Identifier are
		// skipped.
		if (stockList.size() == 0) {
			String[] indexArray = WinnerApplication2.getInstance().getPreferences()
					.getString("home_indexs").split(",");
			for (String index : indexArray) {
				Identifier identifier = StringUtils
						.parseIdentifier(index);
				Holding item = new Holding();
				item.setProduct(identifier);
				if (identifier != null) {
					stockList.add(item);
					requestList.add(identifier);
				}
			}
		}

		try {

				// The progress dialog appears only when there is something to request, but the
				// request is sent either way.
				if (requestList.size() != 0) {
					this.showProgressDialog();
				}
				requestId = TradeRequests.sendCompositeQuoteChecked(requestList, requestFlags,
						handler8);// 获取大盘指数行情

		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

	}

	@Override
	public CharSequence getCustomeTitle() {
		return "首页设置";
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("onNewIntent", "onNewIntent");
		Holding result = (Holding) intent
				.getSerializableExtra("stock_key");
		if (result == null)
			return;
		// Ignores an intent with no stock_key Holding, and a selected position outside the list.
		if (selectedPosition >= 0 && stockList.size() > 0) {
			if (stockList.size() > selectedPosition) {
				stockList.set(selectedPosition, result);
				adapter.notifyDataSetChanged();
			}

		}
	}
}
