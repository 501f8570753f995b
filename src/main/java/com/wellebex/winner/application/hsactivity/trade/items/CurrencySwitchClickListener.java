package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

final class CurrencySwitchClickListener implements View.OnClickListener {
  final TradeZiChanView owner;

  CurrencySwitchClickListener(TradeZiChanView v) {
    this.owner = v;
  }

  @Override
  public void onClick(View arg0) {

    // Before the first balance response the click does nothing.
    if (owner.balanceRequest == null) {
      return;
    }
    owner.currencyIndex++;
    // The index wraps around, e.g. with 3 currencies it goes 0, 1, 2, 0.
    if (owner.currencyNames.length <= owner.currencyIndex) {
      owner.currencyIndex = 0;
    }
    owner.showCurrency(owner.currencyNames[owner.currencyIndex]);
    owner.indicator.setCurrentIndex(owner.currencyIndex);
  }
}
