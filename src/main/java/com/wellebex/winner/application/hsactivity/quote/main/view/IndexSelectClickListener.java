package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.stockwinner.sczq.R;

/**
 * Handles the index popup buttons. With showIndexMenu false, any click only closes the popup.
 */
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
		if (!this.showIndexMenu) {
			this.mainView.overlapPopup.dismiss();
			return;
		}
		if (view.getId() == R.id.cancle_btn) {
			// Cancel clears the overlay stock and the trend report, then requests the quote again.
			this.mainView.previousStock = null;
			if (this.mainView.trendView != null) {
				this.mainView.trendView.setReport((TradingTimeReport) null);
			}
			this.mainView.requestQuote();

		} else if (view.getId() == R.id.shang_zheng_zhi_shu) {

			// Switching restores the cached series and base price from statics at once, then
			// refreshes the overlay. Picking the index already shown only closes the popup.
			if (this.mainView.previousStock == null || !this.mainView.previousStock.matches(FenshiMainView.shanghaiIndexStock)) {
				this.mainView.previousStock = FenshiMainView.shanghaiIndexStock;
				if (this.mainView.trendView != null) {
					this.mainView.trendView.setReport(FenshiMainView.currentQuoteData);
					this.mainView.trendView.setBasePrice(FenshiMainView.basePrice);
				}
				FenshiMainView.refreshOverlay(this.mainView, this.mainView.previousStock);
			}

		} else if (view.getId() == R.id.shen_cheng_zhi_shu) {
			if (this.mainView.previousStock == null || !this.mainView.previousStock.matches(FenshiMainView.shenzhenIndexStock)) {
				this.mainView.previousStock = FenshiMainView.shenzhenIndexStock;
				if (this.mainView.trendView != null) {
					this.mainView.trendView.setReport(FenshiMainView.previousQuoteData);
					this.mainView.trendView.setBasePrice(FenshiMainView.prevClose);
				}
				FenshiMainView.refreshOverlay(this.mainView, this.mainView.previousStock);
			}
		}
		// The popup closes after every choice.
		this.mainView.overlapPopup.dismiss();
	}
}
