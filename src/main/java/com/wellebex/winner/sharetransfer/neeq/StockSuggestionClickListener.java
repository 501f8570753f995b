package com.wellebex.winner.sharetransfer.neeq;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;

final class StockSuggestionClickListener implements AdapterView.OnItemClickListener {

	final NeeqBaseBuySellActivity activity;

    /**
     * @param neeqStockBaseActivity 买卖activity.
     */
    StockSuggestionClickListener(final NeeqBaseBuySellActivity neeqStockBaseActivity) {
        this.activity = neeqStockBaseActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clears the form, then moves the query cursor to the tapped row so the getters below read
        // that row.
        this.activity.resetInput(false);
        this.activity.queryResponse.setRowIndex(position);
        // The holding is replaced even if the code turns out blank, so the previous stock is never
        // kept.
        this.activity.selectedStock = new Holding();
        this.activity.selectedStock.setProduct(new Identifier(this.activity.queryResponse.getCode(), (short) (int) this.activity.queryResponse.getCodeType()));
        this.activity.selectedStock.setStockCode(this.activity.queryResponse.getStockCode());
        this.activity.marketCode = this.activity.queryResponse.getExchangeType();
        // Details are requested only when both the stock code and exchange type are non-blank;
        // otherwise a "no such code" toast is shown.
        if (this.activity.queryResponse.getStockCode().trim().length() > 0 && this.activity.marketCode.trim().length() > 0) {
            this.activity.codeInput.setCode(this.activity.queryResponse.getStockCode());
            this.activity.requestStockDetails();
        } else {
            this.activity.showToast("无此代码");
        }
    }
}
