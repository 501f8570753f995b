/*
 * Applies a stock-info reply to the new-stock entrust view. It always writes the issue price. When
 * the reply has a non-blank name and exchange type, it fills the name field and then does one of
 * two things. For activity id "1-21-70-1" it shows the available amount in the stock's unit.
 * Otherwise it starts the purchasable-amount query with that price. A blank name or exchange type
 * gives a not-found toast instead.
 */
package com.wellebex.winner.trade.views;

import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class ApplyStockInfoRunnable implements Runnable {

	final String price;
	final String stockName;
	final String exchangeType;
	final String amount;
	final NewStockRationHandler owner;

	ApplyStockInfoRunnable(NewStockRationHandler handler, String paramString1, String stockName, String exchangeType, String paramString2) {
		this.owner = handler;
		this.price = paramString1;
		this.stockName = stockName;
		this.exchangeType = exchangeType;
		this.amount = paramString2;
	}

	@Override
	public final void run() {
		owner.view.fxPriceView.setText(price);
		// An empty or all-space name or exchange type counts as not found and skips to the toast
		// at the end.
		if ((this.stockName.trim().length() > 0) && (this.exchangeType.trim().length() > 0)) {
			if ((TextView) owner.view.findViewById(R.id.name_et) != null) {
				((TextView) owner.view.findViewById(R.id.name_et)).setText(this.stockName);
			}
			if ("1-21-70-1".equals(((EntrustActivity) owner.view.getContext()).getActivityId())) {
				// A missing or non-numeric amount shows "--". Any storeUnit other than empty, "1"
				// or "10" leaves the field unchanged.
				if ((StringUtils.isEmpty(this.amount)) || (!StringUtils.isNumeric(this.amount))) {
					owner.view.availableAmount.setText("--");
				} else {
					if (StringUtils.isEmpty(owner.view.storeUnit)) {
						owner.view.availableAmount.setText(StringUtils.formatNumber(0, this.amount));
					} else if ("1".equals(owner.view.storeUnit)) {
						owner.view.availableAmount.setText(StringUtils.formatNumber(0, this.amount) + "张");
					} else if ("10".equals(owner.view.storeUnit)) {
						// The amount is formatted, parsed as an int, formatted again, and then 手
						// is appended.
						owner.view.availableAmount.setText(StringUtils.formatNumber(0, String.valueOf(Integer.parseInt(StringUtils.formatNumber(0, this.amount)))) + "手");
					} else {
						return;
					}

				}
			} else if ((!this.price.equals("0")) && (!this.price.equals(""))) {
				owner.view.submitNewStockOrder(this.price, true);
			}

			return;
		}

		// For activity id "1-21-70-1" the toast uses the bond-code wording; otherwise it uses the
		// stock-code wording.
		TradeNewStockRationEntrustView.showToast(!"1-21-70-1".equals(((EntrustActivity) owner.view.getContext()).getActivityId()) ? "无此新股代码" : "无此新债代码");
	}
}
