/*
 * Handles taps in the time-sharing view's index overlay popup. The cancel button clears the
 * overlay and re-requests the quote. The two index buttons switch the overlay to the Shanghai or
 * Shenzhen index: they first draw that index's cached report and reference price from
 * FenshiMainView's statics, then request fresh data, which FenshiMessageHandler uses to update
 * those caches. The popup is dismissed on every path.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.stockwinner.sczq.R;

final class IndexSelectClickListener implements View.OnClickListener {
	final FenshiMainView mainView;
	final boolean showIndexMenu;

	IndexSelectClickListener(FenshiMainView fenshiView, boolean showIndexMenu) {
		super();
		this.mainView = fenshiView;
		this.showIndexMenu = showIndexMenu;
	}

	@Override
	public void onClick(View view) {
		// With the flag false the popup only closes and no selection changes.
		if (!this.showIndexMenu) {
			this.mainView.overlapPopuWindow.dismiss();
			return;
		}
		if (view.getId() == R.id.cancle_btn) {
			this.mainView.lastRequestStock = null;
			if (this.mainView.trendView != null) {
				this.mainView.trendView.setCompareReport((TradingTimeReport) null);
			}
			this.mainView.requestQuote();

		} else if (view.getId() == R.id.shang_zheng_zhi_shu) {

			// Tapping the index that is already selected only closes the popup, so no duplicate
			// request is sent.
			if (this.mainView.lastRequestStock == null || !this.mainView.lastRequestStock.matches(FenshiMainView.shanghaiIndexStock)) {
				this.mainView.lastRequestStock = FenshiMainView.shanghaiIndexStock;
				if (this.mainView.trendView != null) {
					this.mainView.trendView.setCompareReport(FenshiMainView.currentQuoteData);
					this.mainView.trendView.setReferencePrice(FenshiMainView.previousQuoteClose);
				}
				FenshiMainView.requestOverlapStock(this.mainView, this.mainView.lastRequestStock);
			}

		} else if (view.getId() == R.id.shen_cheng_zhi_shu) {
			if (this.mainView.lastRequestStock == null || !this.mainView.lastRequestStock.matches(FenshiMainView.shenzhenIndexStock)) {
				this.mainView.lastRequestStock = FenshiMainView.shenzhenIndexStock;
				if (this.mainView.trendView != null) {
					this.mainView.trendView.setCompareReport(FenshiMainView.previousQuoteData);
					this.mainView.trendView.setReferencePrice(FenshiMainView.prevClose);
				}
				FenshiMainView.requestOverlapStock(this.mainView, this.mainView.lastRequestStock);
			}
		}
		this.mainView.overlapPopuWindow.dismiss();
	}
}
