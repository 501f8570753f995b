/*
 * Routes responses for the one-step collection screen: normal messages go to the UI thread as a
 * MultiBankFastTransferUiTask, while error results are counted here against the batch in progress.
 * Both paths share the activity's completedCount, totalCount, positionMap, failedPositions and
 * failureMessages, and whichever counts the last result shows the summary dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class MultiBankFastTransferHandler extends ResponseHandler {

	final MultiBankFastTransferActivity activity;

	MultiBankFastTransferHandler(MultiBankFastTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		activity.runOnUiThread(new MultiBankFastTransferUiTask(this, msg));
	}

	@Override
	public final void handleResult(ResponseMessage receiveMsg) {
		// Equal counts mean no batch is in progress (including 0 of 0), so the error goes to the
		// base handler after progress is closed.
		if (activity.completedCount != activity.totalCount) {
			String errorNo = receiveMsg.getErrorCode();
			if (errorNo != null && StringUtils.isNumeric(errorNo)) {
				switch (Integer.parseInt(errorNo)) {
				// These three codes end the batch at once: for example, with 1 of 3 done, -10400
				// sets completedCount to 3 and the summary is shown now.
				case -10500:
				case -10400:
				case -10300:
					activity.completedCount = activity.totalCount;
					break;
				default:
					activity.completedCount++;
					break;
				}
			} else if (activity.positionMap.indexOfKey(receiveMsg.getSerialNo()) >= 0) {
				activity.completedCount++;
			}
			// An unknown serial number gives position 0, because SparseIntArray.get returns 0 for
			// missing keys; the errored row stays in failedPositions and is listed with this text.
			int positionInList = activity.positionMap.get(receiveMsg.getSerialNo());
			activity.failureMessages.put(positionInList, receiveMsg.getErrorInfo());
			if (activity.completedCount == activity.totalCount) {
				activity.dismissProgressDialog();
				AlertDialog.Builder builder;
				if (activity.failedPositions.size() == 0) {
					activity.WaringDialogMessage = "转账成功";
					builder = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", new MultiBankFastTransferCloseListener(activity)).setTitle("一键汇集");
				} else {
					activity.WaringDialogMessage = "以下账号转账失败:\r\n";
					for (int position : activity.failedPositions) {
						activity.accountInfo.setRowIndex(position);
						activity.WaringDialogMessage += activity.accountInfo.getString("bank_name") + "("
								+ activity.accountInfo.getString("fund_account") + ")"
								+ activity.failureMessages.get(position) + "\r\n";
					}
					builder = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", new MultiBankFastTransferCloseListener(activity)).setTitle("一键汇集");
				}
				builder.setMessage(activity.WaringDialogMessage).show();
				activity.positionMap.clear();
			}
		} else {
			activity.dismissProgressDialog();
			super.handleResult(receiveMsg);
		}
	}

	
	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}
}
