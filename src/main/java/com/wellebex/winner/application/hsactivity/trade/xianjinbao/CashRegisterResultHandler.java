/*
 * Dispatches each response for the cash registration screen by function id and writes the decoded
 * fields into the activity. 7413 loads the product list and fills the code spinner, and 7414
 * derives the default status. 415 stores client profile fields, and 7475 reports the order result
 * and resets the form. 7418 confirms the account-opening request and schedules validateAndSubmit
 * 100 ms later. Other ids only close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.OfcashTransferRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.StockAccountRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

// 结果响应处理器
final class CashRegisterResultHandler extends ResponseHandler {

	// 所属的Activity
	final CashRegisterActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity 所属的Activity
	 */
	CashRegisterResultHandler(CashRegisterActivity activity) {
		this.activity = activity;
	}

	// 接收到消息事件的回调函数
	@Override
	public final void onMessageReceived(Message msg) {
		// The dialog is closed before decoding, so it goes away even when the function id matches
		// no branch.
		activity.dismissProgressDialog();

		ResponseMessage response = (ResponseMessage) msg.obj;
		byte[] buff = response.getBody();
		int function = response.getFunctionId();

		if (function == 7413) {
			// 查询产品信息
			activity.fundInfo = new FundInfoResponse(buff);

			// 获取基金公司
			activity.requestFundCompany(activity.fundInfo.getFundCompany());

			activity.fundCode = activity.fundInfo.getFundCompany();

			activity.bankCode = activity.fundInfo.getFundRisklevelName();

			activity.productRisk = activity.fundInfo.getString("fund_company");

			activity.stockCode = activity.fundInfo.getString("company_name");

			// 填充基金代码
			activity.codeAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);

			activity.codeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// 获取产品信息
			for (int i = 0; i < activity.fundInfo.getRowCount(); i++) {
				// Walking every row leaves fundInfo's cursor on the last row;
				// CashRegisterProductListener later moves it to the selected row.
				activity.fundInfo.setRowIndex(i);
				activity.codeAdapter.add(activity.fundInfo.getFundCode());
			}

			// Attaching the adapter is handed to runOnUiThread, as views may only be changed on
			// the UI thread.
			activity.runOnUiThread(new CashRegisterSetAdapterTask(this));
		} else if (function == 7475) {
			// 委托结果
			OfcashTransferRequest result = new OfcashTransferRequest(buff);
			// A non-empty name field in the reply is shown as the error message; an empty one
			// counts as success, and the form is reset in both cases.
			if (!TextUtils.isEmpty(result.getName())) {
				StringUtils.showToast(activity, "委托失败,错误信息：" + result.getName());
			} else {
				StringUtils.showToast(activity, "登记成功");
			}
			activity.onReset();
		} else if (function == 7414) {
			StockAccountRequest info = new StockAccountRequest(buff);
			// Processing continues after markInfoIncomplete, so the reads below also run on an
			// empty result.
			if (info.getRowCount() <= 0) {
				CashRegisterActivity.markInfoIncomplete(activity);
			}

			activity.qualifier = info.getTransAccount();

			String status = info.getString("ofholder_status");
			// Example: "b" or "c" maps to "1", "0" stays "0", and any other value sets
			// defaultStatusValue to an empty string.
			if (status.equals("0")) {
				activity.defaultStatusValue = "0";
			} else if (status.equals("b") || status.equals("c")) {
				activity.defaultStatusValue = "1";
			} else {
				activity.defaultStatusValue = "";
			}

		} else if (function == 7418) {
			// Reads the fundInfo stored by a 7413 reply, so that reply must have arrived before a
			// 7418 reply.
			activity.requestFundCompany(activity.fundInfo.getFundCompany());

			StringUtils.showToast("开户申请已提交！");
			// validateAndSubmit runs 100 ms later through the activity's callbackHandler, not
			// inside this callback.
			activity.callbackHandler.postDelayed(new CashRegisterRefreshTask(this), 100);
		} else if(response.getFunctionId()==415){
			ClientProfileRequest request = new ClientProfileRequest(response
					.getBody());

			activity.addressInfo = request
					.getString("account_control_person");
			activity.idInfo = request.getString("benefit_person");
			activity.contactInfo = request.getString("combi_no_crdt");
			activity.orgFlag = request.getString("organ_flag");
		}

	}

	// 完成时间的回调函数
	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

}
