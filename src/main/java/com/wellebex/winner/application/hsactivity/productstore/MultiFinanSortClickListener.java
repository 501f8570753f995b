/*
 * Handles taps on the MultiFinanMoreListViewActivity sort headers: a tag equal to the active key
 * flips the order, another tag becomes the active key in ascending order, and the list for the
 * current type is then reloaded.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.view.View;

final class MultiFinanSortClickListener implements View.OnClickListener {

	final MultiFinanMoreListViewActivity activity;

	MultiFinanSortClickListener(
			MultiFinanMoreListViewActivity multiFinanListViewActivity) {
		activity = multiFinanListViewActivity;
	}

	@Override
	public final void onClick(View paramView) {
		String tag = (String) paramView.getTag();
		// A view without a tag skips the sort change but still reloads the list with the current
		// key and order.
		if (null != tag) {
			if (tag.equals(activity.sortKey)) {
				activity.updateSortIcons(activity.sortOrder, activity.sortKey,
						"");
			} else {
				activity.updateSortIcons("desc", tag, activity.sortKey);
				activity.sortKey = tag;
			}
		}

		// Every type reloads: bank finance and services through setFilter, any other type through
		// the insurance list's loadData.
		if (activity.moreListType.equals("4")) {
			activity.bankFinanListView.setFilter(activity.sortKey, activity.sortOrder);
			return;
		} else if (activity.moreListType.equals("5")) {
			activity.serviceListView.setFilter(activity.sortKey, activity.sortOrder);
			return;
		} else {
			activity.insuranceListView.loadData(activity.sortKey, activity.sortOrder);
			return;
		}
	}
}
