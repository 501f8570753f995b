/*
 * Column header click handler that changes the list's sort column or order, restarts paging at the
 * first page, rebuilds the title and requests data again.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

final class TitleTabClickListener implements View.OnClickListener
{
	TitleTabClickListener(AbstractBaseHListActivity activity)
	{ this.activity = activity; }

	final AbstractBaseHListActivity activity;

	public final void onClick(View paramView)
	{
		int i = this.activity.sortId;
		if (paramView instanceof TextView) {
			// Headers carry their column index as an Integer tag; untagged views and columns whose
			// id is -1 are ignored.
			if (paramView.getTag() != null) {
				int i1 = ((Integer)paramView.getTag()).intValue();
				if (this.activity.columnIds[i1] != -1) {
					// The previously sorted header gets its plain name back from columnNameMap
					// before the new column is recorded.
					if (this.activity.columnNameMap.get(this.activity.sortId) != null)
						this.activity.listView.setColumnText(this.activity.titleColumn, this.activity.columnNameMap.get(this.activity.sortId));
					this.activity.titleColumn = i1;
					this.activity.sortId = this.activity.columnIds[this.activity.titleColumn];
					// A click on the same column flips sortOrder between 0 and 1 by XOR; a
					// different column starts at order 1.
					if (i == this.activity.sortId) {
						if (this.activity.isRefreshing) {
							// While refreshing, a click on the sorted column in order 0 resets to
							// column 0 with sortId taken from refreshCount and no sort column
							// name, instead of flipping the order.
							if ((this.activity.sortOrder == 0) && (this.activity.sortId != 0)) {
								this.activity.titleColumn = 0;
								this.activity.sortId = this.activity.refreshCount;
								this.activity.sortColumnName = null;
							} else {
								AbstractBaseHListActivity _tmp= this.activity;
								_tmp.sortOrder = ((byte)(_tmp.sortOrder ^ 0x1));
							}
						}
						else {
							AbstractBaseHListActivity _tmp= this.activity;
							_tmp.sortOrder = ((byte)(_tmp.sortOrder ^ 0x1));
						}
					}
					else this.activity.sortOrder = 1;
					// Any sort change restarts at offset 0, so the first page of the new order is
					// requested.
					this.activity.startPos = 0;
					this.activity.listType = 0;
					if (this.activity.columnNameMap.get(this.activity.sortId) != null) {
						this.activity.sortColumnName = this.activity.columnNameMap.get(this.activity.sortId);
					}
					this.activity.setCustomeTitle(this.activity.buildTitle());
					this.activity.requestData();
				}
			}
		}
	}
}
