/*
 * Fills the redeem form's stock code field from the list row the user taps.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

/**
 * LOF基金赎回列表项点击监听器
 * 
 * 
 */
final class LofFundRedeemItemListener implements ListItemClickListener {

	final LofFundRedeemActivity redeemActivity;

	LofFundRedeemItemListener(LofFundRedeemActivity context) {
		this.redeemActivity = context;
	}

	@Override
	public final void onItemClick(int positionY) {
		int subItemRow = positionY;
		// With no rows, taps are ignored; otherwise positionY is used directly as the record row,
		// and setRowIndex must come before getStockCode, which reads the current row.
		if (redeemActivity.queryRequest.getRowCount() > 0) {
			redeemActivity.queryRequest.setRowIndex(subItemRow);
			redeemActivity.stockCodeEdit.setText(redeemActivity.queryRequest
					.getStockCode());
		}
	}

	@Override
	public final void onSubItemClick(int positionX, int positionY) {
	}

}
