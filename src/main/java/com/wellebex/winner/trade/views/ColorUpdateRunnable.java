/*
 * Fills the entrust view's upper and lower price fields with the given texts and colours them, as
 * a Runnable that can be posted to where view updates belong. An empty or null text shows "--"
 * with the divider colour on both the value and its label. A non-empty text shows in the up or
 * down colour, with the label in the main text colour.
 */
package com.wellebex.winner.trade.views;

import android.text.TextUtils;

import com.wellebex.winner.trades.R;

final class ColorUpdateRunnable implements Runnable {
   final HsTradeNormalEntrustView entrustView;
   final String upText;
   final String downText;

   ColorUpdateRunnable(HsTradeNormalEntrustView entrustView, String upText, String downText) {
      this.entrustView = entrustView;
      this.upText = upText;
      this.downText = downText;
   }

   @Override
   public final void run() {
      // TextUtils.isEmpty treats null and "" alike, so both get the placeholder.
      if(TextUtils.isEmpty(this.upText)) {
         this.entrustView.priceUp.setText("--");
         this.entrustView.priceUp.setTextColor(this.entrustView.getResources().getColor(R.color.divider_line_color));
         this.entrustView.priceUpLabel.setTextColor(this.entrustView.getResources().getColor(R.color.divider_line_color));
      } else {
         this.entrustView.priceUp.setText(this.upText);
         this.entrustView.priceUp.setTextColor(this.entrustView.getResources().getColor(R.color.stock_up_color));
         this.entrustView.priceUpLabel.setTextColor(this.entrustView.getResources().getColor(R.color.main_textcolor));
      }

      // The lower price is decided on its own, so one side may show "--" while the other shows a
      // value.
      if(TextUtils.isEmpty(this.downText)) {
         this.entrustView.priceLow.setText("--");
         this.entrustView.priceLow.setTextColor(this.entrustView.getResources().getColor(R.color.divider_line_color));
         this.entrustView.priceLowLabel.setTextColor(this.entrustView.getResources().getColor(R.color.divider_line_color));
      } else {
         this.entrustView.priceLow.setText(this.downText);
         this.entrustView.priceLow.setTextColor(this.entrustView.getResources().getColor(R.color.stock_down_color));
         this.entrustView.priceLowLabel.setTextColor(this.entrustView.getResources().getColor(R.color.main_textcolor));
      }

   }
}
