/*
 * Records which group was expanded and, the first time a group opens without loaded rows, requests
 * that group's rows using the selected column's child service number and the column's account
 * flag.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.widget.ExpandableListView;

final class ExpandGroupListener implements ExpandableListView.OnGroupExpandListener {
	final InfoExpandMainView mainView;

	ExpandGroupListener(InfoExpandMainView mainView) {
		this.mainView = mainView;
	}

	@Override public final void onGroupExpand(int groupPosition) {
		// Set before the request because handleResponse stores the next group-rows reply under
		// expandedGroup.
		mainView.expandedGroup = groupPosition;
		if (mainView.groupChildMap.get(groupPosition) == null && mainView.columns.get(mainView.selectedIndex) != null && mainView.columns.get(mainView.selectedIndex).getChildren() != null) {
			if (mainView.columns.get(mainView.selectedIndex).getChildren().size() <= groupPosition) {
				return;
			}
			mainView.requestSubItems(mainView.handler, mainView.columns.get(mainView.selectedIndex).getChildren().get(groupPosition).getServiceNo(), mainView.columns.get(mainView.selectedIndex).getAccountFlag());
		}
	}

}
