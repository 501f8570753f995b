/*
 * Computes a stop-and-reverse trend line over daily quotes and stores one TrendPoint per quote,
 * holding the line value and the trend direction. The constructor and setQuotes both store the
 * quotes and rerun calculate, which rebuilds the points list from scratch. Each bar's value is
 * derived from the point stored for the previous bar, and the acceleration factor is carried from
 * bar to bar. Settings come from the static periods array, which all instances share.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.stockday.StockDayData;
import java.util.ArrayList;
import java.util.List;

/**
 * Stop-and-reverse trend indicator with an acceleration factor.
 */
public final class AdaptiveTrendIndicator {
    /**
     * periods[0] is the look-back window, periods[1] the starting acceleration in hundredths (2
     * gives 0.02) and periods[2] the acceleration cap in hundredths (20 gives 0.20); being public
     * and static, a change applies to every instance on its next calculation.
     */
    public static int[] periods = new int[]{4, 2, 20};
    private List<TrendPoint> points = new ArrayList<>();
    private List<StockDayData> quotes = null;

    public AdaptiveTrendIndicator(List<StockDayData> quotes) {
        this.quotes = quotes;
        this.calculate();
    }

    private void calculate() {
        if (this.points == null) {
            this.points = new ArrayList<>();
        }

        this.points.clear();
        // With null quotes the points list is left empty.
        if (this.quotes != null) {
            int size = this.quotes.size();
            int TBase = periods[0];
            int dmBulls = periods[1];
            int dmBears = periods[2];
            float factorBase = (float)dmBulls / 100.0F;
            float factor = factorBase;
            new TrendPoint();
            boolean tmpSign = false;
            boolean trendBulls = false;
            // Float.MIN_VALUE is the smallest positive float, so the first positive high replaces
            // it.
            float HH = Float.MIN_VALUE;

                for(int i = 0; i < size; ++i) {
                    float ep;
                    int j;
                    int start;
                    // the initial trend direction is taken from the first base window
                    if (i >= TBase - 1 && !tmpSign) {
                        tmpSign = true;
                        StockDayData dayFirstBase = this.quotes.get(i - TBase + 1);
                        StockDayData dayPreceding = this.quotes.get(i);
                        trendBulls = dayFirstBase.getClose() < dayPreceding.getClose();
                    }

                    // Bars before the first full window (start negative) are stored with value 0.
                    ep = 0.0F;
                    start = i - TBase;
                    float HAi;
                    if (start == 0) {
                        // first value: lowest low for a rising trend, highest high otherwise
                        ep = 2.1474836E9F;

                        for(j = start; j < i; ++j) {
                            StockDayData data = this.quotes.get(j);
                            float high = data.getHigh();
                            float low = data.getLow();
                            HH = HH < high ? high : HH;
                            ep = ep > low ? low : ep;
                        }

                        if (!trendBulls) {
                            ep = HH;
                        }
                    } else if (start >= 0 && start > 0) {
                        StockDayData currentQuote = this.quotes.get(i);
                        StockDayData precedingQuote = this.quotes.get(i - 1);
                        HAi = Float.MIN_VALUE;
                        float HL = Float.MAX_VALUE;

                        for(j = start; j < i; ++j) {
                            StockDayData data = this.quotes.get(j);
                            float high = data.getHigh();
                            float low = data.getLow();
                            HAi = HAi < high ? high : HAi;
                            HL = HL > low ? low : HL;
                        }

                        float EP;
                        if (trendBulls) {
                            EP = HAi;
                        } else {
                            EP = HL;
                        }

                        // This relies on exactly one point having been added for each earlier bar.
                        TrendPoint previousPoint = this.points.get(i - 1);
                        ep = previousPoint.getValue();
                        float AF = factor;
                        // Example: previous value 10, extreme point 12 and factor 0.02 give 10 + 2
                        // × 0.02 = 10.04.
                        ep += (EP - ep) * factor;
                        // a crossing of the current bar reverses the trend and resets the factor
                        boolean reverseKLine = false;
                        if (trendBulls && ep >= currentQuote.getLow()) {
                            trendBulls = false;
                            // On reversal the value jumps to the extreme point that was chosen for
                            // the old direction.
                            ep = EP;
                            AF = factorBase;
                            reverseKLine = true;
                        }

                        // The reverseKLine check stops a bar that just turned falling from
                        // flipping straight back to rising.
                        if (!trendBulls && !reverseKLine && ep <= currentQuote.getHigh()) {
                            trendBulls = true;
                            ep = EP;
                            AF = factorBase;
                            reverseKLine = true;
                        }

                        // In a continuing rise the factor grows by 0.02 on a higher high;
                        // otherwise, including a just-reversed bar, it grows on a lower low.
                        if (trendBulls && !reverseKLine) {
                            if (precedingQuote.getHigh() < currentQuote.getHigh()) {
                                AF = (float)((double)AF + 0.02);
                            }
                        } else if (precedingQuote.getLow() > currentQuote.getLow()) {
                            AF = (float)((double)AF + 0.02);
                        }

                        // With the defaults the factor climbs from 0.02 to the 0.20 cap after nine
                        // increments.
                        if (AF >= (float)dmBears / 100.0F) {
                            AF = (float)dmBears / 100.0F;
                        }

                        // The updated factor only affects the next bar's step, since this bar's
                        // value was already computed with the old one.
                        factor = AF;
                    }

                    TrendPoint Point = new TrendPoint();
                    Point.setValue(ep);
                    Point.setTrend(trendBulls);
                    this.points.add(Point);
                }

        }
    }

    public final void setQuotes(List<StockDayData> quotes) {
        this.quotes = quotes;
        this.calculate();
    }
}
