package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;
import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.tools.ResponseHandler;

final class AssetDataHandler extends ResponseHandler {
  final TradeZiChanView owner;

  AssetDataHandler(TradeZiChanView v) {
    this.owner = v;
  }

  @Override
  public void onMessageReceived(Message msg) {

    ResponseMessage response = (ResponseMessage) msg.obj;
    int id = response.getFunctionId();
    byte[] data = response.getData();
    // Only function 405 with non-null data is handled. Every other response is ignored.
    if (data != null && 405 == id) {
      owner.balanceRequest = new AssetBalanceRequest(data);
      int rowCount = owner.balanceRequest.getRowCount();
      // One name per row, in row order, so currencyIndex also indexes rows.
      owner.currencyNames = new String[rowCount];
      for (int i = 0; i < rowCount; i++) {
        owner.balanceRequest.setRowIndex(i);
        owner.currencyNames[i] = owner.balanceRequest.getMoneyType();
      }
      // With zero rows the switch stays unclickable and nothing is shown.
      if (rowCount > 0) {
        owner.switchButton.setClickable(true);
        owner.currencyIndex = 0;
        owner.showCurrency(owner.currencyNames[owner.currencyIndex]);
      }
      // A single currency has nothing to page through, so the indicator is hidden.
      if (owner.currencyNames.length == 1) {
        owner.indicator.setVisibility(View.GONE);
      }
    }

  }

  @Override
  public void onComplete() {
  }
}
