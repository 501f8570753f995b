/*
 * Each run sets the owner's money view to the text captured at construction.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class DebtSetTextRunnable implements Runnable {
  final DebtRepurchaseTradeNormalEntrustView owner;
  final String text;

  DebtSetTextRunnable(DebtRepurchaseTradeNormalEntrustView v, String t) {
    this.owner = v;
    this.text = t;
  }

  @Override
  public void run() {
    owner.moneyView.setText(text);
  }
}
