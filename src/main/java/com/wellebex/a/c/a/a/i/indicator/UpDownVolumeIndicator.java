/*
 * Computes a volume ratio over a sliding window of periods[0] bars: the up-bar amounts plus half
 * the unchanged amounts are divided by the down-bar amounts plus half the unchanged amounts and
 * expressed in percent. The constructor and setQuotes store the quotes and rerun calculate, which
 * rebuilds values with one entry per quote. getValue and the range max/min methods read the stored
 * list and return 0 when there is nothing to read.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UpDownVolumeIndicator {
   /**
    * Only periods[0] is used; setPeriods changes it for all instances from their next calculation.
    */
   public static int[] periods = new int[]{24};
   private List<Float> values;
   private List<StockDayData> quotes = null;
   private int period = 24;

   public UpDownVolumeIndicator(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }

   private void calculate() {
      // With null quotes the previous values are left unchanged.
      if (this.quotes != null) {
         int size = this.quotes.size();
         if (this.values == null) {
            this.values = new ArrayList<>(size);
         }

         this.values.clear();
         if (size == 0) {
            return;
         }

         // Bar 0 has no prior close, so its value is 0 and its amount is counted as unchanged.
         this.values.add(0, 0.0F);
         double summaryUnchanged = (double)this.quotes.get(0).getAmount();
         this.period = periods[0];
         double summaryUp = 0.0D;
         double summaryDown = 0.0D;

         for(int i = 1; i < size; ++i) {
            if (this.quotes.get(i).getClose() > this.quotes.get(i - 1).getClose()) {
               summaryUp += (double)this.quotes.get(i).getAmount();
            } else if (this.quotes.get(i).getClose() < this.quotes.get(i - 1).getClose()) {
               summaryDown += (double)this.quotes.get(i).getAmount();
            } else {
               summaryUnchanged += (double)this.quotes.get(i).getAmount();
            }

            // drop the bar that leaves the window from the sum it was counted in
            if (i == this.period) {
               // At i == period the leaving bar is bar 0, which was seeded into the unchanged sum,
               // so no close comparison is made.
               summaryUnchanged -= (double)this.quotes.get(i - this.period).getAmount();
            } else if (i > this.period) {
               // Later leaving bars are reclassified by comparing their close with the one before,
               // matching how they were added.
               if (this.quotes.get(i - this.period).getClose() > this.quotes.get(i - this.period - 1).getClose()) {
                  summaryUp -= (double)this.quotes.get(i - this.period).getAmount();
               } else if (this.quotes.get(i - this.period).getClose() < this.quotes.get(i - this.period - 1).getClose()) {
                  summaryDown -= (double)this.quotes.get(i - this.period).getAmount();
               } else {
                  summaryUnchanged -= (double)this.quotes.get(i - this.period).getAmount();
               }
            }

            double halfUnchanged = summaryUnchanged / 2.0D;
            double denominator = summaryDown + halfUnchanged;
            // A near-zero denominator yields 100.
            if (DataUtils.isNearZero((float)denominator)) {
               this.values.add(i, 100.0F);
            } else {
               // Example: up 300, down 100 and unchanged 200 give (100 + 300) / (100 + 100) × 100
               // = 200.
               this.values.add(i, (float)((halfUnchanged + summaryUp) / denominator * 100.0D));
            }
         }

      }
   }

   /**
    * Null or empty arrays are ignored, and the array is stored without copying.
    */
   public static void setPeriods(int[] periods) {
      if (periods != null) {
         if (periods.length <= 0) {
            return;
         }

         if (Arrays.equals(periods, UpDownVolumeIndicator.periods)) {
            return;
         }

         UpDownVolumeIndicator.periods = periods;
      }

   }

   public final float getValue(int pos) {
      if (this.values == null) {
         return 0.0F;
      } else {
         return pos >= 0 && pos < this.values.size() ? this.values.get(pos) : 0.0F;
      }
   }

   public final void setQuotes(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }

   public final float getValueMax(int start, int end) {
      return this.values != null && this.values.size() > 0 ? DataUtils.max(this.values, start, end).floatValue() : 0.0F;
   }

   public final float getValueMin(int start, int end) {
      return this.values != null && this.values.size() > 0 ? DataUtils.min(this.values, start, end).floatValue() : 0.0F;
   }
}
