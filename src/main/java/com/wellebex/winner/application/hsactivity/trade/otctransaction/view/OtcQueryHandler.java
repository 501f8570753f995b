/*
 * Handles replies for an OTC query page. Each reply is stored as page.requestResult and then
 * routed. An error return code or error code shows a toast, and a 10414 or 10493 reply shows the
 * cancel success alert. Any other reply, when a query helper is set, refreshes the list adapter
 * and titles and is kept as page.queryResult for the detail and cancel listeners. The first two
 * cases post their UI work with runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionQueryActivity;
import com.wellebex.winner.tools.ResponseHandler;

final class OtcQueryHandler extends ResponseHandler {
	final BaseOtcQueryPage	page;

	OtcQueryHandler(BaseOtcQueryPage page) {
		this.page = page;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void handleResult(ResponseMessage responseMessage) {
		super.handleResult(responseMessage);
	}

	@Override
	public void onMessageReceived(Message message) {
		page.requestResult = (ResponseMessage) message.obj;
		// Success needs both a return code of 0 and an error code string of exactly "0"; if either
		// check fails, the reply is treated as an error.
		if (page.requestResult.getReturnCode() != 0 || !"0".equals(page.requestResult.getErrorCode())) {
			((OtcTransactionQueryActivity) page.getContext()).runOnUiThread(new ErrorToastRunnable(this));
			return;
		} else if (page.requestResult.getFunctionId() == 10414 || page.requestResult.getFunctionId() == 10493) {
			MultiRecordResponse bookQuery = new MultiRecordResponse(page.requestResult.getBody());
			((OtcTransactionQueryActivity) page.getContext()).runOnUiThread(new CancelSuccessRunnable(this, bookQuery));
			return;
		} else if (page.queryHelper != null) {
			page.listAdapter.setItems(page.queryHelper.parseResponse(page.requestResult));
			page.listAdapter.setColumns(page.queryHelper.getHeaderInfo());
			// The column count is half the header cell count, rounded up: 7 cells give 4 columns,
			// and 6 give 3.
			if (page.queryHelper.getHeaderInfo().getCellCount() % 2 == 0) {
				page.listAdapter.setColumnCount(page.queryHelper.getHeaderInfo().getCellCount() / 2);
			} else {
				page.listAdapter.setColumnCount((page.queryHelper.getHeaderInfo().getCellCount() + 1) / 2);
			}
			page.titleListView.bindTitles(page.listAdapter);
			page.listAdapter.notifyDataSetChanged();
			// queryResult is rebuilt from the body after the adapter is updated;
			// CancelOrderListener and OtcQueryDetailListener read rows from it.
			page.queryResult = new MultiRecordResponse(page.requestResult.getBody());
		}
	}

}
