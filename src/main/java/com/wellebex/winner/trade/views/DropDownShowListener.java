/*
 * Shows the code field's suggestion drop-down once, just before the next frame is drawn.
 */
package com.wellebex.winner.trade.views;

import android.view.ViewTreeObserver;

final class DropDownShowListener implements ViewTreeObserver.OnPreDrawListener {
   final HsTradeNormalEntrustView entrustView;

   DropDownShowListener(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final boolean onPreDraw() {
      // Removing itself first keeps this one-shot; returning true lets the frame draw.
      this.entrustView.codeEdit.getViewTreeObserver().removeOnPreDrawListener(this);

      // Any exception from showDropDown is swallowed, leaving the drop-down hidden.
      try {
         this.entrustView.codeEdit.showDropDown();
      } catch (Exception e) {
         ;
      }

      return true;
   }
}
