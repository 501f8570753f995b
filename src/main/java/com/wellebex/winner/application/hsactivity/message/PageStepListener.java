/*
 * Moves the detail view one message forward (step 1) or back (step -1) within the loaded page,
 * requesting the new message and marking it read. Other step values do nothing.
 */
package com.wellebex.winner.application.hsactivity.message;

final class PageStepListener implements OnPageStepListener {
	final MessageCenterActivity activity;

	PageStepListener(MessageCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageStep(int step) {
        if (1 == step) {
            // With 5 rows, step 1 works up to the move from index 3 to 4; at index 4 it is
            // ignored.
            if (activity.currentIndex < activity.records.getRowCount() - 1) {
            	activity.records.setRowIndex(++activity.currentIndex);
            	activity.requestDetail(activity.records.getPushMsgId());
            	activity.markCurrentRead();
            }
        } else if (-1 == step) {
            if (activity.currentIndex > 0) {
            	activity.records.setRowIndex(--activity.currentIndex);
            	activity.requestDetail(activity.records.getPushMsgId());
            	activity.markCurrentRead();
            }
         }
    }
}
