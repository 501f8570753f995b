/*
 * Switches the market entrust view's price field as the order-type spinner changes. The
 * orderLabelG item re-enables the field, restores the remembered price if it is numeric, and turns
 * price protection off. Any other item saves the current price, locks the field behind fixed text,
 * turns protection on and notifies the protect price. Both paths reset the price watcher first and
 * refresh the protect row last.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

final class MarketEntrustSpinnerListener implements AdapterView.OnItemSelectedListener{

	final TradeMarketEntrustView view;

	MarketEntrustSpinnerListener(TradeMarketEntrustView f) {
		this.view = f;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

		boolean flag = v instanceof TextView;
		if (flag) {
			TextView txtVw = (TextView) v;
			if (flag && TradeConstants.orderLabelG.equals(txtVw.getText())) {
				view.resetPriceWatcher();

				if (!view.priceEdit.isEnabled())
					view.priceEdit.setEnabled(true);
				String text = "";
				if (!StringUtils
						.isEmpty((CharSequence) view.lastPrice)
						&& StringUtils.isNumeric(view.lastPrice)) {
					text = view.lastPrice;
				}
				view.priceEdit.setText(text);

				view.priceProtectSupported = false;

			} else {

				view.resetPriceWatcher();

				// 上一次输入的价格重新记录
				if (view.priceEdit.isEnabled()) {
					// Only an enabled field holds a typed price. A disabled field already shows
					// the fixed text, which must not replace the remembered price.
					view.lastPrice = view
							.getPrice();
				}

				view.priceEdit.setText("市价");

				view.priceProtectSupported = true;

				view.priceEdit.setEnabled(false);

				// The protect price is passed on only when a stock model with a code is loaded;
				// otherwise an empty string is notified.
				String str1 = "";
				if (view.stockModel != null
						&& StringUtils2.hasText(view.stockModel
								.getStockCode()))
					str1 = view.priceProtectEdit.getText().toString();
				view.notifyPriceChanged((CharSequence) str1);

			}
			view.updatePriceProtectRow();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
		// Do nothing
	}

}
