/*
 * Handles a tap on a stock suggestion. It moves resultData to the tapped row, checks that the code
 * is allowed for exchange, builds a new Holding and fills the code input from that row, then
 * either reports a code error or continues to onStockInfoLoaded.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;

/**
 * 股票建议列表项被点击时的监听器
 */
final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final TransferTradeNormalEntrustView entrustView;

    SuggestionItemClickListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @SuppressWarnings("unused")
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // The form is cleared before the row is read, even when the code is then rejected.
        // resultData must be non-null, and setRowIndex positions it so that the getters below read
        // the tapped row.
        this.entrustView.clear(false);
        this.entrustView.resultData.setRowIndex(position);
        boolean isTrade = this.entrustView.checkExchangeAllowed(this.entrustView.resultData.getSecurityCode());
        // When checkExchangeAllowed returns false, nothing else changes: the form stays cleared
        // and stockInfo keeps its old value.
        if (isTrade) {
            this.entrustView.stockInfo = new Holding();
            // The code type is narrowed to short here and again for showCodeError.
            this.entrustView.stockInfo.setProduct(new Identifier(this.entrustView.resultData.getSecurityCode(), (short) ((int) this.entrustView.resultData.getCodeType())));
            this.entrustView.stockInfo.setStockCode(this.entrustView.resultData.getDisplayCode());
            this.entrustView.marketType = this.entrustView.resultData.getMarketType();
            this.entrustView.stockCodeInput.setCodeText(this.entrustView.resultData.getDisplayCode());
            this.entrustView.stockCodeInput.setOverlayText(this.entrustView.resultData.getStockName());
            // A blank display code or a blank market type shows an error instead of loading; both
            // must be non-blank to reach onStockInfoLoaded.
            if (this.entrustView.resultData.getDisplayCode().trim().length() <= 0 || this.entrustView.marketType.trim().length() <= 0) {
                TransferTradeNormalEntrustView.showCodeError((short) ((int) this.entrustView.resultData.getCodeType()));
            } else {
                this.entrustView.onStockInfoLoaded();
            }
        }
    }
}
