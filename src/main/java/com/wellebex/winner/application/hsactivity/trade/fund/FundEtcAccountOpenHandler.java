/*
 * Response handler for the ETC account-open screen that hides the progress dialog and then acts by
 * function id. Reply 7414 looks for an account row whose fund_company equals marketCode; on a
 * match it shows an already-open notice whose button disables OK. Reply 415 fills in mobile
 * number, card type and card number from the client profile. Reply 7421 shows a success notice
 * whose button reloads the account data, or an error dialog with the returned name.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class FundEtcAccountOpenHandler extends ResponseHandler {
	final FundEtcContractAccountOpenActivity activity;

	FundEtcAccountOpenHandler(FundEtcContractAccountOpenActivity activityin) {
		activity = activityin;
	}

	@Override
	public final void onMessageReceived(Message message) {
		// Hidden before parsing, so the progress dialog also goes away for function ids that match
		// no branch.
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) message.obj;
		byte[] result = response.getBody();
		int functionId = response.getFunctionId();
		if (functionId == 7414) {
			MultiRecordResponse multiRecord = new MultiRecordResponse(result);
			int i = 0;
			// The loop stops at the first matching row, so at most one notice is shown; with no
			// match it reaches getRowCount and shows nothing.
			do {
				if (i >= multiRecord.getRowCount()) {
					break;
				}
				multiRecord.setRowIndex(i);
				String company = multiRecord.getString("fund_company");
				if (!FundEtcContractAccountOpenActivity.marketCode
						.equals(company)) {
					i++;
					continue;
				}

				AlertDialog dialog = new AlertDialog.Builder(activity)
						.setTitle("账户已开")
						.setMessage("沪市TA账号已开")
						.setPositiveButton("确定",
								new FundEtcAccountDisableListener(this))
						.create();
				dialog.show();
				break;
			} while (true);
		} else if (415 == functionId) {
			activity.accountInfo = new ClientProfileRequest(result);
			activity.mobileInput.setText(activity.accountInfo
					.getMobiletelephone());
			int i;
			String cardType = activity.accountInfo
					.getIdKind();
			// The loop keeps going after a match, so the last matching index wins; with no match
			// the spinner keeps its current selection.
			for (i = 0; i < FundEtcContractAccountOpenActivity.cardTypeCodes.length; i++) {
				if (FundEtcContractAccountOpenActivity.cardTypeCodes[i]
						.equals(cardType)) {
					activity.cardTypeSpinner.setSelection(i);
				}
			}
			activity.cardNoInput.setText(activity.accountInfo
					.getIdNo());
		} else if (7421 == functionId) {
			ClientInfoRequest clientInfoRequest = new ClientInfoRequest(
					result);

			// Only error number "0" counts as success; a null error number falls to the failure
			// dialog.
			if ("0".equals(clientInfoRequest
					.getErrorNo())) {
				AlertDialog dialog = new AlertDialog.Builder(activity)
						.setTitle("开户请求")
						.setMessage("开户请求发送成功")
						.setPositiveButton("确定",
								new FundEtcAccountRetryListener(this))
						.create();
				dialog.show();
			} else {
				StringUtils.showDialog(
						activity,
						new StringBuilder()
								.append("开户失败,错误信息：")
								.append(clientInfoRequest
										.getName())
								.toString());
			}
		}
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}
}
