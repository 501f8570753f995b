package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;

import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Process-wide singleton holding at most one pending request. Enqueueing replaces an earlier one
 * without completing it.
 */
public final class PendingRequestManager {
	private static PendingRequestManager instance = new PendingRequestManager();

	PendingRequest pending;
	@SuppressLint("HandlerLeak")
	private ResponseHandler handler = new PendingRequestHandler(this);
	
	public static PendingRequestManager getInstance() {
		return instance;
	}

	public final boolean enqueue(PendingRequest pendingRequest,
			AccountInfo accountInfo) {
		// A null account returns false, and the caller must complete the request itself.
		if (accountInfo == null) {
			return false;
		}
		pending = pendingRequest;
		int clientCategory = accountInfo.getClientCategory().getLevel();
		// Level 4 completes synchronously without a query. Other levels send a typed query and
		// complete on its reply.
		if (clientCategory != 4) {
			pendingRequest.requestId = TradeRequests.sendTypedQuery(handler,
					clientCategory);
		} else {
			pendingRequest.onComplete();
		}
		return true;
	}

	// Completes the pending request when forced or when the response belongs to it, then drops it
	static void completePending(PendingRequestManager manager, int requestId, boolean force) {
		// A reply whose id does not match (a late reply to an earlier query) leaves the request
		// pending.
		if (manager.pending != null) {
			if (force || manager.pending.requestId == requestId) {
				manager.pending.onComplete();
				manager.pending = null;
			}
		}
	}
}
