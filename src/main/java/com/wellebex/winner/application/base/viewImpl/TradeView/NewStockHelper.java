/*
 * Links a NewTradeHomeView to a TradeMessageHandler, so that server replies posted to the handler
 * can reach that view.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.SuppressLint;
import android.os.Handler;

public final class NewStockHelper {

	public Handler handler;
	
	NewTradeHomeView view;
	

	@SuppressLint("HandlerLeak")
	public NewStockHelper(NewTradeHomeView view) {
	    this.view = view;
		handler = new TradeMessageHandler(this);
	}
}
