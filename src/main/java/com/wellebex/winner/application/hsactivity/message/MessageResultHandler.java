/*
 * Handles both network responses for the message center, told apart by function id. A 730003
 * response replaces the activity's records, adapter and page total, then posts a list refresh.
 * When targetMsgId is set, it also requests that message and marks its row read. A 731004 response
 * with rows posts a ShowDetailTask with the message text. showResultMessage runs the same dispatch
 * and then shows the response's error info as a toast.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.packet.push.PushMessageContent;
import com.wellebex.sdk.net.client.packet.push.PushReceiptQuery;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class MessageResultHandler extends ResponseHandler {
	final MessageCenterActivity activity;

	MessageResultHandler(MessageCenterActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final void onMessageReceived(Message msg) {
		if (msg != null && (msg.obj instanceof ResponseMessage)) {
			ResponseMessage data = (ResponseMessage) msg.obj;
			if (data.getFunctionId() == 730003) {
				activity.listView.stopRefreshing();
				activity.adapter = new GroupedDataAdapter<MessageItemView>(
						activity, MessageItemView.class);
				activity.records = new PushReceiptQuery(data.getData());
				// An empty page sets the total to 0, whatever total the response reports.
				activity.pageNavigator
						.setTotalCount(activity.records.getRowCount() > 0 ? activity.records
								.getTotalCount() : 0);
				activity.adapter.setDataWithFormatter(
						activity.records, activity.dateProvider);
				activity.runOnUiThread(new RefreshListTask(activity));
				if (!activity.targetMsgId
						.equals("-1")) {
					activity.requestDetail(activity.targetMsgId);
					// Scans for the row with the pending id so that markCurrentRead, which uses
					// the cursor row, acts on that message. If no row matches, nothing is marked.
					for (activity.records.rewind(); activity.records
							.nextRow();) {
						if (activity.records.getPushMsgId()
								.equals(activity.targetMsgId)) {
							activity.markCurrentRead();
							break;
						}
					}

					// Reset so that later list responses, such as paging, do not reopen it.
					activity.targetMsgId = "-1";
				}
			} else if (data.getFunctionId() == 731004) {
				PushMessageContent packet = new PushMessageContent(
						data.getData());
				if (packet.getRowCount() > 0) {
					activity.runOnUiThread(new ShowDetailTask(activity,
							packet.getMsgContent()));
					// Cleared here only; showResultMessage leaves pendingIndex as it is.
					activity.pendingIndex = -1;
				}
			}
		}
	}

	@Override
	public final void onComplete() {
	}

	@Override
	protected final void showResultMessage(ResponseMessage data) {
		if (data.getFunctionId() == 730003) {
			activity.listView.stopRefreshing();
			activity.adapter = new GroupedDataAdapter<MessageItemView>(activity,
					MessageItemView.class);
			activity.records = new PushReceiptQuery(data.getData());
			activity.pageNavigator
					.setTotalCount(activity.records.getRowCount() > 0 ? activity.records
							.getTotalCount() : 0);
			activity.adapter.setDataWithFormatter(
					activity.records, activity.dateProvider);
			activity.runOnUiThread(new RefreshListTask(activity));
			if (!activity.targetMsgId.equals("-1")) {
				activity.requestDetail(activity.targetMsgId);
				for (activity.records.rewind(); activity.records.nextRow();) {
					if (activity.records.getPushMsgId().equals(
							activity.targetMsgId)) {
						activity.markCurrentRead();
						break;
					}
				}

				activity.targetMsgId = "-1";
			}
		} else if (data.getFunctionId() == 731004) {
			PushMessageContent packet = new PushMessageContent(
					data.getData());
			if (packet.getRowCount() > 0)
				activity.runOnUiThread(new ShowDetailTask(activity, packet
						.getMsgContent()));
		}
		// Shown after either branch, and also for responses with other function ids.
		StringUtils.showToast(data.getErrorInfo());
	}
}
