/*
 * Dialog button handler that resends a request fixed at construction. Each click shows the
 * progress dialog and sends that ExpiryDateRequest through the activity's callbackHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request5.ExpiryDateRequest;
import com.wellebex.winner.network.TradeRequests;

//对话框按钮监听器，点击后发送请求
final class FundsReserveRetryListener implements DialogInterface.OnClickListener {

	// 所属的Activity
	final FundsReservePositionSetActivity activity;

	// 点击时发送的请求对象
	final ExpiryDateRequest request;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	FundsReserveRetryListener(FundsReservePositionSetActivity activity, ExpiryDateRequest request) {
		this.activity = activity;
		// The request is held and reused, so every click sends this same instance.
		this.request = request;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 显示加载对话框
		activity.showProgressDialog();

		// 发送请求
		TradeRequests.sendRequest(request, activity.callbackHandler, false);
	}

}
