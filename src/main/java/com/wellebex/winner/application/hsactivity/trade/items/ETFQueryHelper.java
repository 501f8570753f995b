/*
 * Sends an entrust-buy request built from the view's code, selected account, market code and the
 * type-three trade flag; the reply goes to an EtfBalanceHandler created with this helper.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.TextView;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeHelper;

class ETFQueryHelper {
	final TradeETFAbstractView view;
	
	ResponseHandler handler ;
	TextView label ;
	
	ETFQueryHelper(TradeETFAbstractView outer) {
		view = outer;
		handler = new EtfBalanceHandler(this);
	}
	
	public void query() {
		final String code = view.getCode();
		String shareholder = view.getSelectedAccount();
		boolean t3 = TradeHelper.isTypeThreeTrade();
		String marketCode = view.getMarketCode();
		TradeRequests.sendEntrustBuy(handler, code, shareholder, t3, marketCode);
	}
}
