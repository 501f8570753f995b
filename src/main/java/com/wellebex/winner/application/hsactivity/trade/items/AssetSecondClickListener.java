/*
 * Passes the key "1-21-7" and the owner's context to ActivityJumper.navigate, whichever view was
 * clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class AssetSecondClickListener implements View.OnClickListener {
  final TradeZiChanView owner;

  AssetSecondClickListener(TradeZiChanView v) {
    this.owner = v;
  }

  @Override
  public void onClick(View v) {
    ActivityJumper.navigate(owner.context, "1-21-7");
  }
}
