/*
 * Parses the two list replies for InfoSerialsActivity, fills the activity's shared arrays and
 * paging state, then hands an adapter to the UI thread. Function 20526 is a message list shown
 * with ColligateInfoAdapter. Function 730011 is a notice list shown with ExpandInfoAdapter and
 * also kept as quoteRequest for later detail navigation. In both branches, a row count above
 * pageSize sets hasNextPage, and the arrays are sized from the row count read after the surplus
 * handling.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.MessageRecord;
import com.wellebex.message.NoticeList;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.tools.ResponseHandler;

final class SerialsTaskHandler extends ResponseHandler {

	SerialsTaskHandler(InfoSerialsActivity activity) {
		this.activity = activity;
	}

	public final void onMessageReceived(Message msg) {
		// Dismissed before parsing, so replies with other function ids also close the dialog.
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		switch (response.getFunctionId()) {
		case 20526: {
			MessageRecord messageRecord = new MessageRecord(response.getBody());
			if (messageRecord.getRowCount() == 0) {
				activity.showToast("无资讯内容！");
				activity.hasNextPage = false;
				return;
			}
			// Example: with a pageSize of 20, a reply of 21 rows sets hasNextPage to true, and 20
			// rows or fewer set it to false.
			if (messageRecord.getRowCount() > activity.pageSize) {
				activity.hasNextPage = true;
			} else {
				activity.hasNextPage = false;
			}
			if (messageRecord.getRowCount() > activity.pageSize) {
				// Runs once for each row beyond pageSize, each time at index pageSize; for
				// example, 23 rows with a pageSize of 20 means three calls.
				int catchupLines = messageRecord.getRowCount() - activity.pageSize;
				for (int i = 0; i < catchupLines; i++) {
					messageRecord.isNullAt(activity.pageSize);
				}
			}
			// The rewind makes nextRow below move to the first row. That call only guards the
			// creation of the arrays, because the loop positions each row with setRowIndex.
			messageRecord.rewind();
			activity.pageCount = messageRecord.getRowCount();
			activity.pageIndex = 0;
			if (messageRecord.nextRow()) {
				// If nextRow fails, the arrays keep the values from an earlier reply.
				activity.valueNames = new String[activity.pageCount];
				activity.valueCodes = new String[activity.pageCount];
				activity.valueKeys = new String[activity.pageCount];
				for (int i = 0; i < activity.pageCount; i++) {
					messageRecord.setRowIndex(i);
					// In this branch, names hold serial numbers, codes hold titles and keys hold
					// send dates. The 730011 branch fills the same arrays with other fields, so
					// their meaning depends on which reply came last.
					activity.valueNames[i] = messageRecord.getSerialNo();
					activity.valueCodes[i] = messageRecord.getTitle();
					activity.valueKeys[i] = messageRecord.getSendDate();
				}
			}
			final ColligateInfoAdapter arrayAdapter = new ColligateInfoAdapter(activity.getApplicationContext(),
					ColligateInfoTitleView.class);

			arrayAdapter.setDataSet(messageRecord);
			arrayAdapter.setDimColor(activity.getResources().getColor(R.color.colligate_dim));

			// The adapter is built on this thread and passed to TReportListener on the UI thread.
			activity.runOnUiThread(new TReportListener(this, arrayAdapter));
		}
			break;
		case 730011: {
			final NoticeList messageRecord = new NoticeList(response.getBody());
			// Stored before the empty check, so quoteRequest is non-null even when the list is
			// empty.
			activity.quoteRequest = messageRecord;
			if (messageRecord.getRowCount() == 0) {
				activity.showToast("无资讯栏目！");
				activity.hasNextPage = false;
				return;
			}
			if (messageRecord.getRowCount() > activity.pageSize) {
				activity.hasNextPage = true;
			} else {
				activity.hasNextPage = false;
			}
			if (messageRecord.getRowCount() > activity.pageSize) {
				int catchupLines = messageRecord.getRowCount() - activity.pageSize;
				for (int i = 0; i < catchupLines; i++) {
					messageRecord.isNullAt(activity.pageSize);
				}
			}
			messageRecord.rewind();
			activity.pageCount = messageRecord.getRowCount();
			activity.pageIndex = 0;
			if (messageRecord.nextRow()) {
				activity.valueNames = new String[activity.pageCount];
				activity.valueCodes = new String[activity.pageCount];
				activity.valueKeys = new String[activity.pageCount];
				activity.titles = new String[activity.pageCount];
				for (int i = 0; i < activity.pageCount; i++) {
					messageRecord.setRowIndex(i);
					activity.valueNames[i] = messageRecord.getIndexNo();
					activity.valueCodes[i] = messageRecord.getTitle();
					// The key joins the send date and time with two spaces; titles receives the
					// summaries that SerialsItemClickListener passes to the detail page.
					activity.valueKeys[i] = messageRecord.getSendDate() + "  " + messageRecord.getSendTime();
					activity.titles[i] = messageRecord.getSummary();
				}
			}
			final ExpandInfoAdapter arrayAdapter = new ExpandInfoAdapter(activity.getApplicationContext(),
					ExpandInfoTitleView.class);
			arrayAdapter.setData(messageRecord);
			activity.runOnUiThread(new TReportListener(this, arrayAdapter));
		}
			break;
		}
	}

	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	final InfoSerialsActivity activity;

}
