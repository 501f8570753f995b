/*
 * Switches the expandable view to the tab the user checked and treats the radio id as the index
 * into columns.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.wellebex.message.NoticeList;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoExpandListAdapter;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.tools.StringUtils;

import java.util.HashMap;

final class RadioCheckListener implements InfoItemListener {
	final InfoExpandMainView mainView;

	RadioCheckListener(InfoExpandMainView mainView) {
		this.mainView = mainView;
	}

	@Override public final void onCheckedChanged(RadioGroup group, int checkedId) {
		mainView.selectedIndex = checkedId;
		if (StringUtils.isEmpty((CharSequence) mainView.filterKey)) {
			// Without a filter, each switch builds a new map and adapter, and these are not added
			// to the adapter cache.
			mainView.groupChildMap = new HashMap<Integer, NoticeList>();
			mainView.currentAdapter = new InfoExpandListAdapter(mainView.columns, mainView.groupChildMap, mainView.context, mainView.selectedIndex);
			((Activity) mainView.context).runOnUiThread(new ApplyAdapterRunnable(this));
		} else {
			// For a column whose flag is "true", the two views are swapped while no session is
			// logged in.
			if (mainView.columns.get(mainView.selectedIndex).getAccountFlag().equals("true") && !WinnerApplication2.getInstance().getConnectionManager().isLoggedIn()) {
				mainView. expandListView.setViewVisibility(View.GONE, View.VISIBLE);
			} else {
				mainView. expandListView.setViewVisibility(View.VISIBLE, View.GONE);
				// When no children have been fetched, they are requested with this column's
				// service number as parent. Otherwise the cached or newly built adapter for this
				// tab is shown.
				if (mainView.columns.get(mainView.selectedIndex).getChildren().size() <= 0) {
					mainView.requestRoot(mainView.columns.get(mainView.selectedIndex).getServiceNo());
				} else {
					mainView.showAdapter();
				}
			}
		}
	}
}
