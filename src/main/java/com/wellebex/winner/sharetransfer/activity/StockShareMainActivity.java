/*
 * Main menu of the share transfer section. It inflates the menu layout, looks up thirteen entry
 * layouts and gives each the same click listener, so all menu navigation goes through
 * ShareMainClickListener. It also shows a 帮助 button in the title bar that opens the help screen.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.sharetransfer.R;

public class StockShareMainActivity extends TradeAbstractActivity {

	private LinearLayout buyLayout1;
	private LinearLayout sellLayout1;
	private LinearLayout creditBuyLayout;
	private LinearLayout creditSellLayout;
	private LinearLayout buyLayout2;
	private LinearLayout sellLayout2;
	private LinearLayout queryHoldLayout;
	private LinearLayout todayDealLayout;
	private LinearLayout todayEntrustLayout;
	private LinearLayout historyDealLayout;
	private LinearLayout historyEntrustLayout;
	private LinearLayout withdrawLayout;
	private LinearLayout neeqLayout;
	/**
	 * Built along with the instance, before onWellebexCreate; the listener's constructor only
	 * stores the activity.
	 */
	View.OnClickListener clickListener = new ShareMainClickListener(this);

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		// init() must follow setContentView, because findViewById returns null before the layout
		// is set and the setOnClickListener calls would then fail.
		setContentView(R.layout.stock_share_main_activity);

		init();
	}

	@Override
	protected final boolean isTitleBarHidden() {
		// Besides returning the base result unchanged, each call relabels helpBtn and makes it
		// visible.
		boolean rt = super.isTitleBarHidden();
		helpBtn.setText("帮助");
		helpBtn.setVisibility(View.VISIBLE);
		return rt;
	}

	@Override
	public void handRightHelpButton() {
		// Opened from the help button; NewThirdHelpActivity reads its text from preferences.
		Intent intent = new Intent(this, NewThirdHelpActivity.class);
		startActivity(intent);
	}

	private void init() {
		buyLayout1 = (LinearLayout) this.findViewById(R.id.xjmr_ll1);
		sellLayout1 = (LinearLayout) this.findViewById(R.id.xjmc_ll1);
		creditBuyLayout = (LinearLayout) this.findViewById(R.id.xyzrmr_ll);
		creditSellLayout = (LinearLayout) this.findViewById(R.id.xyzrmc_ll);
		buyLayout2 = (LinearLayout) this.findViewById(R.id.xjmr_ll2);
		sellLayout2 = (LinearLayout) this.findViewById(R.id.xjmc_ll2);
		todayDealLayout = (LinearLayout) this.findViewById(R.id.today_deal_ll);
		todayEntrustLayout = (LinearLayout) this.findViewById(R.id.today_entrust_ll);
		historyDealLayout = (LinearLayout) this.findViewById(R.id.history_deal_ll);
		historyEntrustLayout = (LinearLayout) this.findViewById(R.id.history_entrust_ll);
		queryHoldLayout = (LinearLayout) this.findViewById(R.id.query_hold);
		withdrawLayout= (LinearLayout) this.findViewById(R.id.withdraw_ll);
		neeqLayout = (LinearLayout) findViewById(R.id.neeq_tab);
		// Every entry shares clickListener, which tells entries apart by view id; an entry whose
		// id is missing from its chain gets no screen id.
		buyLayout1.setOnClickListener(clickListener);
		sellLayout1.setOnClickListener(clickListener);
		creditBuyLayout.setOnClickListener(clickListener);
		creditSellLayout.setOnClickListener(clickListener);
		buyLayout2.setOnClickListener(clickListener);
		sellLayout2.setOnClickListener(clickListener);
		queryHoldLayout.setOnClickListener(clickListener);
		todayDealLayout.setOnClickListener(clickListener);
		todayEntrustLayout.setOnClickListener(clickListener);
		historyDealLayout.setOnClickListener(clickListener);
		historyEntrustLayout.setOnClickListener(clickListener);
		withdrawLayout.setOnClickListener(clickListener);
		neeqLayout.setOnClickListener(clickListener);

	}
}
