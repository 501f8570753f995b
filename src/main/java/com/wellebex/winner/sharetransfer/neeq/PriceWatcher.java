/*
 * Copies a selected price into priceEdit, but only while a stock is selected and the price parses
 * as a number.
 */
package com.wellebex.winner.sharetransfer.neeq;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.widget.PriceSelectListener;

/**
 * 选择价格的监听器
 */
final class PriceWatcher implements PriceSelectListener {

	final NeeqBaseBuySellActivity activity;

	/**
	 * 初始化.
	 * @param neeqStockBaseActivity 父activity
	 */
	PriceWatcher(final NeeqBaseBuySellActivity neeqStockBaseActivity) {
		this.activity = neeqStockBaseActivity;
	}
	
	
	@Override
	public final void onPriceSelected(String price) {
		Holding selectedStock = this.activity.stock;
		if (selectedStock!=null) {
			try{
			  // The parsed value is discarded; null or non-numeric prices such as "--" throw and
			  // leave the field unchanged.
			  Double.parseDouble(price);
			  this.activity.priceEdit.setText(price);
			} catch(Exception e) {
				
			}
		}
	}
}
