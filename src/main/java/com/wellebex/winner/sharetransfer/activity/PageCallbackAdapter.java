/*
 * Passes entrust view events to the page: a chosen code goes to onPriceChanged, a chosen quote
 * becomes the page's stock, and clearing calls clearStock.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.sharetransfer.widget.EntrustViewListener;

final class PageCallbackAdapter implements EntrustViewListener {
    final AbstractTransferEntrustPage page;

    @Override
    public void onCodeSelected (String p1) {
        page.onPriceChanged(p1);
    }

    @Override
    public void onQuoteSelected(Holding p1) {
        page.setStock(p1);
    }

    @Override
    public void onClear () {
        page.clearStock();
    }

    PageCallbackAdapter(AbstractTransferEntrustPage p1) {
        super();
        page = p1;
    }


}
