/*
 * Handles taps on the quantity buttons of a QuantityPicker. The tapped button's divisor from
 * percentMap and the number in the price view give a quantity, which is written into the quantity
 * field, and the button is then highlighted as the selection. The previous highlight is cleared
 * first, and a tap on the button that is already selected does nothing.
 */
package com.wellebex.winner.tools;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.winner.trades.R;

final class ButtonClickListener implements View.OnClickListener {

	final QuantityPicker owner;

	ButtonClickListener(QuantityPicker qp) {
		owner = qp;
	}

	@Override
	public final void onClick(View button) {
		if (button == owner.selectedButton) {
			return;
		}
		if (owner.selectedButton != null) {
			owner.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
		}
		// Ids never bound through bindButton read back as 0 from the SparseIntArray, so such a tap
		// only clears the old highlight.
		if (owner.percentMap.get(button.getId()) == 0) {
			return;
		}

		owner.selectedButton = (RadioButton) button;
		int percent = owner.percentMap.get(button.getId());
		String value = owner.priceView.getText().toString();
		if (value.contains("买") || "--".equals(value) || value == null || StringUtils.isBlank(value)) {
			if (owner.selectedButton != null) {
				owner.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
			}
			return;
		}
		try {
			Double price = Double.parseDouble(value);
			long total ;
			
			String quantity = "0";
			
			// Min-lot product in sell mode "1": the amount is divided by the divisor and any
			// result under 200 gives 0. For example, 500 with divisor 2 gives 250, and 300 with
			// divisor 2 gives 0.
			if(owner.stockInfo != null && StringUtils2.isMinLotProduct(owner.stockInfo.getProduct()) && "1".equals(owner.sellMode)){
				if(price < 200){
					quantity = "0";
				}else{
					total = price.longValue() / percent;
					if(total < 200){
						quantity = "0";
					}else{
						quantity = String.valueOf(total);
					}
				}
			}else{
				if(owner.stockInfo != null && StringUtils2.isMinLotProduct(owner.stockInfo.getProduct())){
					owner.multiplier = 1;
				}
				total = price.longValue() / (owner.multiplier * percent);
				if(button.getId() == R.id.trade_all_btn){
					if(total < 0){
						quantity = "0";
					}else{
						quantity = String.valueOf((long)Math.ceil(price / percent));
					}
				}else{
					if(total > 0){
						// Rounds down to a multiple of multiplier: 1000 with divisor 3 and
						// multiplier 100 gives 333.33, minus 33.33, so 300.
						if (price / percent % owner.multiplier == 0) {
							quantity = String.valueOf((long) Math.floor(price / percent));
						} else {
							quantity = String.valueOf((long) Math.floor(price / percent - price / percent % owner.multiplier));
						}
						
						if (owner.lotSizeView != null) {
							String size = owner.lotSizeView.getText().toString();
							// A lot size above 100 overrides that result: with lot 200, the same
							// 333.33 becomes floor(1.67) × 200 = 200.
							if (!StringUtils.isBlank(size) && Integer.valueOf(size) > 100) {
								quantity = String.valueOf((long)Math.floor(price / percent / Integer.valueOf(owner.lotSizeView.getText()
										.toString())) * Integer.valueOf(owner.lotSizeView.getText().toString()));
							}
						}
					}
				}
			}
			

			// lastValue is set before setText so that QuantityWatcher recognises this text as
			// computed and keeps the selection.
			owner.lastValue = quantity;
			owner.quantityEdit.setText(quantity);
			owner.quantityEdit.setSelection(quantity.length());
			if (owner.selectedButton != null) {
				owner.selectedButton.setBackgroundResource(R.drawable.btn_quanchang_h);
			} else {
				owner.selectedButton = null;
			}
		} catch (Exception e) {
		}
	}
}
