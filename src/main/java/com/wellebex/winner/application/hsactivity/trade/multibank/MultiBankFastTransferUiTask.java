/*
 * Applies a response on the UI thread according to its function id. For 9602 it rebuilds
 * accountInfo, refreshes the list, takes the list's adapter as checkAdapter and schedules
 * MultiBankFastTransferCheckTask. For 9603 it counts one transfer result, drops its position from
 * failedPositions and, after the last result, shows the summary. Other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

/**
 * 一键汇集 UI任务
 * 
 * 
 */
final class MultiBankFastTransferUiTask implements Runnable {

	final MultiBankFastTransferHandler handler;
	final Message message;

	MultiBankFastTransferUiTask(MultiBankFastTransferHandler handler, Message message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run() {
		ResponseMessage receiveMsg = (ResponseMessage) message.obj;
		switch (receiveMsg.getFunctionId()) {
		case 9603:
			// Counted for every 9603 response, whether or not its serial number is in positionMap.
			handler.activity.completedCount++;
			// key is a boxed Integer, so remove(key) deletes the element equal to that position,
			// not the element at that index; for example, failedPositions [3, 7] with key 7 leaves
			// [3].
			Integer key = handler.activity.positionMap.get(receiveMsg.getSerialNo());
			if(handler.activity.positionMap.indexOfKey(receiveMsg.getSerialNo()) >= 0) {
				handler.activity.failedPositions.remove(key);
			}
			if (handler.activity.completedCount == handler.activity.totalCount) {
				handler.activity.dismissProgressDialog();
				AlertDialog.Builder builder;
				if (handler.activity.failedPositions.size() == 0) {
					handler.activity.WaringDialogMessage = "转账成功";
					builder = new AlertDialog.Builder(handler.activity).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", new MultiBankFastTransferCloseListener(handler.activity)).setTitle("一键汇集");
				} else {
					handler.activity.WaringDialogMessage = "以下账号转账失败:\r\n";
					// Each row left here had no success response; its bank name and fund account
					// come from accountInfo and its error text from failureMessages.
					for (int position : handler.activity.failedPositions) {
						handler.activity.accountInfo.setRowIndex(position);
						handler.activity.WaringDialogMessage += handler.activity.accountInfo.getString("bank_name")
								+ "(" + handler.activity.accountInfo.getString("fund_account") + ")"
								+ handler.activity.failureMessages.get(position) + "\r\n";
					}
					builder = new AlertDialog.Builder(handler.activity).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", new MultiBankFastTransferCloseListener(handler.activity)).setTitle("一键汇集");
				}
				builder.setMessage(handler.activity.WaringDialogMessage).show();
				// After clearing, serial numbers from this batch no longer pass the indexOfKey
				// checks.
				handler.activity.positionMap.clear();
			}
			break;
		case 9602:
			handler.activity.dismissProgressDialog();
			handler.activity.accountInfo = new MultiRecordResponse(receiveMsg.getData());
			handler.activity.refreshList(handler.activity.accountInfo);
			// The adapter is read after refreshList, so checkAdapter refers to the one now set on
			// listView.
			handler.activity.checkAdapter = (SelectableDataAdapter<SixTradeCheckView>) handler.activity.listView
					.getAdapter();
			handler.postDelayed(new MultiBankFastTransferCheckTask(this), 200L);
			break;
		default:
			break;
		}
	}
}
