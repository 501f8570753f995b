/*
 * Code-search callbacks for a MarketEntrustFragment. Cancel, reset and selection each hide the
 * search layout and show the form scroll view again, then differ in what follows.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.text.TextUtils;

import android.view.View;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.views.CodeSearchCallback;

final class TradeViewListener implements CodeSearchCallback {
    final MarketEntrustFragment fragment;

    TradeViewListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onCancel() {
        fragment.codeSearchLayout.setVisibility(View.GONE);
        fragment.scrollView.setVisibility(View.VISIBLE);
        // Cancel also clears the quote, while reset keeps it and returns focus to the code field.
        fragment.resetQuote();
    }

    @Override
    public final void onReset() {
        fragment.codeSearchLayout.setVisibility(View.GONE);
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.codeEdit.getEditText().requestFocus();
    }

    @Override
    public final void onTextChanged(String str) {
        // Every non-empty text change starts a lookup through selectStockCode; empty text sends
        // nothing.
        if (!TextUtils.isEmpty(str)) {
            fragment.presenter.selectStockCode(str);
        }
    }

    @Override
    public final void onItemSelected(StockInfo stockCode) {
        fragment.codeSearchLayout.setVisibility(View.GONE);
        fragment.scrollView.setVisibility(View.VISIBLE);
        // The chosen stock is shown through the fragment; for SellFragment, this also re-requests
        // the volume.
        fragment.showStockInfo(stockCode);
    }
}
