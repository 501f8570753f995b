/*
 * Binds a fund company page to FundMarketActivity on the UI thread. It creates the adapter on the
 * first load and reinitialises it later, then sets the result set. A short page turns
 * scroll-to-end off. On the first page it also takes focus from the title buttons and clears
 * firstPage.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.widget.ImageButton;

import com.wellebex.protocol.request.FundCompanyRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;

final class FundMarketUpdater implements Runnable {
	final FundMarketActivity activity;
	final FundCompanyRequest request;

	FundMarketUpdater(FundMarketActivity activity,
			FundCompanyRequest dataSet) {
		this.activity = activity;
		this.request = dataSet;
	}

	@Override
	public final void run() {
		if (activity.firstLoad) {
			activity.pager = new SelectableDataAdapter<FundSituationView>(
					activity, FundSituationView.class);
			activity.pager.init();
			// The inherited pageSize, not pageSize5, is used both for the active index and for the
			// short-page check below.
			activity.pager.setActiveIndex(activity.pageSize);
			activity.firstLoad = false;
		} else {
			activity.pager.init();
		}

		activity.pager.setDataSet(request);

		activity.getListView().setSelection(activity.lastPosition);

		activity.setListAdapter(activity.pager);
		// A page with fewer rows than pageSize overrides the handler's setting and turns
		// scroll-to-end off.
		if (request.getRowCount() < activity.pageSize) {
			activity.setScrollToEnd(false);
		}
		activity.getListView().setSelection(activity.lastPosition);
		if (activity.firstPage) {
			try {
				ImageButton freshButton = (ImageButton) activity
						.findViewById(R.id.left_back_button);
				freshButton.setFocusable(false);

				ImageButton exitButton = (ImageButton) activity
						.findViewById(R.id.search_button);
				exitButton.setFocusable(false);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Clearing firstPage makes later loads use computed offsets and stops the handler from
			// inserting the bank row again.
			activity.firstPage = false;
		}
	}
}
