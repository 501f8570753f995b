/*
 * Forwards a tap on a whole row to the holder's action listener as an inquiry for the bound stock;
 * taps are dropped while no listener is set.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.view.View;

final class PurchasingInquireClickListener implements View.OnClickListener {

    final PurchasingViewHolder holder;

    PurchasingInquireClickListener(PurchasingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.actionListener != null) {
            holder.actionListener.onInquireStock(holder.stock);
        }
    }
}
