/*
 * Routes one trade response. A null response just completes, and a non-zero return code shows the
 * error. Function id 217 goes to the stock-info handler and 407 to the client-info handler. The
 * activity's successFunctionId goes to onEntrustResponse, and any other id goes to handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ResponseRunnable implements Runnable{
	final ResponseHandler handler;
	final ResponseMessage response;
	
	ResponseRunnable(ResponseHandler handler, ResponseMessage response){
		this.handler = handler;
		this.response = response;
	}

	@Override
	public void run() {
		if (this.response == null) {
			this.handler.onComplete();
		} else if (this.response.getReturnCode() != 0) {
			this.handler.showResultMessage(this.response);
		} else if (this.response.getFunctionId() == 217) {
			RZDXTradeBaseActivity.onStockInfoReceived(this.handler.activity, this.response);
		} else if (this.response.getFunctionId() == 407) {
			RZDXTradeBaseActivity.onClientInfoReceived(this.response);
		} else if (this.response.getFunctionId() == this.handler.activity.successFunctionId) {
			this.handler.activity.onEntrustResponse(this.response);
		} else {
			RZDXTradeBaseActivity.handleResponse(this.handler.activity, this.response);
		}
	}	
}
