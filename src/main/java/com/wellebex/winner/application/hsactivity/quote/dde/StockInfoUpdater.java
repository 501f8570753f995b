/*
 * Refreshes the DDE screen title and the stock-switch arrows on the UI thread. On its first run it
 * fills the activity's stockList with the held models whose product type isSupportedProduct
 * accepts; later runs reuse that list. The arrows are shown only when the list holds more than one
 * stock. With no current stock, it returns without touching the title.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.view.View;
import android.widget.ImageButton;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class StockInfoUpdater implements Runnable {
	final StockDDEActivity activity;
	
	StockInfoUpdater(StockDDEActivity dde) {
		activity = dde;
	}

	@Override
	public final void run() {
		List list = WinnerApplication2.getInstance().getDataHolder().models;
		if (activity.stockList == null) {
			activity.stockList = new ArrayList();
			Iterator iterator = list.iterator();
			do {
				if (!iterator.hasNext())
					break;
				Holding holding1 = (Holding) iterator.next();
				if (StringUtils.isSupportedProduct(holding1.getProductType()))
					activity.stockList.add(holding1);
			} while (true);
		}
		// The buttons are looked up only on the first run and then cached on the activity.
		if (activity.leftButton2 == null)
			activity.leftButton2 = (ImageButton) activity
					.findViewById(R.id.left_button);
		if (activity.rightButton2 == null)
			activity.rightButton2 = (ImageButton) activity
					.findViewById(R.id.right_button);
		if (activity.stockList != null && activity.stockList.size() > 1
				&& activity.stock != null) {
			activity.leftButton2.setVisibility(View.VISIBLE);
			activity.rightButton2.setVisibility(View.VISIBLE);
			activity.childTitleText.setVisibility(View.VISIBLE);
			activity.titleText.setText(StringUtils
					.formatCode(activity.stock.getStockCode()));
			activity.childTitleText.setText(activity.stock.getProductName());
		} else if (activity.stock == null) {
			return;
		} else {
			activity.leftButton2.setVisibility(View.GONE);
			activity.rightButton2.setVisibility(View.GONE);
			activity.childTitleText.setVisibility(View.VISIBLE);
			activity.titleText.setText(StringUtils
					.formatCode(activity.stock.getStockCode()));
			activity.childTitleText.setText(activity.stock.getProductName());
		}
	}
}
