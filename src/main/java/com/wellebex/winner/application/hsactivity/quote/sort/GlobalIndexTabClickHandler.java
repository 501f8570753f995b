/*
 * Builds and opens a drop-down of sub-markets for a tapped global-index tab. The tab's position
 * comes from its tag, and the entries come from the activity's column holder for that label.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.ListColumnHolder;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.model.ContextMenuItem;

import java.util.ArrayList;

final class GlobalIndexTabClickHandler implements FunctionBarFilter {
	final GlobalIndexActivity activity;
	GlobalIndexTabClickHandler(GlobalIndexActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean accept(View v) {
		ArrayList<ContextMenuItem> menuItems = new ArrayList<ContextMenuItem>();
		// The tag holds the tab position and indexes indexNames in its iteration order, so tag 2
		// picks the third name.
		String label = activity.indexNames.toArray(new String[0])[((Integer) v
				.getTag()).intValue()];
		ListColumnHolder holder = activity.indexData.get(label);
		// Only the first holder.count titles and ids become items, each tagged mt_FShiChangs with
		// its id as data.
		for (int i = 0; i < holder.count; i++) {
			menuItems.add(new ContextMenuItem(
					R.string.mt_FShiChangs,
					holder.titles[i], holder.ids[i]));
		}
		ContextMenuItem[] items = menuItems
				.toArray(new ContextMenuItem[0]);

		Rect frame = new Rect();
		v.getGlobalVisibleRect(frame);
		activity.showMoreMenu(items);
		activity.setMoreMenuOffset(frame.bottom + 3);
		activity.showMoreMenuDialog();
		return false;
	}
}
