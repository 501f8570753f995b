/*
 * Turns a function-405 response into the owner's asset request and a labels array holding each
 * row's currency type. It then selects index 0 and posts an asset update for that currency.
 */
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
    // Any other function id, or a null payload, is ignored, so the owner keeps its earlier asset
    // data and labels.
    if (data != null && 405 == id) {
      owner.assetRequest = new AssetBalanceRequest(data);
      int rowCount = owner.assetRequest.getRowCount();
      owner.labels = new String[rowCount];
      for (int i = 0; i < rowCount; i++) {
        owner.assetRequest.setRowIndex(i);
        owner.labels[i] = owner.assetRequest.getMoneyType();
      }
      if (rowCount > 0) {
        owner.totalLayout.setClickable(true);
        owner.index = 0;
        TradeZiChanView.postAssetUpdate(owner, owner.labels[owner.index]);
      }
      // With exactly one currency there is nothing for the switch listener to cycle through, so
      // the indicator is hidden; zero rows leaves it as it was.
      if (owner.labels.length == 1) {
        owner.pointIndicator.setVisibility(View.GONE);
      }
    }

  }

  @Override
  public void onComplete() {
  }
}
