/*
 * Lists today's entrusts for ETFs on the shared list screen. It refreshes on resume only when
 * AccountInfo.consumeFirstFlag() returns true. refreshList shows a progress dialog and sends the
 * query, whose results go to the base class's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class ETFCurEntrustQueryActivity extends TradeAbstractListActivity{
	   @Override
	   public void onWellebexCreate(Bundle bundle) {
			// currentIndex and noRecordText are set before super.onWellebexCreate so the base list
			// setup sees them.
			currentIndex =401;
			noRecordText="今天没有委托记录！";
			setContentView(R.layout.trade_stocklist_activity);
	    	title = "1-21-4-22";
	    	super.onWellebexCreate(bundle);
	    }
	   
	 @Override
	protected void onResume() {
		 super.onResume();
		 
		 // Without a true flag, resuming keeps the rows already shown.
		 if(AccountInfo.consumeFirstFlag()){
				refreshList();
		 }
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		
		// Returning true tells the caller a refresh was started; the rows arrive later through
		// requestCallback.
		TradeRequests.queryTodayEntrusts(requestCallback);
		return true;
		}
}
