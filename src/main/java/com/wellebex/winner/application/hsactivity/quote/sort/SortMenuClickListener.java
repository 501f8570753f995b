/*
 * Handles a tap on a function-bar button of OuterDiscActivity by building a menu of that market's
 * entries and showing it just below the button. The view's Integer tag indexes the array copied
 * from marketNames. The name at that index looks up a ListColumnHolder in marketDataMap, whose
 * first count titles and ids become the menu items.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.ListColumnHolder;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.model.ContextMenuItem;

import java.util.ArrayList;

final class SortMenuClickListener implements FunctionBarFilter {

	SortMenuClickListener(OuterDiscActivity outerdiscactivity) {
		activity = outerdiscactivity;
	}

	@Override
	public final boolean accept(View view) {
		ArrayList arraylist = new ArrayList();
		String names[] = activity.marketNames
				.toArray(new String[0]);

		// The tag must be an Integer within the bounds of marketNames, and the name must be
		// present in marketDataMap.
		String s = names[((Integer) view.getTag()).intValue()];

		ListColumnHolder listcolumnholder = activity.marketDataMap
				.get(s);
		for (int i = 0; i < listcolumnholder.count; i++) {
			arraylist.add(new ContextMenuItem(R.string.mt_FShiChangs,
					listcolumnholder.titles[i], listcolumnholder.ids[i]
							.intValue()));
		}

		ContextMenuItem menuItems[] = (ContextMenuItem[]) arraylist
				.toArray(new ContextMenuItem[0]);
		Rect rect = new Rect();
		view.getGlobalVisibleRect(rect);

		activity.showMoreMenu(menuItems);
		// The menu sits 3 pixels below the bottom of the button's visible rectangle; for example,
		// a bottom of 120 gives an offset of 123.
		activity.setMoreMenuOffset(3 + rect.bottom);
		activity.showMoreMenuDialog();
		// Always returns false, after the dialog has been shown.
		return false;
	}

	final OuterDiscActivity activity;
}
