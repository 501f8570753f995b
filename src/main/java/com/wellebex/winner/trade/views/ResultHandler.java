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
      // Each runnable carries its own message, so a second reply before the first runs is not lost.
      // posting makes handleResponse run on this handler's thread, not the caller's.
      this.result = (ResponseMessage)message.obj;
      this.post(new ResultRunnable(this, this.result));
   }
}
