/*
 * Confirm handler for an entrust dialog. It dismisses the dialog, posts the button state and
 * stores its request as the page's pending request. If the page is not entrustable, the request
 * goes straight into checkRiskAndSend; otherwise the dialog helper first starts a request with the
 * entrust view's and the connection's account info.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;

final class EntrustConfirmClickListener implements DialogInterface.OnClickListener {
	final AbstractTradeStockEntrustPage page;
	final RequestPacket request;
    /**
     * Guards against repeated taps: after the first click this listener returns at once, so one
     * dialog sends its request at most once.
     */
    private boolean clicked;

	EntrustConfirmClickListener(AbstractTradeStockEntrustPage abstractTradeStockEntrustPage,
			RequestPacket pendingRequest2) {
		page = abstractTradeStockEntrustPage;
		request = pendingRequest2;
		clicked = false;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (clicked) {
			return;
		}
		clicked = true;
		dialog.dismiss();
		page.postButtonState(true);
		// This is set before either branch because EntrustPageCallback.onConfirm later sends
		// page.pendingRequest through checkRiskAndSend.
		page.pendingRequest = request;
		if (!page.isEntrustable()) {
			page.checkRiskAndSend(request);
		} else {
			AccountInfo accountInfo = WinnerApplication2.getInstance()
					.getConnectionManager().getAccountInfo();
			page.dialogHelper.startRequest(page.entrustView.getAccountInfo(), accountInfo);
		}
	}
}
