/*
 * Steps the landscape detail screen to the previous or next holding in the app's shared holdings
 * list, wrapping at both ends. The chosen holding is then handed to the hosting
 * StockDetailLandscapeActivity, whose context the view must be.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.AppStartupData;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;

import java.util.List;

final class ForwardClickListener implements View.OnClickListener {
	final QuoteObjectStockView stockView;

	ForwardClickListener(QuoteObjectStockView stockView) {
		this.stockView = stockView;
	}

	@Override
	public final void onClick(View v) {
		// The current stock's position is the first holding whose product matches it; when nothing
		// matches, idx stays 0.
		int idx = 0;
		AppStartupData dataHolder = WinnerApplication2.getInstance().getDataHolder();
		List<Holding> stocks = null;
		if (dataHolder != null)
			stocks = WinnerApplication2.getInstance().getDataHolder().models;
		 
		if ((stocks != null) && (stocks.size() > 0) && (this.stockView.stock != null)) {
			for (int i = 0; i < stocks.size(); i++) {
				if (stocks.get(i).getProduct().matches(this.stockView.stock.getProduct())) {
					idx = i;
					break;
				}
			}

		}
		Holding stock = this.stockView.stock;
		// Without a data holder nothing happens; a click on any other view passes the current
		// stock back unchanged.
		if (stocks != null) {
			switch (v.getId()) {
			case R.id.left_forward_btn:
				// Adding the size before subtracting keeps the index non-negative: with 5 holdings
				// and idx 0, (0+5-1)%5 = 4, the last holding.
				stock = stocks.get((-1 + (idx + stocks.size())) % stocks.size());
				break;
			case R.id.right_forward_btn:
				stock = stocks.get((1 + idx) % stocks.size());
			}
			 ((StockDetailLandscapeActivity) this.stockView.context).setStock(stock);
		}
	}
}
