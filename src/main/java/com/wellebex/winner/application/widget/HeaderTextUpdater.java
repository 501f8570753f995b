/*
 * Runnable that sets the text of one header cell of a PullHListView and clears that cell's
 * underline flag. Position 0 addresses the first child of headerLayout, and a higher position p
 * addresses child p-1 of columnLayout, which is also given a fixed color.
 */
package com.wellebex.winner.application.widget;

import android.widget.TextView;

final class HeaderTextUpdater
implements Runnable
{
	final PullHListView listView;
	final int position;
	final String text;

	HeaderTextUpdater(PullHListView paramPullHListView, int paramInt, String paramString)
	{
		this.listView = paramPullHListView;
		this.position = paramInt;
		this.text = paramString;
	}

	@Override
	public final void run()
	{
		// A negative position or a null text changes nothing.
		if (this.position >= 0)
		{
			if (this.text == null)
				return;
			// 0xFFFFFFF7 clears the underline paint flag
			if (this.position == 0)
			{
				int j = 0xFFFFFFF7 & ((TextView)this.listView.headerLayout.getChildAt(this.position)).getPaintFlags();
				((TextView)this.listView.headerLayout.getChildAt(this.position)).setText(this.text);
				((TextView)this.listView.headerLayout.getChildAt(this.position)).setPaintFlags(j);
				return;
			}
			// Example: position 3 updates child 2 of columnLayout. No previously colored column is
			// reset here.
			int i = 0xFFFFFFF7 & ((TextView)this.listView.columnLayout.getChildAt(this.position - 1)).getPaintFlags();
			((TextView)this.listView.columnLayout.getChildAt(this.position - 1)).setText(this.text);
			((TextView)this.listView.columnLayout.getChildAt(this.position - 1)).setTextColor(-898729);
			((TextView)this.listView.columnLayout.getChildAt(this.position - 1)).setPaintFlags(i);
		}
	}
}
