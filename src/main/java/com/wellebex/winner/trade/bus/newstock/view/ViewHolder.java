package com.wellebex.winner.trade.bus.newstock.view;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

/**
 * Views of one entrust result row, kept in the row's tag.
 */
final class ViewHolder {
	final TextView tvStockNameCode;
	final TextView tvAmount;
	final TextView tvErrorInfo;

	ViewHolder(View view) {
		tvStockNameCode = (TextView) view.findViewById(R.id.tv_stock_name_code);
		tvAmount = (TextView) view.findViewById(R.id.tv_amount);
		tvErrorInfo = (TextView) view.findViewById(R.id.tv_error_info);
	}
}
