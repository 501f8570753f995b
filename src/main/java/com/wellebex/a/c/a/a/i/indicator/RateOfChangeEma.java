/*
 * Derives a percentage rate of change from a triple exponential smoothing of closing prices,
 * together with a moving average of those rates, one entry per quote. The constructor and
 * setQuotes store the quotes and rerun calculate, which clears and refills both lists. The static
 * periods array gives the smoothing period and the averaging window.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.List;

public final class RateOfChangeEma {
   public static int[] periods = new int[]{12, 20};
   private List<Float> rates;
   private List<Float> averages;
   private List<StockDayData> quotes = null;

   public RateOfChangeEma(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }

   private void calculate() {
      if (this.rates == null) {
         this.rates = new ArrayList<>();
      }

      if (this.averages == null) {
         this.averages = new ArrayList<>();
      }

      this.rates.clear();
      this.averages.clear();
      int size = this.quotes.size();
      // prev holds the three smoothing stages, each feeding the next.
      float[] prev = new float[3];
      float pre = 0.0F;
      float sum = 0.0F;

         for(int i = 0; i < size; ++i) {
            try {
               if (i == 0) {
                  this.rates.add(0.0F);
                  this.averages.add(0.0F);
                  // Closes are scaled down by 1000 before smoothing; the first bar seeds all three
                  // stages and reports 0.
                  pre = this.quotes.get(i).getClose() / 1000.0F;
                  prev[2] = pre;
                  prev[1] = pre;
                  prev[0] = pre;
                  sum = 0.0F;
               } else {
                  // triple exponential smoothing of the close price
                  for(int j = 0; j < 3; ++j) {
                     // Stage j reads stage j - 1 as already updated for this bar, because j
                     // increases.
                     float price = j == 0 ? this.quotes.get(i).getClose() / 1000.0F : prev[j - 1];
                     float last = prev[j];
                     int period = periods[0];
                     float divisor = (float)(period + 1);
                     // With period 12 the old value keeps 11/13 of its weight and the input adds
                     // 2/13.
                     prev[j] = (float)(period - 1) * last / divisor + price * 2.0F / divisor;
                  }

                  // The rate is the percent change of the third stage from the previous bar; a
                  // zero previous value gives an infinite or NaN float rather than an exception.
                  this.rates.add((prev[2] - pre) / pre * 100.0F);
                  pre = prev[2];
                  sum += this.rates.get(i);
                  // sum includes the 0 from bar 0, which is removed at i = periods[1], leaving
                  // exactly periods[1] rates in the window.
                  if (i < periods[1]) {
                     this.averages.add(sum / (float)(i + 1));
                  } else {
                     sum -= this.rates.get(i - periods[1]);
                     this.averages.add(sum / (float)periods[1]);
                  }
               }
            } catch (Exception e) {
               // Any exception stops the loop, so both lists can end shorter than quotes.
               ThrowableExtension.printStackTrace(e);
               break;
            }
         }

   }

   public final void setQuotes(List<StockDayData> quotes) {
      this.quotes = quotes;
      this.calculate();
   }
}
