package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 股票质押回购：展期. The open contracts (7786, query type "32"); a row's "展期" button opens the
 * extension page for that contract.
 */
public class RepurchaseZhanqiActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	/** The contract list; its cursor is moved to the row whose button was pressed. */
	MultiRecordResponse queryResult;
	int selectedIndex;
	private View.OnClickListener clickListener;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		currentIndex = 7786;
		noRecordText = "没有可展期的合约";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		isSixStyle = true;
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		SrpDetailRecord request = new SrpDetailRecord();
		request.setQueryType("32");
		request.setBeginDate("");
		request.setEndDate("");
		TradeRequests.sendSrpDetailQuery(request, requestCallback);
		return true;
	}

	@Override
	protected final void bindResultView(MultiRecordResponse response) {
		super.bindResultView(response);
		queryResult = response;
	}

	@Override
	public final String getDetailGroup() {
		return "展期";
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		if (clickListener == null) {
			clickListener = new ZhanqiEntrustClickListener(this);
		}
		return clickListener;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "";
	}
}
