/*
 * Shows a read-only list built from a MultiRecordResponse that ActivityJumper holds under pending
 * node -1. The title comes from the string resource in the "tid" extra, with app_name as the
 * default. The "withdrawable" extra sets isRefreshing, and both dialog buttons get a new
 * FundItemConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public class FundItemActivity extends TradeAbstractListActivity {
	private int titleResId;
	Handler withdrawHandler  = new WithdrawResultHandler(this);
	MultiRecordResponse cachedData = null;
	
	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// The negative button delegates to the positive one, so both buttons act the same way.
		return getPositiveButtonOnClickListener();
	}
	
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new FundItemConfirmListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.winner_detail_activity);
		Intent intent = getIntent();
		isRefreshing = intent.getBooleanExtra("withdrawable", false);
		// The pending node is taken before the adapter is built from it, and the list is built
		// directly from this data.
		cachedData = (MultiRecordResponse) ActivityJumper.takePendingNode(-1);
		titleResId = intent.getIntExtra("tid", R.string.app_name);
		this.setListAdapter(ViewFactory.buildViewsFromList(getApplicationContext(),cachedData));
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}
}
