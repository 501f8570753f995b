/*
 * Handles a tap on a suggestion. It moves queryResult to that row, builds selectedStock from the
 * row's code, type and name, records selectedCode and shows the name. Further data loads only when
 * both the exchange type and the code are non-blank.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils2;

final class StockItemClickListener implements AdapterView.OnItemClickListener {
	final RZDXTradeBaseActivity activity;
	
	StockItemClickListener(RZDXTradeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long arg3) {
		if (this.activity.queryResult != null) {
			// The list position is used directly as the row index, so suggestion order must match
			// the rows of queryResult.
			this.activity.queryResult.setRowIndex(position);

			this.activity.selectedStock = new Holding();
			this.activity.selectedStock.setProduct(new Identifier(this.activity.queryResult
					.getStockCode(), (short) this.activity.queryResult .getStockType()));
			// setStockCode receives the display name from StringUtils2.getStockName, the same text
			// placed in nameText.
			this.activity.selectedStock.setStockCode(StringUtils2.getStockName(this.activity.queryResult));

			this.activity.selectedCode = this.activity.queryResult.getStockCode();
			this.activity.nameText.setText(StringUtils2.getStockName(this.activity.queryResult));
			// A blank exchange type or code shows a toast instead, and selectedStock and
			// selectedCode keep the values just assigned.
			if (this.activity.queryResult.getExchangeType().trim().length() > 0 
					&& this.activity.selectedCode.trim().length() > 0) {
				RZDXTradeBaseActivity.onSecondLoad();
			}else{
				activity.showToast("无此证券代码");
			}
		}
	}
}
