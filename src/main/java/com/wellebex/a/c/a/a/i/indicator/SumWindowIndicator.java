/*
 * Computes a per-day range value from high, low and close, each divided by 1000. For each day it
 * also computes the mean of that value over the periods[0] days before it. recalculate runs on
 * construction and on setSource and rebuilds both lists. Only the first entry of the static
 * periods array is used, and setPeriods changes it for every instance without recomputing.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.stockday.StockDayData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SumWindowIndicator
{

    /** 建议参数值 */
    public static int[] periods = new int[]
    { 26 };

    /**
     * 周期平均值
     */
    private List<Float> windowSums = null;
    /**
     * 每日波幅
     */
    private List<Float> dailyValues = null;
    /**
     * 源数据
     */
    private List<StockDayData> source = null;
    /**
     * 价格除数
     */
    private float scale = 1000.0f;

    public SumWindowIndicator(List<StockDayData> source)
    {
        this.source = source;
        recalculate();
    }

    @SuppressWarnings("unchecked")
    private void recalculate()
    {
        if (source == null) { return; }
        int size = source.size();
        if (windowSums == null)
        {
            windowSums = new ArrayList(size);
        }
        windowSums.clear();
        if (dailyValues == null)
        {
            dailyValues = new ArrayList(size);
        }
        dailyValues.clear();
        for (int i = 0; i < source.size(); i++)
        {
            float high = source.get(i).getHigh() / scale;
            float low = source.get(i).getLow() / scale;
            float close = source.get(i).getClose() / scale;

            float hl = high - low;
            float hc = high - close;
            float cl = close - low;
            // The daily value is the largest of high − low, high − close and close − low.
            float dval = (hc > hl) ? hc : hl;
            dval = (cl > dval) ? cl : dval;

            dailyValues.add(dval);
            // Days before a full window get 0. With period 26, at i = 26 the mean covers days 0 to
            // 25, so day i itself is left out.
            if (i >= periods[0])
            {
                float sum = 0f;
                for (int j = i - periods[0]; j < i; j++)
                {
                    sum += dailyValues.get(j);
                }
                windowSums.add(sum / periods[0]);
            }
            else
            {
                windowSums.add(0f);
            }
        }
    }
    public static void setPeriods(int[] newPeriods)
    {
        // Null, empty and content-equal arrays are ignored; otherwise the reference is kept as is.
        if (newPeriods == null || newPeriods.length <= 0) { return; }
        if ((Arrays.equals(newPeriods, periods))) { return; }
        periods = newPeriods;
    }

    /**
     * 设置新的数据源，新的数据源将被计算
     * @param source 源数据序列
     */
    public void setSource(List<StockDayData> source)
    {
        this.source = source;
        recalculate();
    }
}
