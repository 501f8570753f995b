/*
 * Handles the two buttons of PurchaseConfirmDialog: confirm closes the dialog, shows a progress
 * dialog and submits the purchase, while cancel only closes it.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.trades.R;

final class ConfirmClickListener implements View.OnClickListener {
    final PurchaseConfirmDialog dialog;

    ConfirmClickListener(PurchaseConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View argView) {
        int nId = argView.getId();
        // The dialog's context is cast to AbstractTradeActivity, so the dialog must be created
        // with such an activity.
        if (nId == R.id.confirm_btn) {
            dialog.dismiss();
            ((AbstractTradeActivity)dialog.context).showProgressDialog();
            dialog.submitPurchase();
        } else if (nId == R.id.cancle_btn) {
            dialog.dismiss();
        }
    }
}
