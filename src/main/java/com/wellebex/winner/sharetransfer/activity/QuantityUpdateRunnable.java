/*
 * Writes a precomputed quantity into the entrust view's amount field; QuantityClickListener posts
 * it.
 */
package com.wellebex.winner.sharetransfer.activity;

final class QuantityUpdateRunnable implements Runnable {
    final QuantityClickListener listener;
    final int quantity;

    @Override
    public void run() {
        //设置操作股数
        listener.page.entrustView.setAmountText(quantity + "");
    }

    QuantityUpdateRunnable(QuantityClickListener p1, int p2) {
        super();
        listener = p1;
        quantity = p2;

    }


}
