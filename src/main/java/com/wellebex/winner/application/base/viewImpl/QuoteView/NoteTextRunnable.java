/*
 * Sets the A/H screen's notice text, embedding the parsed exchange rate string, e.g. a rate of 0.9
 * gives 比价=H股价*0.9/A股价.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.protocol.request.MoneyTypeRequest;

final class NoteTextRunnable implements Runnable {

	final AHActivityHandler handler;

	final MoneyTypeRequest detail;

	NoteTextRunnable(AHActivityHandler handler, MoneyTypeRequest detail) {
		this.handler = handler;
		this.detail = detail;
	}

	@Override
	public final void run() {
		handler.activityView.noticeView.setText("*" + "注："
				+ "比价=H股价*" + detail.getExchange()
				+ "/A股价" + "15分钟延迟" + "行情");
	}

}
