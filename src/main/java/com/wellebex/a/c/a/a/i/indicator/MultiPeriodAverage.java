/*
 * Produces, for each day, the mean of the 3-, 6-, 12- and 24-day moving averages of the close,
 * using all days so far until a full period has passed. recalculate keeps one running sum per
 * period and appends to closes and averages. Because it appends, setSource clears both lists
 * first, while the constructor starts from null lists.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.stockday.StockDayData;

import java.util.ArrayList;
import java.util.List;

public final class MultiPeriodAverage

{
    /**
     * 多个日期窗口
     */
    private static int[] periods = new int[]
    { 3, 6, 12, 24 };
    /**
     * 源数据
     */
    private List<StockDayData> source = null;
    /**
     * 收盘价
     */
    private List<Float> closes = null;

    private List<Float> averages = null;
    

    public MultiPeriodAverage(List<StockDayData> source)
    {
        this.source = source;
        recalculate();
    }

    /**
     * 设置新的源数据并重新计算
     */
    public void setSource(List<StockDayData> source)
    {
        this.source = source;
        // recalculate appends, so the lists start again from empty
        closes = null;
        averages = null;
        recalculate();
    }

    private void recalculate()
    {
        if (source == null) { return; }
        if (closes == null)
        {
            closes = new ArrayList();
        }
        if (averages == null)
        {
            averages = new ArrayList();
        }

        int size = source.size(), psize = periods.length;
        float[] sums = new float[psize];
        float[] perAverages = null;
        for (int i = 0; i < size; i++)
        {
            closes.add((float) source.get(i).getClose());
            if (i == 0)
            {
                // Day 0 has only one close, so its average is that close and every running sum
                // starts from it.
                averages.add((float) source.get(i).getClose());
                for (int k = 0; k < psize; k++)
                {
                    sums[k] = source.get(i).getClose();
                }
            }
            else
            {
                perAverages = new float[psize];
                for (int k = 0; k < psize; k++)
                {
                    sums[k] += source.get(i).getClose();
                    // 计数器小于周期长度
                    if (i < periods[k])
                    {
                        // Before a full window, the sum is divided by the i + 1 closes seen so
                        // far: at i = 1 every period gives (c0 + c1) / 2.
                        perAverages[k] = sums[k] / (i + 1);
                    }
                    else
                    {
                        // Once i reaches the period, the close that left the window is subtracted:
                        // at i = 3, period 3 sums c1 + c2 + c3.
                        sums[k] -= source.get(i - periods[k]).getClose();
                        perAverages[k] = sums[k] / periods[k];
                    }
                }
                // 计算求和
                float avg = 0f;
                for (int k = 0; k < psize; k++)
                {
                    avg += perAverages[k];
                }
                // Each period carries equal weight in the day's result.
                averages.add(avg  / (float) psize);
            }

        }
    }
}
