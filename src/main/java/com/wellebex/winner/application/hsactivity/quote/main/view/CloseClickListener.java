/*
 * Handles the close button of the stock view by returning the shown stock to the calling activity
 * under "stock_key", with stockView.index as the result code, and then finishing that activity.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class CloseClickListener implements View.OnClickListener {
	final QuoteObjectStockView stockView;

	CloseClickListener(QuoteObjectStockView stockView) {
		this.stockView = stockView;
	}

	@Override
	public final void onClick(View view) {
		Activity activity = ((Activity) this.stockView.getContext());
		Intent intent = new Intent();
		intent.putExtra("stock_key", this.stockView.stock);
		
		 // 是否显示五日
		boolean isShowFiveDay = WinnerApplication2.getInstance()
						.getPreferences()
						.getConfig("is_show_five_day").equals("true");
		// The index is passed through unchanged when it is 1 or less, or when five-day display is
		// on and the product is a five-day type.
		if (this.stockView.index <= 1 || (isShowFiveDay && StringUtils.isFiveDayType(this.stockView.stock.getProductType()))) {
			activity.setResult(this.stockView.index, intent);
		} else {
			// This decrements the view's own index, so index 3 gives result code 2 and leaves 2 in
			// the view.
			this.stockView.index--;
			activity.setResult(this.stockView.index, intent);
		}
		activity.finish();
	}
}
