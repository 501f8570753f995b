/*
 * Routes taps on the buy/sell form's buttons to the owning activity: clearing the code input,
 * stepping the quantity by 1000 or the price by 0.01, and submitting the entrust. The steppers do
 * nothing until a stock is selected, and they start from whatever text is in the field.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class BuySellClickListener implements View.OnClickListener {
	final NeeqBaseBuySellActivity activity;

	BuySellClickListener(NeeqBaseBuySellActivity neeqbasebuysellactivity) {
		activity = neeqbasebuysellactivity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.clear_code_img) {
			activity.resetInput(true);
		} else if (v.getId() == R.id.number_add_bt
				|| v.getId() == R.id.number_reduce_bt) {
			if (activity.stock == null)
				return;
			String quantityStr = activity.amountEdit.getText().toString();
			int quantity = 0;
			try {
				// Unparseable text falls back to 0, so tapping add on a bad value gives 1000.
				quantity = StringUtils.toInt(quantityStr, 0);
			} catch (Exception exception) {
			}
			if (v.getId() == R.id.number_add_bt)
				quantity += 1000;
			else if (v.getId() == R.id.number_reduce_bt)
				quantity -= 1000;
			// Clamped at zero, so reducing 500 by 1000 shows 0 rather than -500.
			if (quantity < 0)
				quantity = 0;
			activity.amountEdit.setText(String.valueOf(quantity));
		} else if (v.getId() == R.id.price_add_bt
				|| v.getId() == R.id.price_reduce_bt) {
			if (activity.stock == null)
				return;
			String priceStr = activity.priceEdit.getText().toString();
			double price = 0.00D;
			try {
				price = StringUtils.toDouble(priceStr);
			} catch (Exception exception1) {
			}
			if (v.getId() == R.id.price_add_bt)
				price += 0.01D;
			else if (v.getId() == R.id.price_reduce_bt)
				price -= 0.01D;
			// A price below 0.01 reduced by one step is shown as zero, not as a negative value.
			if (price < 0.0D)
				price = 0.00D;
			// When there is no product, or its code type is not two-decimal, the text is formatted
			// with the SecurityInfoTable formatter for that product. Otherwise it uses a fixed
			// two-decimal pattern, so 1.5 plus one step shows 1.51.
			if (activity.stock.getProduct() == null
					|| !StringUtils.isTwoDecimalType(activity.stock.getProduct()
							.getCodeType()))
				activity.priceEdit
						.setText(SecurityInfoTable.formatFor(
								activity.stock.getProduct()
						).format(price));
			else
				activity.priceEdit.setText((new DecimalFormat("0.00"))
						.format(price));
		} else if (v.getId() == R.id.submit_button)
			activity.submitEntrust();
	}
}
