/*
 * Receives the quantity answer for one record matched by SecondaryHoldingsCallback, stores it as
 * the record's remark and asks the view to redraw that record's row.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.sharetransfer.TransferRecord;

final class SecondaryQuantityCallback implements ResultCallback {
    final IpoSecondaryPresenter presenter;
    final TransferRecord order;

    SecondaryQuantityCallback(IpoSecondaryPresenter presenter, TransferRecord order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public final void onSuccess(Object object) {
        String amount = (String) object;
        String text;
        try {
            // Truncates toward zero, so 1500.9 gives 1500; a null or non-numeric answer gives - -
            // instead.
            text = String.valueOf(Double.valueOf(Double.parseDouble(amount)).longValue());
        } catch (Exception e) {
            text = "- -";
        }
        this.order.setRemark(text);
        presenter.view.removeStock(this.order);
    }

    @Override
    public void onError(String errorMsg) {
        // no-op
    }
}
