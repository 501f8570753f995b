/*
 * Handles taps on the InvestMoreListViewActivity sort headers: tapping the active column flips its
 * order, tapping another makes it active in ascending order, and the finance or fund list is then
 * reloaded with the new key and order.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.view.View;

final class InvestSortClickListener implements View.OnClickListener {

	final InvestMoreListViewActivity activity;

	InvestSortClickListener(InvestMoreListViewActivity investactivity) {
		activity = investactivity;
	}

	@Override
	public final void onClick(View paramView) {
		String tag = (String) paramView.getTag();
		if (tag.equals(activity.sortKey)) {
			activity.updateSortIcons(activity.sortOrder, activity.sortKey, "");
		} else {
			// Passing "desc" makes updateSortIcons set the new column to ascending and blank the
			// previous column's arrow.
			activity.updateSortIcons("desc", tag, activity.sortKey);
			activity.sortKey = tag;
		}
		if (activity.moreListType.equals("2")) {
			activity.financeListView.loadData(activity.sortKey, activity.sortOrder);
			return;
		} else if (activity.moreListType.equals("3")) {
			activity.fundListView.loadData(activity.fundType, activity.sortKey,
					activity.sortOrder);
			return;
		}
	}
}
