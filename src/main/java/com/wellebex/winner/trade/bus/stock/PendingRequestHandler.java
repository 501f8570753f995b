/*
 * Handles replies to the typed query that PendingRequestManager sends, and completes its pending
 * request. An error reply shows its message and forces completion, and so does a reply with no
 * body. A body from function 407 is loaded into the account's holdings, parsed with one of two
 * request types depending on the account category, and then completes the request only if the
 * reply id matches. A body from any other function completes nothing.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class PendingRequestHandler extends ResponseHandler {
	final PendingRequestManager owner;

	PendingRequestHandler(PendingRequestManager pendingRequestManager) {
		owner = pendingRequestManager;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage responseMessage = (ResponseMessage) msg.obj;
		// Any nonzero error number shows a toast and forces completion with id 0, so a waiting
		// RefreshRequest still reaches finish.
		if (responseMessage.getErrorNo() != 0) {
			StringUtils.showToast(responseMessage.getErrorMessage());
			PendingRequestManager.completePending(owner, 0, true);
			return;
		}
		byte[] body = responseMessage.getBody();
		if (body != null) {
			if (responseMessage.getFunctionId() == 407) {
				// The professional check comes first, so an account that also counts as category
				// three takes this branch.
				if (WinnerApplication2.getInstance().getConnectionManager()
						.getAccountInfo().isProfessional()) {
					ShareholderInfoRequest createTypeRequest = new ShareholderInfoRequest(
							body);
					WinnerApplication2.getInstance().getConnectionManager()
							.getAccountInfo().loadHoldingsFromAu(createTypeRequest);
				} else if (WinnerApplication2.getInstance()
						.getConnectionManager().getAccountInfo().isCategoryThree()) {
					ClientSessionRequest clientSessionRequest = new ClientSessionRequest(
							body);
					WinnerApplication2.getInstance().getConnectionManager()
							.getAccountInfo().loadHoldingsFromAi(clientSessionRequest);
				}
				// Here force is false: if the reply id differs from the pending requestId, the
				// request stays pending.
				PendingRequestManager.completePending(owner, responseMessage.getRequestId(), false);
				return;
			}
		} else {
			PendingRequestManager.completePending(owner, responseMessage.getRequestId(), true);
		}
	}

	@Override
	public final void onComplete() {
		// Handler completion also forces the pending request to complete, regardless of its id.
		PendingRequestManager.completePending(owner, 0, true);
	}
}
