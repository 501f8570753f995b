/*
 * Computes Williams %R over daily quotes for each configured period, keeping one list of values
 * per period with one entry per quote. calculate grows high and low lists bar by bar and measures
 * each close against the highest high and lowest positive low of the trailing window that ends at
 * that bar. The constructor and setQuotes rerun it; getWilliamsR looks up a list by period length
 * and position.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WilliamsRIndicator {
   private static int[] periods = new int[]{14, 28};
   /**
    * windows.get(j) holds the values for periods[j], in the same order.
    */
   private List<List<Float>> windows;
   private List<StockDayData> quotes = null;

   public WilliamsRIndicator(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }

   private void calculate() {
      if (this.windows == null) {
         this.windows = new ArrayList<>();
      } else {
         this.windows.clear();
      }

      if (this.quotes != null) {
         int n = periods.length;

         for(int i = 0; i < n; ++i) {
            this.windows.add(new ArrayList<>());
         }

         int size = this.quotes.size();
         List pricesH = new ArrayList();
         List pricesL = new ArrayList();

         for(int i = 0; i < size; ++i) {
            pricesH.add(this.quotes.get(i).getHigh());
            pricesL.add(this.quotes.get(i).getLow());

            for(int j = 0; j < n; ++j) {
               // The window spans periods[j] bars ending at i; for early bars curPos is negative.
               int curPos = i - periods[j] + 1;
               float h = DataUtils.max(pricesH, curPos, i).floatValue();
               float l = DataUtils.minPositive(pricesL, curPos, i).floatValue();
               // A range that is zero or negative is forced to 1 by setting h to l + 1.
               if (h <= l) {
                  h = l + 1.0F;
               }

               // Example: high 20, low 10 and close 18 give (20 - 18) × 100 / 10 = 20.
               float curWR = (h - (float)this.quotes.get(i).getClose()) * 100.0F / (h - l);
               if (h - l == 0.0F) {
                  curWR = 0.0F;
               }

               this.windows.get(j).add(curWR);
            }
         }

      }
   }

   /**
    * At least two entries are required; calculate then uses every entry.
    */
   public static void setPeriods(int[] periods) {
      if (periods != null && periods.length >= 2) {
         if (Arrays.equals(periods, WilliamsRIndicator.periods)) {
            return;
         }

         WilliamsRIndicator.periods = periods;
      }

   }

   public final void setQuotes(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }

   public final float getWilliamsR(int period, int pos) {
      List<Float> values = null;
      if (this.windows != null) {
         for(int i = 0; i < periods.length; ++i) {
            // period is matched against the current static array, so windows line up only if
            // setPeriods has not replaced it since the last calculation; the first match wins, and
            // an unknown period returns 0.
            if (period == periods[i]) {
               values = this.windows.get(i);
               break;
            }
         }
      }

      if (values == null) {
         return 0.0F;
      } else {
         return pos >= 0 && pos < values.size() ? values.get(pos) : 0.0F;
      }
   }
}
