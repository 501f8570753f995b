package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

/**
 * Views of one stock row (item_account_stock_list), kept in the row's tag.
 */
final class StockViewHolder {
	final TextView nameView;
	final TextView marketValueView;
	final TextView incomeView;
	final TextView ratioView;
	final TextView amountView;
	final TextView enableAmountView;
	final TextView costPriceView;
	final TextView lastPriceView;

	StockViewHolder(View view) {
		nameView = (TextView) view.findViewById(R.id.account_stock_name);
		marketValueView = (TextView) view.findViewById(R.id.account_stock_market_value);
		incomeView = (TextView) view.findViewById(R.id.account_stock_income);
		ratioView = (TextView) view.findViewById(R.id.account_stock_income_ratio);
		amountView = (TextView) view.findViewById(R.id.account_stock_amount);
		enableAmountView = (TextView) view.findViewById(R.id.account_stock_enable_amount);
		costPriceView = (TextView) view.findViewById(R.id.account_stock_cost_price);
		lastPriceView = (TextView) view.findViewById(R.id.account_stock_last_price);
	}
}
