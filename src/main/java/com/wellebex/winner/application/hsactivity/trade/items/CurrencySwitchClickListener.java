/*
 * Cycles the owner's currency index through its labels, wrapping to 0 after the last, then posts
 * an asset update and moves the point indicator. Clicks do nothing until assetRequest has been
 * set.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

final class CurrencySwitchClickListener implements View.OnClickListener {
  final TradeZiChanView owner;

  CurrencySwitchClickListener(TradeZiChanView v) {
    this.owner = v;
  }

  @Override
  public void onClick(View arg0) {

    if (owner.assetRequest == null) {
      return;
    }
    owner.index++;
    if (owner.labels.length <= owner.index) {
      owner.index = 0;
    }
    TradeZiChanView.postAssetUpdate(owner, owner.labels[owner.index]);
    owner.pointIndicator.selectPoint(owner.index);
  }
}
