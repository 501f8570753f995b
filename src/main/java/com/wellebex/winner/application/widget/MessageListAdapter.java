/*
 * Supplies rows for the home message list from listView.messageList, a single result object whose
 * cursor is moved with setRowIndex before each read. Each row is an inflated info_list_item whose
 * text shows the message title. With no list loaded the count is 0 and rows show empty text.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

final class MessageListAdapter extends BaseAdapter
{
	final HomeMessageListView listView;

	MessageListAdapter(HomeMessageListView homeMessageListView)
	{
		listView = homeMessageListView;
	}

	@Override
	public final int getCount()
	{
		if (listView.messageList == null)
		{
			return 0;
		}
		return listView.messageList.getRowCount();
	}

	@Override
	public final Object getItem(int position)
	{
		if (listView.messageList == null)
		{
			return null;
		}
		// Returns the shared list itself, positioned at the row, so a caller must read it before
		// any other call moves the cursor again.
		listView.messageList.setRowIndex(position);
		return listView.messageList;
	}

	@Override
	public final long getItemId(int position)
	{
		// The id is simply the position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(listView.getContext(), R.layout.info_list_item, null);
			// The row is 48dp high, set only when the view is first inflated;
			// recycled views keep it.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, StringUtils.dipToPx(48.0F)));
			convertView.setPadding(5, 5, 5, 5);
		}
		// Recycled views still hold the previous row's text, so the title is set or cleared on
		// every call.
		TextView title = (TextView) convertView.findViewById(R.id.info_text);
		if (listView.messageList != null)
		{
			listView.messageList.setRowIndex(position);
			title.setText(listView.messageList.getPushMsgTitle());
			listView.messageList.getPushReceiptStatus();
		}
		else
		{
			title.setText("");
		}
		return convertView;
	}
}
