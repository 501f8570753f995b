/*
 * Steps the open message detail to the next message for num 1 or the previous one for num -1,
 * keeping currentPosition between 0 and rowCount minus 1. The nav buttons are refreshed after
 * every call, even one that did not move.
 */
package com.wellebex.winner.application.widget;

import com.wellebex.winner.application.hsactivity.message.OnPageStepListener;

final class PageChangeListener implements OnPageStepListener
{
	final HomeMessageListView listView;

	PageChangeListener(HomeMessageListView homeMessageListView)
	{
		listView = homeMessageListView;
	}

	@Override
	public final void onPageStep(int num)
	{
		if (1 == num)
		{
			// Example: with 5 rows and currentPosition 4, a forward step changes nothing.
			if (listView.currentPosition < listView.messageList
					.getRowCount() - 1)
			{
				HomeMessageListView.showMessageDetail(listView,
						++listView.currentPosition);
			}
		}
		else if (-1 == num)
		{
			if (listView.currentPosition > 0)
			{
				HomeMessageListView.showMessageDetail(listView,
						--listView.currentPosition);
			}
		}

		listView.updateNavButtons();
	}
}
