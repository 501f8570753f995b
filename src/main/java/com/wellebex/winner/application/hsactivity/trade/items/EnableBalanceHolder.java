/*
 * Links an ETF view, the text view that shows its balance, and a response handler built on this
 * holder, which the handler reads back.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.TextView;

import com.wellebex.winner.tools.ResponseHandler;

final class EnableBalanceHolder {

	final TradeETFAbstractView view;

	TextView balanceView;

	ResponseHandler handler;

	EnableBalanceHolder(TradeETFAbstractView view) {
		this.view = view;
		handler = new EnableBalanceHandler(this);
	}
}
