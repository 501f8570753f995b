package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

/**
 * Views of one fund row (item_account_fund_lc_list), kept in the row's tag.
 */
final class FundViewHolder {
	final TextView nameView;
	final TextView amountView;
	final TextView marketValueView;

	FundViewHolder(View view) {
		nameView = (TextView) view.findViewById(R.id.account_fund_name);
		amountView = (TextView) view.findViewById(R.id.account_fund_amount);
		marketValueView = (TextView) view.findViewById(R.id.account_fund_market_value);
	}
}
