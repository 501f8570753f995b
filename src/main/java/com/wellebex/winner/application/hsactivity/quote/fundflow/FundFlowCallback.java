package com.wellebex.winner.application.hsactivity.quote.fundflow;

import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of the fund flow request. The body is handed to the view on its UI thread, unless a
 * newer request has been sent since (its request id no longer matches). A failure shows the
 * empty chart.
 */
final class FundFlowCallback extends UserInfoCallback implements Runnable {
	final FundFlowCircularView view;
	final int requestId;
	private String body;
	private boolean failed;

	FundFlowCallback(FundFlowCircularView view, int requestId) {
		this.view = view;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
		failed = true;
		view.post(this);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		try {
			if (response.isSuccessful()) {
				body = response.body().string();
			} else {
				failed = true;
			}
		} finally {
			response.close();
			view.post(this);
		}
	}

	@Override
	public final void run() {
		if (requestId != view.requestId) {
			return;
		}
		if (failed || body == null) {
			view.updateState(-1);
			return;
		}
		view.handleResponse(body);
	}
}
