/*
 * Lists withdrawable orders and sends withdraws for them. The activity_id extra picks a business
 * type of "4", "5" or "1", and refreshList sends the matching query. handleRawResponse turns query
 * replies into the shared response that the row listeners read, and turns withdraw replies into a
 * toast and a re-query. WithdrawClickListener and the confirm listeners share businessType,
 * cancelTag, canCancelNumView and entrustNumEdit through this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsNameForETF;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class SSCCActivity extends TradeListActivity<SixInfoButtonViewBsNameForETF> {
	/**
	 * Holds "4", "5" or "1" after onWellebexCreate; the listeners parse it with Integer.valueOf,
	 * so it must stay numeric.
	 */
	String businessType;
	/**
	 * Row index of the last row whose operate button was pressed.
	 */
	int cancelTag;
	TextView canCancelNumView;
	EditText entrustNumEdit;
	private View.OnClickListener operateClickListener;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		currentIndex = 7723;
		noRecordText = "当前您没有可撤单！";

		setContentView(R.layout.trade_withdraw_activity);
		isSixStyle = true;
		((TextView) this.findViewById(R.id.operate)).setText("操作");

		// Any activity_id other than the two listed maps to "1", the plain withdraw path.
		businessType = this.getIntent().getStringExtra("activity_id");
		if (businessType.equals("1-21-13-2-7")) {
			businessType = "4";
		} else if (businessType.equals("1-21-13-2-8")) {
			businessType = "5";
		} else {
			businessType = "1";
		}
		// businessType is set before super.onWellebexCreate, so it is ready before the base setup
		// runs.
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected boolean refreshList() {
		showProgressDialog();

		// Each business type pairs a query call with a function code. Keep these codes in step
		// with the query cases in handleRawResponse.
		int business = Integer.valueOf(businessType);
		if (business == 4) {
			currentIndex = 9838;
			TradeRequests.sendCompanyQuery((Handler) requestCallback);
		} else if (business == 5) {
			currentIndex = 9836;
			TradeRequests.sendStatusQuery(requestCallback);
		} else {
			currentIndex = 7723;
			TradeRequests.sendPreCheck((Handler) requestCallback);
		}
		return true;
	}

	@Override
	protected void handleRawResponse(byte[] data, int functionId) {
		switch (functionId) {
		// Query replies replace response, so any row index set earlier no longer applies.
		case 7723:
		case 9836:
		case 9838:
			response = new MultiRecordResponse(data);
			bindResultView(response);
			break;

		// A withdraw reply counts as success when a result set is present; on success the list is
		// rebound and then re-queried.
		case 7711:
		case 28430:
		case 28431:
			RequestPacket resultRequest = new RequestPacket(data);
			if (resultRequest.getRawResultSet() != null) {
				showToast("撤单委托提交成功！");
				bindResultView(response);
				refreshList();
			} else {
				showToast("撤单委托提交失败！");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * One WithdrawClickListener is created lazily and reused for every row's operate button; the
	 * clicked view's tag tells it which row to use.
	 */
	@Override
	public final View.OnClickListener getButtonClickListener2() {
		if (operateClickListener == null) {
			operateClickListener = new WithdrawClickListener(SSCCActivity.this);
		}
		return operateClickListener;
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new WithdrawCancelListener(this);
	}

	/**
	 * All replies go straight to handleRawResponse.
	 */
	@Override
	protected final void onResponseBytes(byte[] data, int functionId) {
		handleRawResponse(data, functionId);
	}

	@Override
	public final String getDetailGroup() {
		return "撤单";
	}

}
