/*
 * Steps the price field up or down by the view's price step when the add or subtract button is
 * clicked, then rewrites it in the stock's decimal format. Nothing happens when no stock is
 * selected, or when the price text contains the market-price marker.
 */
package com.wellebex.winner.trade.views;

import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;

final class PriceAdjustListener implements View.OnClickListener {
   final HsTradeNormalEntrustView entrustView;

   PriceAdjustListener(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onClick(View view) {
      if(this.entrustView.stockModel != null) {
         String text = this.entrustView.priceEdit.getText().toString();
         // Market-price orders have no numeric price to adjust.
         if(text.indexOf("市") == -1) {
            double step = this.entrustView.getPriceStep();

            double price;
            // Unparseable text counts as 0, so adding from such text yields exactly one step.
            try {
               price = StringUtils.toDouble(text);
            } catch (Exception e) {
               price = 0.0D;
            }

            // Clicks from any other view leave the value unchanged but still reformat it.
            if(view.getId() == R.id.price_add) {
               price += step;
            } else if(view.getId() == R.id.price_sub) {
               price -= step;
            }

            // Clamped at zero: subtracting 0.01 from 0.00 shows 0.00, never a negative price.
            if(price < 0.0D) {
               price = 0.0D;
            }

            // Fixed-decimal products use two decimals, or three for codes starting with "42", so
            // 1.005 plus a 0.001 step shows 1.006. Other products use the format SecurityInfoTable
            // gives for the product.
            if(this.entrustView.stockModel.getProduct() != null && StringUtils.isFixedDecimalType(this.entrustView.stockModel.getProduct().getTypeBits())) {
               Object format = new DecimalFormat("0.00");
               if(this.entrustView.getCode() != null && this.entrustView.getCode().startsWith("42")) {
                  format = new DecimalFormat("0.000");
               }

               this.entrustView.priceEdit.setText(((DecimalFormat)format).format(price));
            } else {
               this.entrustView.priceEdit.setText(SecurityInfoTable.formatFor(this.entrustView.stockModel.getProduct()).format(price));
            }
         }
      }

   }
}
