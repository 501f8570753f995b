package com.wellebex.winner.trade.bus.ipo.views;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.JsonPacket;

/**
 * Reply of a calendar list's request: the list parses it (on the network thread) and posts its own
 * refresh through its handler.
 */
final class CalendarRequestCallback implements HttpCallback {
	final CalendarListView view;

	CalendarRequestCallback(CalendarListView listView) {
		view = listView;
	}

	@Override
	public final void onResponse(HttpResponse response) {
		view.parseResponse(new JsonPacket(response));
	}

	@Override
	public final void onError(Exception e) {
		ThrowableExtension.printStackTrace(e);
	}
}
