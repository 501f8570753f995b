/*
 * Dispatches server replies for the About screen by function id. A 204 reply goes to the
 * application preferences. A 232 reply carries a site name; it is matched by event id to the
 * pending trade or quote request, stored in a static About field and shown through a UI-thread
 * runnable.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.SiteNameResponse;
import com.wellebex.winner.tools.ResponseHandler;

final class AboutHandler extends ResponseHandler {
	final About aboutActivity;
	AboutHandler(About about) {
		this.aboutActivity = about;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage message = (ResponseMessage) msg.obj;
		if (204 == message.getFunctionId()) {
			aboutActivity.getWinnerApplication().getPreferences().onResponse(message);
		} else if (232 == message.getFunctionId()) {
			String siteInfo = new SiteNameResponse(message.getBody()).getSiteName();
			if (message.getEventId() == aboutActivity.tradeRequestId) {
				About.clearTradeRequestId(aboutActivity);
				About.tradeSiteInfo = siteInfo;
				aboutActivity.runOnUiThread(new TradeSiteUpdater(this));
		    } else if (message.getEventId() == aboutActivity.quoteRequestId) {
		    	About.clearQuoteRequestId(aboutActivity);
		    	About.quoteSiteInfo = siteInfo;
		    	aboutActivity.runOnUiThread(new QuoteSiteUpdater(this));
		    }
		}
		About.checkRequestsFinished(aboutActivity);
	}
}
