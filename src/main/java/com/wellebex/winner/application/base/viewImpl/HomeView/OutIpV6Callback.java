/*
 * Stores the body of the public IPv6 address request, trimmed, under "out_ip_v6". A failed request
 * is ignored, so any earlier value stays. It runs on the HTTP client's callback thread, not the UI
 * thread.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class OutIpV6Callback implements Callback {
	final HomeConfigView configView;
	OutIpV6Callback(HomeConfigView homeConfigView) {
		configView = homeConfigView;
	}
	@Override
	public void onFailure(Call call, IOException e) {

	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The whole body is read as text, and surrounding whitespace such as a trailing newline is
		// removed.
		String body = response.body().string();
		WinnerApplication2.getInstance().getSettingsStore()
				.put("out_ip_v6", body.trim());
	}
}
