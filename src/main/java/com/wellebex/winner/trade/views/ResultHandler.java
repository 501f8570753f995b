package com.wellebex.winner.trade.views;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ResultHandler extends ResponseHandler {
   ResponseMessage result;
   final HsTradeNormalEntrustView entrustView;

   ResultHandler(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onMessageReceived(Message message) {
      // Each message overwrites result. posting makes handleResponse run on this handler's thread,
      // not the caller's.
      this.result = (ResponseMessage)message.obj;
      this.post(new ResultRunnable(this));
   }
}
