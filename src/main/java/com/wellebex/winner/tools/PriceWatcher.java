/*
 * Recomputes the quantity whenever the price view's text changes, but only while a quantity button
 * is selected, using that button's divisor and the same rules as a tap on it. A blank or "--"
 * price, or one containing 买, unhighlights the button but keeps it as the selection, so a later
 * valid price fills the quantity again.
 */
package com.wellebex.winner.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellebex.winner.trades.R;

final class PriceWatcher implements TextWatcher {

	final QuantityPicker owner;

	PriceWatcher(QuantityPicker qp) {
		owner = qp;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// With no selection, the user's own quantity entry is left alone.
		if (owner.selectedButton == null) {
			return;
		}

		View selectedButton = owner.selectedButton;
		int percent = owner.percentMap.get(selectedButton.getId());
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
				// Min-lot products outside sell mode "1" force multiplier to 1 on the shared
				// QuantityPicker, which also affects later taps.
				if(owner.stockInfo != null && StringUtils2.isMinLotProduct(owner.stockInfo.getProduct())){
					owner.multiplier = 1;
				}
				total = price.longValue() / (owner.multiplier * percent);
				if(selectedButton.getId() == R.id.trade_all_btn){
					if(total < 0){
						quantity = "0";
					}else{
						// The trade-all button rounds up instead: 1000 with divisor 3 gives 334.
						quantity = String.valueOf((long)Math.ceil(price / percent));
					}
				}else{
					if(total > 0){
						if (price / percent % owner.multiplier == 0) {
							quantity = String.valueOf((long) Math.floor(price / percent));
						} else {
							quantity = String.valueOf((long) Math.floor(price / percent - price / percent % owner.multiplier));
						}
						
						if (owner.lotSizeView != null) {
							String size = owner.lotSizeView.getText().toString();
							if (!StringUtils.isBlank(size) && Integer.valueOf(size) > 100) {
								quantity = String.valueOf((long)Math.floor(price / percent / Integer.valueOf(owner.lotSizeView.getText()
										.toString())) * Integer.valueOf(owner.lotSizeView.getText().toString()));
							}
						}
					}
				}
			}
			// Writing the quantity fires QuantityWatcher; because lastValue already equals the new
			// text, the selection survives.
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

	@Override
	public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence cs, int start, int before, int count) {
	}
}
