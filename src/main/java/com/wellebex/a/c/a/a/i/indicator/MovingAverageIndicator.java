/*
 * Computes short and long moving averages of each quote's amount, one value per quote, and serves
 * them by position or as maxima and minima over a range. The constructor and setQuotes both store
 * the quotes and rerun calculate, which rebuilds both lists from running sums. The two window
 * lengths come from the static periods array; setPeriods replaces it for every instance, but it
 * only takes effect at each instance's next calculation.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MovingAverageIndicator {
   /**
    * periods[0] is the short window length and periods[1] the long one.
    */
   private static int[] periods = new int[]{5, 10};
   private List<Float> shortAverages;
   private List<Float> longAverages;
   private long shortSum;
   private long longSum;
   private List<StockDayData> quotes = null;

   public MovingAverageIndicator(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }

   /**
    * quotes must be non-null and hold at least one entry, because index 0 is read unconditionally.
    */
   private void calculate() {
      this.longAverages = new ArrayList<>();
      this.shortAverages = new ArrayList<>();
      this.longAverages.add((float)this.quotes.get(0).getAmount());
      this.shortAverages.add((float)this.quotes.get(0).getAmount());
      this.shortSum = this.quotes.get(0).getAmount();
      this.longSum = this.quotes.get(0).getAmount();

      // averages use integer division of the running sums
      for(int i = 1; i < this.quotes.size(); ++i) {
         // Until a full window exists, the average is over all bars so far, dividing by i + 1.
         if (i < periods[0]) {
            this.shortSum += this.quotes.get(i).getAmount();
            // For example a sum of 7 over 2 bars yields 3.0, not 3.5.
            this.shortAverages.add((float)(this.shortSum / (i + 1)));
         } else {
            // Once the window is full the amount leaving it is subtracted: with the default 5, at
            // i = 5 amount 5 is added and amount 0 removed.
            this.shortSum += this.quotes.get(i).getAmount() - this.quotes.get(i - periods[0]).getAmount();
            this.shortAverages.add((float)(this.shortSum / periods[0]));
         }

         if (i < periods[1]) {
            this.longSum += this.quotes.get(i).getAmount();
            this.longAverages.add((float)(this.longSum / (i + 1)));
         } else {
            this.longSum += this.quotes.get(i).getAmount() - this.quotes.get(i - periods[1]).getAmount();
            this.longAverages.add((float)(this.longSum / periods[1]));
         }
      }

   }

   /**
    * Null arrays and arrays with fewer than two entries are ignored; the array is stored as given,
    * not copied, so later edits by the caller change later calculations.
    */
   public static void setPeriods(int[] periods) {
      if (periods != null && periods.length >= 2) {
         if (Arrays.equals(periods, MovingAverageIndicator.periods)) {
            return;
         }

         MovingAverageIndicator.periods = periods;
      }

   }

   /**
    * Positions outside the computed list return 0 rather than throwing.
    */
   public final float getLongAverage(int pos) {
      if (this.longAverages != null && this.longAverages.size() != 0 && pos >= 0 && pos < this.longAverages.size()) {
         return this.longAverages.get(pos);
      } else {
         return 0.0F;
      }
   }

   /**
    * Range handling for start and end is left to DataUtils.max; an empty list gives 0.
    */
   public final float getLongMax(int start, int end) {
      return this.longAverages != null && this.longAverages.size() > 0 ? DataUtils.max(this.longAverages, start, end).floatValue() : 0.0F;
   }

   public final float getLongMin(int start, int end) {
      return this.longAverages != null && this.longAverages.size() > 0 ? DataUtils.min(this.longAverages, start, end).floatValue() : 0.0F;
   }

   public final float getShortAverage(int pos) {
      if (this.shortAverages != null && this.shortAverages.size() != 0 && pos >= 0 && pos < this.shortAverages.size()) {
         return this.shortAverages.get(pos);
      } else {
         return 0.0F;
      }
   }

   public final float getShortMax(int start, int end) {
      return this.shortAverages != null && this.shortAverages.size() > 0 ? DataUtils.max(this.shortAverages, start, end).floatValue() : 0.0F;
   }

   public final float getShortMin(int start, int end) {
      return this.shortAverages != null && this.shortAverages.size() > 0 ? DataUtils.min(this.shortAverages, start, end).floatValue() : 0.0F;
   }

   public final void setQuotes(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }
}
