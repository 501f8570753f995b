/*
 * Handles a tap on the home message list by storing the tapped position, moving messageList's
 * cursor to that row and opening the detail view for it through
 * HomeMessageListView.showMessageDetail.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.AdapterView;

final class HomeMessageItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeMessageListView listView;

	HomeMessageItemClickListener(HomeMessageListView homeMessageListView)
	{
		listView = homeMessageListView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The stored position is where PageChangeListener later steps forward or back from.
		listView.currentPosition = position;
		listView.messageList.setRowIndex(position);
		HomeMessageListView.showMessageDetail(listView, listView.currentPosition);
	}
}
