/*
 * Runs a pre-submit step before an entrust order is confirmed. startRequest keeps the account and
 * the request, then queues a RefreshRequest with the shared PendingRequestManager. When that
 * request completes, or when enqueue refuses it, finish ends in the callback's onConfirm. Because
 * RefreshRequest reads the account field back, that field must stay set until completion.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.common.TradeMarker;

public final class EntrustSubmitHelper {
	private boolean submitted;
	TradeMarker marker = new SubmitMarker(this);
	private final EntrustCallback callback;
	private final Context context;

	public EntrustSubmitHelper(Context context, EntrustCallback callbackListener) {
		submitted = false;
		callback = callbackListener;
		this.context = context;
	}

	private String stockKey;
	private KeyValue request;
	AccountInfo account;

	public final void submit(KeyValue markedRequest, AccountInfo accountInfo) {
		submitted = true;
		startRequest(markedRequest, accountInfo);
	}

	public final void startRequest(KeyValue markedRequest,
			AccountInfo accountInfo) {
		// With no request there is nothing to queue: the callback confirms immediately, and the
		// stored fields are left unchanged.
		if (markedRequest == null) {
			callback.onConfirm();
			return;
		}
		account = accountInfo;
		stockKey = markedRequest.getKey();
		request = markedRequest;

		RefreshRequest pendingRequest = new RefreshRequest(this);
		if (!PendingRequestManager.getInstance().enqueue(
				pendingRequest, this.account)) {
			finish(this.account);
		}
	}

	final void finish(AccountInfo accountInfo) {
		accountInfo.getHolderRights().get(callback.getAccountId() + "_" + callback.getStockCode());
		accountInfo.getOrganFlag();
		callback.onConfirm();
	}
}
