/*
 * Reacts to edits of the entrust view's code field by requesting a quote, clearing the form or
 * hiding the suggestion drop-down. It reads and writes flags and state shared with the view and
 * its other listeners: inquiring, isUpdating, stockModel, lastResponse and marketCode. What it
 * does on a change therefore depends on what those listeners set beforehand.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class CodeInputWatcher implements QueryResultListener {
   final HsTradeNormalEntrustView entrustView;

   CodeInputWatcher(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onTextChanged(CharSequence text) {
      // A skip set by another listener swallows exactly this one change and resets itself.
      if(this.entrustView.inquiring) {
         this.entrustView.inquiring = false;
      } else if(!this.entrustView.isUpdating && (this.entrustView.stockModel == null || !this.entrustView.stockModel.getProductName().equals(text.toString()))) {
         // Input longer than the code length after trimming is ignored entirely.
         if(text.toString().trim().length() > this.entrustView.codeDigits) {
            return;
         }

         // A complete code hides the suggestion list.
         if(text.length() == this.entrustView.codeDigits) {
            this.entrustView.lastResponse = null;
            this.entrustView.codeEdit.setAdapter(null);
            this.entrustView.codeEdit.setDropDownHeight(0);
            this.entrustView.clear(false);
            this.entrustView.marketCode = "";
         } else {
            // Partial codes get a drop-down a quarter of the screen tall, e.g. 480 pixels on a
            // 1920-pixel screen.
            this.entrustView.codeEdit.setDropDownHeight(WinnerApplication.screenHeight / 4);
         }

         // Empty text clears the form instead of sending a query.
         if(text.length() > 0) {
            this.entrustView.requestQuote(text);
         } else {
            this.entrustView.clear(false);
         }

         if(this.entrustView.callback != null) {
            this.entrustView.callback.onDropDownHidden();
         }
      } else {
         this.entrustView.lastResponse = null;
         this.entrustView.codeEdit.setAdapter(null);
         this.entrustView.codeEdit.setDropDownHeight(0);
      }

   }
}
