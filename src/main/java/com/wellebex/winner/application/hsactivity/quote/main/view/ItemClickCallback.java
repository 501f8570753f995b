package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Called by MainQuoteExpandList when the "more" button of a group is tapped. The index is the
 * group's position in the tab names given to setTabNames.
 */
interface ItemClickCallback {
	void onMoreClick(int index);
}
