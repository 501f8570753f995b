/*
 * Handles list query replies: it stops the refresh indicator, drops replies matching neither the
 * current request id nor the current sequence counter, parses list replies into indicator
 * messages, loads them into the adapter, and posts UI runnables that redraw the list, finish the
 * tab load and set the page title. It writes shared activity state (startPos, quoteItems, adapter
 * rows), so the activity must set requestId, requestCounter and listType before sending a request.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Message;

import com.wellebex.a.c.a.a.indicator.MarketStatusReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class QueryResultHandler extends ResponseHandler {
	QueryResultHandler(AbstractBaseHListActivity activity)
	{ this.activity = activity; }

	final AbstractBaseHListActivity activity;
	public void onMessageReceived(Message message) {
		// Refresh stops first, so every message, including one with no payload, ends the spinner.
		this.activity.listView.stopRefreshing();
		Object object = message.obj;
		if (object == null) {
			return;
		} else if (object instanceof ResponseMessage) {
			ResponseMessage responseMessage = (ResponseMessage) object;
			// A reply is kept if its request id or its sequence matches; it is stale only when
			// both differ.
			if ((responseMessage.getRequestId() != this.activity.requestId) && (responseMessage
					.getSequence() != this.activity.requestCounter)) {
				return;
			}
			switch (responseMessage.getFunctionId()) {
				case 5009:
				case 5011:
				case 5015:
					// Only a reply to the current request id commits listType as the new startPos;
					// a sequence-only match keeps the old offset.
					if (responseMessage.getRequestId() == this.activity.requestId) {
						this.activity.startPos = this.activity.listType;
						AbstractBaseHListActivity.onPostLoad();
					}
					com.wellebex.a.c.a.a.indicator.ResponseMessage responseMessage1;
					// Replies with function id 5009 parse as the indicator ResponseMessage; 5011
					// and 5015 parse as MarketStatusReport.
					if (responseMessage.getFunctionId() == 5009) {
						responseMessage1 = new com.wellebex.a.c.a.a.indicator.ResponseMessage(responseMessage.getBody());
					} else
						responseMessage1 = new MarketStatusReport(responseMessage.getBody());
					int i = this.activity.updateHasMore(responseMessage1.getCount());
					this.activity.onListLoaded();
					// With a zero result the adapter is filled only while it has no rows, so a
					// shown page is kept; a nonzero result always replaces the data set.
					if (i == 0) {
						if ((this.activity.adapter != null) && (this.activity.adapter.getRows() == null)) {
							this.activity.collectQuotes(responseMessage1, i);
							this.activity.adapter.setDataSet(responseMessage1, i);
							this.activity.runOnUiThread(new AdapterNotifyOnQueryRunnable(this));
						}
					} else {
						this.activity.collectQuotes(responseMessage1, i);
						if (this.activity.adapter != null) {
							this.activity.adapter.setDataSet(responseMessage1, i);
							this.activity.runOnUiThread(new AdapterNotifyOnErrorRunnable(this));
						}
					}
					if (this.activity.requestId == responseMessage.getRequestId())
						this.activity.runOnUiThread(new TabRefreshRunnable(this));
					// quoteItems is rebuilt from the parsed reply before PushManager.update is
					// called with the activity.
					this.activity.quoteItems = StringUtils.toQuoteItems(responseMessage1);
					PushManager.update(this.activity);
					if (this.activity.sortRequest != null) {
						this.activity.sortRequest.setSortParams(this.activity.startPos, this.activity.onShow());
					}
					this.activity.runOnUiThread(new PageTitleRunnable(this));
					break;
				// Other function ids call onInitData and skip the title and tab updates.
				default:
					AbstractBaseHListActivity.onInitData();
					return;
			}
		}
	}

	public void onComplete() {
		this.activity.listView.stopRefreshing();
	}
}
