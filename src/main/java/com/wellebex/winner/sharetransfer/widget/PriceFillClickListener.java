/*
 * Handles clicks in the normal entrust view: the clear icon empties the code and name, and tapping
 * the upper or lower limit price, or its label, copies that price into the price field.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

final class PriceFillClickListener implements OnClickListener {
	final TransferTradeNormalEntrustView view;

	PriceFillClickListener(final TransferTradeNormalEntrustView view) {
		this.view = view;
	}

	public final void onClick(final View v) {
		if (v.getId() == R.id.clear_code_img)
			this.view.clearCodeAndName();
		
		else if(v.getId() == R.id.price_up || v.getId() == R.id.price_up_label){
			
			if (this.view.stockInfo != null
					&& StringUtils.isValidCode(this.view.stockInfo.getProductName())) {
				// A copy happens only when a product is loaded whose name passes the code check,
				// and the limit text is neither empty nor the "--" placeholder; otherwise the
				// click does nothing.
				if (!TextUtils.isEmpty(this.view.priceUpView.getText()) 
						&& !this.view.priceUpView.getText().toString().equals("--"))
					this.view.priceEdit.setText(this.view.priceUpView.getText());
			}
		} else if(v.getId() == R.id.price_low || v.getId() == R.id.price_low_label){
			if (this.view.stockInfo != null
					&& StringUtils.isValidCode(this.view.stockInfo.getProductName())) {
				if (!TextUtils.isEmpty(this.view.priceLowView.getText()) 
						&& !this.view.priceLowView.getText().toString().equals("--"))
					this.view.priceEdit.setText(this.view.priceLowView.getText());
			}
		}

	}

}
