/*
 * Handles taps on the buy screen's clear, quantity step, price step and submit controls. It either
 * calls the activity's clear and submit methods or edits its fields directly. The quantity and
 * price steps do nothing until a stock is selected. Once one is, they rewrite the edit box text
 * from its parsed value.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class AmountPriceClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.clear_code_img) {
			activity.clearInputs(true);
			return;
		}
		if (v.getId() == R.id.number_add_bt || v.getId() == R.id.number_reduce_bt) {
			if (activity.selectedStock == null) return;
			String enterNumber = activity.numberEdit.getText().toString();
			int num = 0;
			try {
				num = StringUtils.parseInt(enterNumber, 0);
			} catch (Exception e) {
			}
			// Quantity moves in steps of 1000 and is clamped at zero, so "2500" becomes 3500 on
			// add and "500" becomes 0 on reduce. Text that cannot be parsed counts as 0.
			if (v.getId() == R.id.number_add_bt) num += 1000;
			else if (v.getId() == R.id.number_reduce_bt) num -= 1000;
			if (num < 0) num = 0;
			activity.numberEdit.setText(String.valueOf(num));
		} else if (v.getId() == R.id.price_add_bt || v.getId() == R.id.price_reduce_bt) {
			if (activity.selectedStock == null) return;
			String enterPrice = activity.priceEdit.getText().toString();
			double price = 0;
			try {
				price = StringUtils.parseDouble(enterPrice);
			} catch (Exception e) {
			}
			if (v.getId() == R.id.price_add_bt) {
				price += 0.01;
			} else if (v.getId() == R.id.price_reduce_bt) {
				price -= 0.01;
			}
			if (price < 0) price = 0;
			// A missing product, or one that is not the two-decimal type, gets the formatter that
			// the security table supplies. Otherwise the price is written with exactly two
			// decimals, so 1.2 plus 0.01 shows as "1.21".
			if (activity.selectedStock.getProduct() == null || !StringUtils.isTwoDecimalType(activity.selectedStock.getProduct().getTypeBits()))
				activity.priceEdit.setText(SecurityInfoTable.formatFor(activity.selectedStock.getProduct()).format(price));
			else {
				DecimalFormat df = new DecimalFormat("0.00");
				activity.priceEdit.setText(df.format(price));
			}
		} else if (v.getId() == R.id.submit_button) {
			activity.submitEntrust();
		}
	}

	final ProtocolEachBuyActivity activity;
	AmountPriceClickListener(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}
}
