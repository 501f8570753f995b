/*
 * Subscription variant of MarginStockBuyActivity. Its setContentLayout, which the parent calls
 * before the base setup, supplies its own layout and entrust function id 107. After submission it
 * goes straight to afterConvertBondCheck without the convertible-bond dialog. It accepts any
 * price, and it refreshes with a multi-record query (112, 107).
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 融资融券 新股申购
 */
public class MarginNewStockRationActivity extends MarginStockBuyActivity {
	@Override
	protected final void setContentLayout() {
		this.setContentView(R.layout.trade_stock_buynewstock_activity);
		this.entrustFunctionId = 107;
		// Set during layout setup, before the parent's base setup runs.
		submitting = true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "新股申购";
	}

	@Override
	protected final void onSubmitDone() {
		afterConvertBondCheck();
	}

	@Override
	protected final void onRefresh() {

		// 初始化请求
		MultiRecordResponse response = new MultiRecordResponse(112,
				107);

		// 初始化请求字段
		response.putString("position_str", "");
		String initDate = WinnerApplication2.getInstance().getPreferences()
				.getString("quote_init_date");
		// A counter_type of "2" sends an empty collect_date; any other value sends the stored
		// quote_init_date.
		if (WinnerApplication2.getInstance().getPreferences().getString("counter_type")
				.equals("2")) {
			response.putString("collect_date", "");
		} else {
			response.putString("collect_date", initDate);
		}
		TradeRequests.sendRequest(response, this.tradeCallback, true);
	}

	@Override
	protected final boolean isPriceValid() {
		return true;
	}
}
