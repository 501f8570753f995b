/*
 * On the positive button, sends a cancel request for the selected row's entrust_no through
 * requestCallback, or shows a data-error toast when it is blank. Other buttons send nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.reply.EntrustNoRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 监听确认撤单动作的事件监听器
 * 
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
	final RZDXWithdrawActivity activity;
	
	WithdrawConfirmListener(RZDXWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// 提交撤单
			String lstrEntrustNo = this.activity.response.getString("entrust_no");
			if (lstrEntrustNo != null && lstrEntrustNo.trim().length() > 0) {
				// setWithdrawFunction is called before the send, so whatever it sets on the
				// activity is in place before the request leaves.
				RZDXWithdrawActivity.setWithdrawFunction(activity);
				EntrustNoRequest request = new EntrustNoRequest();
				request.setEntrustNo(lstrEntrustNo);
				TradeRequests.send(request, this.activity.requestCallback);
			} else {
				this.activity.showToast("数据错误！缺少委托号");
			}
		}
	}
}
