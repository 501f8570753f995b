/*
 * Steps the order quantity by 1000 shares when the plus or minus button is clicked, and posts the
 * new value to the entrust view through the page's network callback.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.view.View;

import com.wellebex.winner.sharetransfer.R;

import java.text.DecimalFormat;

final class QuantityClickListener implements View.OnClickListener {
    final AbstractTransferEntrustPage page;

    /*点击加减股数*/
    @Override
    public void onClick(View p1) {

        String fiveProValue;
        if (this.page.stock == null) {
            return;
        }
        fiveProValue = this.page.entrustView.getAmount();
        // An amount containing 市 is left alone; text that is not an integer counts as 0.
        if (fiveProValue.indexOf("市") != -1) {
            return;
        }

        int hold = 0;

        try {
            hold = Integer.parseInt(fiveProValue);
        } catch (Exception ignored) {
        }

        if (p1.getId() == R.id.number_add_bt) {
            hold += 1000;
        } else if (p1.getId() == R.id.number_reduce_bt) {
            hold -= 1000;
        }
        // Clamped at zero, so minus on 500 gives 0, not -500.
        if (hold < 0) {
            hold = 0;
        }
        if (page.stock.getProduct() != null) {
            new DecimalFormat("0");
            page.networkCallback.post(new QuantityUpdateRunnable(this, hold));
        }
    }

    QuantityClickListener(AbstractTransferEntrustPage p1) {
        super();
        page = p1;

    }
}
