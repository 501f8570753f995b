/*
 * Receives request results for MultiBankMasterSlaveActivity, hands each message to
 * TransferResponseRunnable, closes the progress dialog when a request completes, and shows the
 * response's error text in a dialog on a data error.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * 
 * 主辅账户Handler，用来处理发送查询资金和转账后的回调<br>
 * 
 */
final class MasterSlaveMessageHandler extends ResponseHandler {
	final MultiBankMasterSlaveActivity activity;

	MasterSlaveMessageHandler(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override  
	public final void onMessageReceived(Message msg) {
		// The runnable touches dialogs, adapters and the amount field, which runOnUiThread ensures
		// happens on the UI thread.
		activity.runOnUiThread(new TransferResponseRunnable(this,msg));
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	protected final void showDataError(ResponseMessage responseMessage) {
		new AlertDialog.Builder(activity)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setNegativeButton("关闭", new DataErrorCloseListener(this))
				.setTitle("主辅资金划转").setMessage(responseMessage.getErrorInfo())
				.show();
	}
}
