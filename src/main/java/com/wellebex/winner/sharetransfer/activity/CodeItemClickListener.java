/*
 * Turns a tapped suggestion row into the activity's selected stock, built from the row's code,
 * code type and stock code. It then fills the code box and requests the stock's details. A row
 * with a blank stock code or exchange type only shows a toast.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;

final class CodeItemClickListener implements AdapterView.OnItemClickListener {
	final ProtocolEachBuyActivity activity;
	CodeItemClickListener(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.clearInputs(false);
		// The packet is positioned on the tapped row first, so every getter below reads that row.
		activity.stockInfoPacket.setRowIndex(position);
		activity.selectedStock = new Holding();
		activity.selectedStock.setProduct(new Identifier(activity.stockInfoPacket.getCode(), (short) activity.stockInfoPacket.getCodeType()));
		activity.selectedStock.setStockCode(activity.stockInfoPacket.getStockCode());
		activity.exchangeType = activity.stockInfoPacket.getExchangeType();
		if (activity.stockInfoPacket.getStockCode().trim().length() > 0 && activity.exchangeType.trim().length() > 0) {
			activity.setupExchangeSpinner();
			activity.stockCodeEdit.setCodeText(activity.stockInfoPacket.getStockCode());
			activity.requestStockDetails();
			// Only these six activity ids also request the stock info; other screens stop after
			// the details request.
			if (activity.getActivityId().equals("1-21-30-1-4") || 
				activity.getActivityId().equals("1-21-30-1-5") ||
				activity.getActivityId().equals("1-21-30-1-6") ||
				activity.getActivityId().equals("1-21-30-1-7") ||
				activity.getActivityId().equals("1-21-30-1-2") ||
				activity.getActivityId().equals("1-21-30-1-3")
				) {
				activity.stockInfoPacket.getCode();
				activity.requestStockInfo();
			}
		} else activity.showToast("无此代码");
	}
}
