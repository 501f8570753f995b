/*
 * Lists today's orders that can still be cancelled and lets the user cancel one. Each row's action
 * button opens a confirm dialog through CancelClickListener. Confirming sends a cancel request,
 * and the 334 reply shows a toast and reloads the list. The state shared with the listeners is
 * selectedIndex and the row that response points at, both set by the click listener before the
 * dialog opens.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.net.client.protocol.message.trade.BatchCancelRequest;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

public class NewthridmarketWeiTuoCheDanActivity extends TradeListActivity<NewThridmarketTradeView> {
	private View.OnClickListener revokeClickListener;
	/**
	 * Index of the row whose action button was last tapped; -1 until a button is tapped.
	 */
	int selectedIndex = -1;

	/**
	 * Sends the entrust query with fixed flag values and returns true at once; the rows arrive
	 * later through requestCallback.
	 */
	@Override
	protected final boolean refreshList() {
		EntrustQueryRequest request = new EntrustQueryRequest();
		request.setActionIn("1");
		request.setSortDirection("1");
		request.setMarketFlag("1");
		// Replies go to requestCallback; the cancel reply is handled in onResponseBytes as function
		// 334.
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The function id, empty message and layout are set before the base create call;
		// title is set only after it.
		currentIndex = 333;
		noRecordText = "今天没有可以撤单委托！";
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		((TextView) findViewById(R.id.operate)).setText("操作");
		super.onWellebexCreate(savedInstanceState);
		title = "1-21-8-9";
	}

	@Override
	protected final void onResponseBytes(byte[] result, int functionId) {
		if (functionId == 334) {
			BatchCancelRequest request = new BatchCancelRequest(result);
			String msg = "撤单委托提交成功！";
			// The number is appended only when non-blank, e.g. "123" gives "撤单委托提交成功！委托号：123".
			String entrustNo = request.getEntrustNo().trim();
			if (!StringUtils.isBlank(entrustNo)) {
				msg += "委托号：" + request.getEntrustNo();
			}
			showToast(msg);
			response.isNullAt(selectedIndex);
			// 撤单成功后,刷新页面
			refreshList();
		}
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		WinnerApplication2 app = WinnerApplication2.getInstance();
		String message = app.getPreferences().getString("stock_transfer_revoke_tip_info");
		// The listener is built once and cached, so the tip read at the first call stays in it;
		// later preference changes do not reach it.
		if (revokeClickListener == null) {
			revokeClickListener = new CancelClickListener(this, message);
		}
		return revokeClickListener;
	}

	/**
	 * 撤销Listener
	 */
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {

		// Each dialog gets a new confirm listener. It cancels the row that response currently
		// points at.
		return new CancelConfirmListener(this);
	}

	/**
	 * 不撤销Listener
	 */
	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {

		return new CancelDismissListener(this);
	}

	@Override
	public final String getDetailGroup() {
		return "撤单";
	}

}
