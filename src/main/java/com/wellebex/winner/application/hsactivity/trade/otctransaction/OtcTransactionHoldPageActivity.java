/*
 * Shows a one-page pager whose single page is a NetWorthPage built for this activity. The page is
 * created once in onWellebexCreate and kept in netWorthPage, and onResume asks it to reload each
 * time the screen comes back.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.NetWorthPage;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class OtcTransactionHoldPageActivity extends TradeAbstractActivity {
	private ViewPager viewPager;
	List<View> pageViews;
	private int currentIndex = 0;
	private NetWorthPage netWorthPage;

	@Override
	public void onWellebexCreate(Bundle arg0) {
		super.onWellebexCreate(arg0);
		setContentView(R.layout.otc_trans_quote_main_activity);
		viewPager = (ViewPager) findViewById(R.id.hs_view_page);
		// Page list that the pager reads; in the shown code it holds exactly one view.
		pageViews = new ArrayList<View>();
		netWorthPage = new NetWorthPage(this);
		pageViews.add(netWorthPage);
		// The adapter is given the activity itself, not pageViews directly.
		viewPager.setAdapter(new HoldPagerAdapter(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the net worth page each time the screen returns to the foreground. This relies
		// on onWellebexCreate having already created netWorthPage.
		netWorthPage.requestPageFocus();
	}

}
