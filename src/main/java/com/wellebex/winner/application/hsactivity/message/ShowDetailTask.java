/*
 * Runnable posted through runOnUiThread after a detail response. It creates and shows detailWindow
 * on first use, or reshows it if hidden. It then fills the window from the records row at
 * currentIndex, plus the message text from the response.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.Gravity;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

final class ShowDetailTask implements Runnable {
	final MessageCenterActivity activity;
	final String message;

	ShowDetailTask(MessageCenterActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	
	@Override
	public final void run() {
		if (activity.detailWindow == null) {
			activity.detailWindow = new MessageDetailWindow(activity);
			activity.detailWindow
					.setOnPageStepListener(activity.pageStepListener);
			// Fixed at 300 by 440 dip, centered over the activity's decor view.
			activity.detailWindow.setHeight(StringUtils.dipToPx(440.0F));
			activity.detailWindow.setWidth(StringUtils.dipToPx(300.0F));
			activity.detailWindow.setBackgroundDrawable(activity
					.getResources().getDrawable(R.drawable.transparent));
			activity.detailWindow.showAtLocation(activity
					.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			activity.detailWindow.setOutsideTouchable(true);
			activity.detailWindow.setTouchable(true);
		} else if (!activity.detailWindow.isShowing()) {
			// Any exception from reshowing is swallowed, so the fields below are still updated.
			try {
				activity.detailWindow.showAtLocation(activity
						.getWindow().getDecorView(), Gravity.CENTER, 0,
						0);
			} catch (Exception e) {
			}
		}
		// For currentIndex 0 of 5 rows: next is enabled, previous is disabled, and the label reads
		// "1/5".
		if (activity.currentIndex < activity.records.getRowCount() - 1) {
			activity.detailWindow.setNextEnabled(true);
		} else {
			activity.detailWindow.setNextEnabled(false);
		}

		if (activity.currentIndex > 0) {
			activity.detailWindow.setPreviousEnabled(true);

		} else {
			activity.detailWindow.setPreviousEnabled(false);
		}
		int currentIndex = activity.currentIndex + 1;
		int totalCount = activity.records.getRowCount();
		activity.detailWindow.setPageNumber(currentIndex + "/"
				+ totalCount);
		// Repositions the cursor, which the result handler's scan may have moved, so the title and
		// date come from the shown row.
		activity.records.setRowIndex(activity.currentIndex);
		
		activity.detailWindow.setTitle(activity.records.getPushMsgTitle());
		activity.detailWindow.setDate(activity.records.getCreateDate());
		activity.detailWindow.setContent(message);
	}
}
