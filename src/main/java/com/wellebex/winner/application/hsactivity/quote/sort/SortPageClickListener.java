/*
 * Handles taps on the text buttons of PaimingStraitActivity. The label equal to otherLabel opens
 * the more menu below itself and returns false. Any other label is looked up in nameCodeMap,
 * decoded to a short function code, and passed with the label to setFunction, returning true.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;

final class SortPageClickListener implements FunctionBarFilter {

	SortPageClickListener(PaimingStraitActivity paimingstraitactivity) {
		activity = paimingstraitactivity;
	}

	@Override
	public final boolean accept(View view) {
		String s = ((TextView) view).getText().toString();
		if (s.equals(activity.otherLabel)) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			activity.setMoreMenuOffset(3 + rect.bottom);
			activity.displayMoreMenu();
			return false;
		}
		// Short.decode accepts decimal, 0x or # hex, or leading-zero octal, so "0x10" gives 16;
		// the label must have an entry in nameCodeMap.
		short functionCode = Short.decode(activity.nameCodeMap.get(s))
				.shortValue();
		activity.setFunction(functionCode, s);
		return true;
	}

	final PaimingStraitActivity activity;
}
