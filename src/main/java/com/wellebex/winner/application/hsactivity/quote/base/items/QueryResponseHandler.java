/*
 * Receives the code-query response sent from BottomMenuView, keeps it in responseData, then posts
 * a QueryResultRunnable on this handler to process it; onComplete does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * 港股通代码查询应答的异步处理
 * 
 */
final class QueryResponseHandler extends ResponseHandler {
	
	final BottomMenuView bottom;
	ResponseMessage responseData;

	QueryResponseHandler(BottomMenuView bottom) {
		this.bottom = bottom;
	}
	
	@Override
	public final void onMessageReceived(Message msg) {
		responseData = (ResponseMessage) msg.obj;
		post(new QueryResultRunnable(this));
	}

	@Override
	public final void onComplete() {
	}
}
