/*
 * List screen of signed contracts the user can cancel. currentIndex is set to 7439 before the base
 * class is created, and refreshList fetches the list with sendFundQuery(true). handleRawResponse
 * keeps only rows whose ofund_type is empty or "m" and whose ofcash_status is empty or "0", then
 * binds. A row tap reaches ContractSelectListener through getButtonClickListener2, and
 * showUnsignDialog asks for confirmation through ContractSignConfirmListener. A 7437 reply shows a
 * success toast and drops the row at pendingPosition.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class FundEtcContractUnSignActivity
		extends
		TradeListActivity<SixTradeButtonView> {

	/**
	 * Index of the row being cancelled; it is used when the 7437 reply arrives and then set to -1.
	 */
	int pendingPosition;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Set before super.onWellebexCreate so the base class starts with this index.
		currentIndex = 7439;

		noRecordText = "当前您没有已签署基金！";

		this.setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		title = "1-21-15-6";
		isSixStyle = true;
	}

	private View.OnClickListener actionListener;

	@Override
	public final String getDetailGroup() {
		return "解约";
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		if (actionListener == null) {
			// The listener is created on first use and reused afterwards.
			actionListener = new ContractSelectListener(this);
		}
		return actionListener;
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();

		TradeRequests.sendFundQuery(true, requestCallback);

		return true;
	}

	@Override
	protected final void handleRawResponse(byte[] result, int WindID) {
		response = new MultiRecordResponse(result);
		response.setSeqNo(WindID);

		// 只保留类型为空或现金产品、且状态为空或0的记录
		for (int i = response.getRowCount() - 1; i >= 0; i--) {
			response.setRowIndex(i);
			// For example, type "m" with status "1" goes to isNullAt, empty type with empty status
			// is kept, and type "0" goes to isNullAt whatever its status.
			String fund_type = response.getString("ofund_type");

			if (TextUtils.isEmpty(fund_type) || fund_type.equals("m")) {
				String status = response.getString("ofcash_status");
				if ((!TextUtils.isEmpty(status) && !status.equals("0"))) {
					response.isNullAt(i);
				}
			} else {
				response.isNullAt(i);
			}
		}
		bindResultView(response);
	}

	@Override
	protected final void onResponseBytes(byte[] result, int WindID) {
		// Only the 7437 reply is handled here; other window ids are ignored.
		if (WindID == 7437) {
			showToast("解约成功！");
			// Assumes pendingPosition was set before the cancel request was sent.
			response.isNullAt(pendingPosition);
			bindResultView(response);
			pendingPosition = -1;
		}
	}

	static void showUnsignDialog(FundEtcContractUnSignActivity activity) {
		String message = WinnerApplication2.getInstance().getPreferences()
				.getValue("econtract_cancel_prompt");
		String title = "解约协议";
		// An empty or missing preference prompt falls back to a fixed title and question.
		if (StringUtils.isEmpty((CharSequence) message)) {
			title = "合同解约";
			message = "确认进行合同解约？";
		}
		// 取消 gets its own listener built with the activity, and 确定 goes on through
		// ContractSignConfirmListener.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setNegativeButton("取消", new CancelDialogListener(activity))
				.setPositiveButton("确定", new ContractSignConfirmListener(activity))
				.create().show();
	}
}
