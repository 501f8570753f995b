/*
 * Listens to a MarketEntrustFragment's code input. Submitting rechecks the submit button and may
 * switch to search, and clearing resets the quote.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.text.TextUtils;

import android.view.View;
import com.wellebex.winner.views.widget.InputListener;

final class StockCodeInputListener implements InputListener {
    final MarketEntrustFragment fragment;

    StockCodeInputListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onSubmit(String str) {
        fragment.updateSubmitState();
        // Codes of one to five characters hide the form and seed the search layout; empty input or
        // six or more characters keeps the form visible.
        if (!TextUtils.isEmpty(str) && str.length() < 6) {
            fragment.scrollView.setVisibility(View.GONE);
            fragment.codeSearchLayout.setSearchText(str);
        }
    }

    @Override
    public final void onClear() {
        fragment.resetQuote();
    }
}
