/*
 * Runnable posted by AhMessageHandler after a new exchange rate is stored; it writes the rate
 * string into the view's fixed notice text.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.protocol.request.MoneyTypeRequest;

final class NoticeTextUpdater implements Runnable {
	final MoneyTypeRequest quote;
	final AhMessageHandler handler;

	NoticeTextUpdater(final AhMessageHandler handler, final MoneyTypeRequest rateInfo) {

		this.handler = handler;
		this.quote = rateInfo;
	}

	@Override
	public final void run() {
		handler.view.noticeView.setText("*注：比价=H股价*"
				+ this.quote.getExchange() + "/A股价15分钟延迟行情");
	}
}
