package com.wellebex.winner.trade.views;

final class ResultRunnable implements Runnable {
   final ResultHandler handler;

   ResultRunnable(ResultHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      // result is read only when this runs, so a newer message may already have replaced it.
      this.handler.entrustView.handleResponse(this.handler.result);
   }
}
