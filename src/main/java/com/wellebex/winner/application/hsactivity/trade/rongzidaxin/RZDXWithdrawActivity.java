/*
 * Lists orders that can be withdrawn and submits withdrawals, using currentIndex to tell which
 * request a raw reply belongs to. refreshList sends a fund query with fixed type, mode and
 * srp_kind values while currentIndex is 7787, so its reply falls through to the superclass. After
 * setWithdrawFunction switches currentIndex to 28760, the next reply is read as a withdraw result
 * and shown as a toast, and the list is reloaded. The confirm and cancel dialog buttons and the
 * row button get their listeners from this package.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.k.query.FundQueryRequest;
import com.wellebex.a.c.a.a.k.reply.EntrustNoRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class RZDXWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	private View.OnClickListener buttonListener;
	int withdrawCount;

	/**
	 * Switches currentIndex so the next reply takes the withdraw branch of handleRawResponse. Returns
	 * the same id.
	 */
	static int setWithdrawFunction(RZDXWithdrawActivity activity) {
		activity.currentIndex = 28760;
		return 28760;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
	    this.noRecordText = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		// The title flag and the six-column style are set only after the superclass setup.
		title = "1-21-4-5";
		isSixStyle = true;
	}
	
	@Override
	protected final boolean refreshList()
	{
		// Validates nothing: it reloads the withdrawable list and always returns true. Resetting
		// currentIndex to 7787 sends later replies to the superclass.
		showProgressDialog();
		currentIndex = 7787;
		FundQueryRequest request = new FundQueryRequest();
		request.setQueryType("1");
		request.setQueryMode("0");
		request.putString("srp_kind", "1");
		TradeRequests.sendQuery(request, requestCallback, true);
		return true;
	}
	
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
	{
		return new WithdrawConfirmListener(this);
	}

	@Override
	public android.content.DialogInterface.OnClickListener getNegativeButtonOnClickListener()
	{
		return new WithdrawCancelListener(this);
	}
	
	@Override
	public final String getDetailGroup() {
		return "撤单";
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		// The listener is created on the first call and reused on later calls.
		if (buttonListener == null)
			buttonListener = new WithdrawClickListener(this);
		return buttonListener;
	}

	@Override
	protected final void onResponseBytes(byte[] buffer, int errorNo) {

		handleRawResponse(buffer, errorNo);
	}

	@Override
	protected final void handleRawResponse(byte[] buffer, int errorNo) {
		if (currentIndex == 28760) {
			EntrustNoRequest bizRequest = new EntrustNoRequest(buffer);
			// An empty or "0" error number counts as success; otherwise the reply's name is shown.
			// refreshList then sets currentIndex back to 7787.
			showToast(("".equals(bizRequest.getErrorNo()) || "0".equals(bizRequest.getErrorNo()))?"撤单委托提交成功！":bizRequest.getName());
			refreshList();
		} else
			super.handleRawResponse(buffer, errorNo);
	}
}
