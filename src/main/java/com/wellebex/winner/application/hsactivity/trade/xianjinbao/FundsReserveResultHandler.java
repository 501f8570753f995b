/*
 * Dispatches responses for the reserve-funds screen by function id. A 7470 reply replaces
 * queryRequest, builds a spinner adapter from its first row and fills the form. 28503 confirms a
 * save, clears the amount and calls queryProduct. 7413 only shows the fund name. The progress
 * dialog is closed on every message and again on completion.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

//委托结果处理事件
final class FundsReserveResultHandler extends ResponseHandler {

	// 所属的Activity
	final FundsReservePositionSetActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity 所属的Activity
	 */
	FundsReserveResultHandler(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	// 接收到消息事件的回调函数
	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		int function = response.getFunctionId();
		byte[] buff = response.getBody();
		activity.dismissProgressDialog();
		if (function == 7470) {
			activity.queryRequest = new FundInfoRequest(buff);
			activity.spinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);

			activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// 获取基金信息
			if (activity.queryRequest.nextRow()) {
				// Only the first row is read, so the adapter holds at most one code; with no rows
				// it is attached empty and the form fields are left as they were.
				activity.productCode = activity.queryRequest.getFundCode();

				activity.spinnerAdapter.add(activity.productCode);

				activity.productName = activity.queryRequest.getExpiryDate();

				activity.entrustNo = activity.queryRequest.getString("entrust_no");

				// 显示可用资金
				activity.reserveHint.setText(activity.queryRequest.getOfcashBalance());

				// An empty expiry date, or one that parses to 0 such as "00000000", ticks the
				// long-term checkbox; any other value is written to dateInput.
				if (activity.queryRequest.getExpiryDate().equals("")
						|| (Integer.parseInt(activity.queryRequest.getExpiryDate()) == 0)) {
					activity.longTermCheck.setChecked(true);
				} else {
					activity.dateInput.setText(activity.queryRequest.getExpiryDate());
				}

			}
			// Attaching the adapter is handed to runOnUiThread so the spinner is changed on the UI
			// thread.
			activity.runOnUiThread(new FundsReserveSetAdapterTask(this));
		} else if (function == 28503) {
			StringUtils.showToast(activity.getResources().getString(R.string.success));
			activity.reserveInput.setText("");
			activity.queryProduct();
		} else if (function == 7413) {
			FundInfoResponse fundInfo = new FundInfoResponse(buff);

			// 基金名称显示
			activity.nameView.setText(fundInfo.getFundName());

		}
	}

	// 完成时间的回调函数
	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

}
