/*
 * Steps the price field by 100 on the minus and plus buttons. Each step parses the text through
 * StringUtils.toNumberString, writes back the value formatted by formatDecimal, and moves the
 * cursor to the end.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 改变下单价格的事件监听器
 * 
 */
final class PriceStepListener implements View.OnClickListener {
	final RZDXTradeBaseActivity activity;
	
	PriceStepListener(RZDXTradeBaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Focus is taken first so the setSelection calls below act on this field.
		this.activity.priceEdit.requestFocus();
		String strPrice = this.activity.priceEdit.getText().toString();
		int id = v.getId();

		if (id == R.id.price_sub) {// 减少价格
			
			// 如果目前内容为空或者位数为零。不进行处理
			if (strPrice.length() <= 0) {
				return;
			} else if (strPrice.length() >= 0) {
				
				// Example: "250" becomes 150. "80" is below 100, so the field is set to "0"
				// instead of going negative.
				Double val = Double.parseDouble(StringUtils.toNumberString(0, strPrice));
				if (val >= 100) {
					val = val - 100;
					strPrice = StringUtils.formatDecimal(val , 0, 1);
					this.activity.priceEdit.setText(strPrice);
				}else{
					strPrice = "0";
					this.activity.priceEdit.setText(strPrice);
				}
				this.activity.priceEdit.setSelection(strPrice.length());
				return;
			}
		} else if (id == R.id.price_add) {// 增加价格
			
			// 如果目前内容为空，设为100
			if (strPrice.length() <= 0) {
				// An empty field on plus starts at "100", with the cursor placed after its three
				// characters.
				this.activity.priceEdit.setText("100");
				this.activity.priceEdit.setSelection(3);
			} else if (strPrice.length() >= 0) {
				
				// A 15-character value beginning with thirteen 9s is refused with a toast, and the
				// field is left unchanged.
				if(strPrice.startsWith("9999999999999") && strPrice.length() == 15)
				{
					StringUtils.showToast("加减后的数值超出范围");
					return;
				}
				
				// Example: "1234" becomes 1334, then formatDecimal gives the text shown.
				Double val = Double.valueOf(Double.parseDouble(StringUtils.toNumberString(0, strPrice)));
				val = val + 100;
				strPrice = StringUtils.formatDecimal(val, 0, 1);
				this.activity.priceEdit.setText(strPrice);
				this.activity.priceEdit.setSelection(strPrice.length());
				return;
			}
		}
	}
}
