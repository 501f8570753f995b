/*
 * OtcQueryHandler posts this to the UI thread to show the error info of the page's last response
 * as a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.tools.StringUtils;

final class ErrorToastRunnable implements Runnable {
	final OtcQueryHandler	handler;

	ErrorToastRunnable(OtcQueryHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// requestResult is read when the runnable runs, not when it is created.
		StringUtils.showToast(handler.page.requestResult.getErrorInfo());
	}
}
