/*
 * Delivers one response to the entrust view's handleResponse when run. The response is fixed when
 * the runnable is built, not read from the handler's result field at run time.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ResultRunnable implements Runnable {
   final ResultHandler handler;
   final ResponseMessage result;

   ResultRunnable(ResultHandler handler, ResponseMessage result) {
      this.handler = handler;
      this.result = result;
   }

   @Override
   public final void run() {
      this.handler.entrustView.handleResponse(this.result);
   }
}
