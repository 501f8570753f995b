/*
 * Applies a loaded fund page to FundCompanyDetailActivity on the UI thread. It commits targetPage
 * as the current page, creates the SelectableDataAdapter on the first load and reinitialises it
 * afterwards, binds the new result set, and derives hasMore from the row count.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.widget.ImageButton;

import com.wellebex.protocol.request.FundInfoRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.tools.Logger;

final class FundCompanyDetailUpdater implements Runnable {
	final FundCompanyDetailActivity activity;
	final FundInfoRequest request;

	FundCompanyDetailUpdater(FundCompanyDetailActivity activity,
			FundInfoRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void run() {
		activity.currentPage = activity.targetPage;
		activity.dismissProgressDialog();
		if (activity.firstLoad) {
			activity.pager = new SelectableDataAdapter<FundCompanyDetailView>(
					activity, FundCompanyDetailView.class);
			activity.pager.init();
			activity.pager.setActiveIndex(activity.pageSize4);
			activity.firstLoad = false;
		} else {
			activity.pager.init();
			// On later loads, the list position moves by one page (pageSize4 rows) in the
			// direction of travel. For example, it goes from 20 to 40 moving forward, or from 20
			// back to 0 moving back.
			if (activity.isForward) {
				activity.pagePosition = activity.pagePosition
						+ activity.pageSize4;
			} else {
				activity.pagePosition = activity.pagePosition
						- activity.pageSize4;
			}
		}
		activity.pager.setDataSet(request);
		activity.getListView().setSelection(activity.lastPosition);
		activity.setListAdapter(activity.pager);
		// A full page means more rows may follow. With pageSize4 of 20, 20 rows give true and 13
		// rows give false, and onPageChanged then shows the end hint instead of loading.
		activity.hasMore = (request.getRowCount() == activity.pageSize4);
		activity.getListView().setSelection(activity.lastPosition);
		// Focus is taken from the two title-bar buttons only once, after the first data is shown,
		// so key navigation starts in the list. A failed lookup is only logged.
		if (activity.needFocusReset) {
			try {
				ImageButton leftButton = (ImageButton) activity
						.findViewById(R.id.left_back_button);
				leftButton.setFocusable(false);

				ImageButton rightButton = (ImageButton) activity
						.findViewById(R.id.search_button);
				rightButton.setFocusable(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.needFocusReset = false;
		}
        Logger.logEvent("outerexchange", request.getRowCount() + "");
	}
}
