/*
 * Runnable that sets the text of one header cell of an HListView and clears that cell's underline
 * flag. Position 0 addresses the first child of titleRow, and a higher position p addresses child
 * p-1 of contentRow. A contentRow update also moves the highlight: the column at the old tabIndex
 * gets the sortable title color, the new cell gets a fixed color, and tabIndex records the new
 * position.
 */
package com.wellebex.winner.application.widget;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StockColors;

final class HListViewHeaderUpdater
implements Runnable
{
	final HListView listView;
	final int position;
	final String text;

	HListViewHeaderUpdater(HListView paramHListView, int paramInt, String paramString)
	{
		this.listView = paramHListView;
		this.position = paramInt;
		this.text = paramString;
	}

	@Override
	public final void run()
	{
		// A negative position or a null text leaves the header unchanged.
		if (this.position >= 0)
		{
			if (this.text == null)
				return;
			// 0xFFFFFFF7 clears the underline paint flag
			if (this.position == 0)
			{
				int j = 0xFFFFFFF7 & ((TextView)this.listView.titleRow.getChildAt(this.position)).getPaintFlags();
				((TextView)this.listView.titleRow.getChildAt(this.position)).setText(this.text);
				((TextView)this.listView.titleRow.getChildAt(this.position)).setPaintFlags(j);
				return;
			}
			int i = 0xFFFFFFF7 & ((TextView)this.listView.contentRow.getChildAt(this.position - 1)).getPaintFlags();
			((TextView)this.listView.contentRow.getChildAt(this.position - 1)).setText(this.text);
			// Example: with tabIndex 3 and position 5, child 2 gets the sortable color, child 4
			// gets the highlight, and tabIndex becomes 5. When the two are equal, the reset is
			// skipped because the same cell is recolored next.
			if (this.listView.tabIndex != this.position)
				((TextView)this.listView.contentRow.getChildAt(this.listView.tabIndex - 1)).setTextColor(StockColors.getColorById(R.color.quote_title_sortable_color));
			((TextView)this.listView.contentRow.getChildAt(this.position - 1)).setTextColor(-898729);
			((TextView)this.listView.contentRow.getChildAt(this.position - 1)).setPaintFlags(i);
			this.listView.tabIndex = this.position;
		}
	}
}
