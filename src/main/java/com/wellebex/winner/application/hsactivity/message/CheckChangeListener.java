/*
 * Reacts to the title-bar checkbox by restarting paging and requesting the first page of push
 * receipts. When checked it sends the status-filtered query, and when cleared the unfiltered one.
 * Results go to the activity's resultHandler, and the returned request id is kept in
 * checkedRequestId or loadRequestId.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.info.activity.PageNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{
	
	final MessageCenterActivity activity;

	CheckChangeListener(MessageCenterActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The request below uses this fresh navigator's start position and page size.
		activity.pageNavigator = new PageNavigator();
		if (isChecked)
			activity.checkedRequestId = TradeRequests.sendPushReceiptQueryByStatus(
					StringUtils.getCurrentAccount(), activity.pageNavigator
							.getStartPosition(), activity.pageNavigator.getPageSize(),
					activity.resultHandler);
		else
			activity.loadRequestId = TradeRequests.sendPushReceiptQuery(
					StringUtils.getCurrentAccount(), activity.pageNavigator
							.getStartPosition(), activity.pageNavigator.getPageSize(),
					activity.resultHandler);
	}
}
