/*
 * Forwards a tap on a row's entrust button to the holder's action listener, passing the holder's
 * current adapter position and the stock it last bound.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.view.View;

/**
 * Purchasing entrust click listener
 */
final class PurchasingEntrustClickListener implements View.OnClickListener {

    final PurchasingViewHolder holder;

    PurchasingEntrustClickListener(PurchasingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the click is ignored.
        if (holder.actionListener != null) {
            holder.actionListener.onEntrustAtPosition(holder.getAdapterPosition(), holder.stock);
        }
    }
}
