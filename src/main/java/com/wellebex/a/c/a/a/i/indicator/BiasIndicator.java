/*
 * Computes, for each day in a list of StockDayData, the percentage by which the close differs from
 * the mean close over each period in the shared static periods array (6, 12 and 24 by default).
 * The constructor and setSource both store the list and call recalculate, which rebuilds one float
 * series per period, in the same order as periods. biasAt, maxBiasOver and minBiasOver find a
 * series by its period value through seriesFor. setPeriods changes the array for every instance
 * but recomputes nothing, so new periods take effect only at each instance's next setSource.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BiasIndicator
{
    /**
     * 偏移列表
     */
    private static int[] periods = new int[]
    { 6, 12, 24 };

    /**
     * Holds one series per entry of periods, at the same position, with one value per source day;
     * it is left empty when recalculate runs with a null source.
     */
    private List<List<Float>> biases = null;

    /**
     * 源数据
     */
    private List<StockDayData> source = null;

    public BiasIndicator(List<StockDayData> source)
    {
        this.source = source;
        recalculate();
    }

    private List<Float> seriesFor(int period)
    {
        if (biases == null) { return null; }
        for (int i = 0; i < periods.length; i++)
        {
            if (period == periods[i])
            {
                // The period's position in periods selects the series; a period not in the array
                // gives null.
                return biases.get(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void recalculate()
    {
        if (biases == null)
        {
            biases = new ArrayList();
        }
        else
        {
            biases.clear();
        }
        if (source == null) { return; }

        int size = source.size(), n = periods.length;
        // 初始化周期序列
        for (int i = 0; i < n; i++)
        {
            biases.add(new ArrayList(size));
        }
        int[] closes = new int[size];
        for (int i = 0; i < size; i++)
        {
            closes[i] = source.get(i).getClose();
            for (int j = 0; j < n; j++)
            {
                int period = periods[j];
                List<Float> series = biases.get(j);
                float bias = 0.0f;
                // 索引在范围内时计算乖离率
                if (i >= 0 && i < size)
                {
                    // The window is the last period closes ending at day i, shorter near the
                    // start. With period 6 and i = 2, start is 0 and count is 3, so closes 10, 11
                    // and 12 give a mean of 11 and a bias of (12 − 11) × 100 / 11 ≈ 9.09.
                    int start = i + 1 >= period ? i + 1 - period : 0;
                    int count = i + 1 >= period ? period : i + 1;
                    // 累加每个周期内的序列,并计算乖离率
                    float mean = 0;
                    for (int k = start; k <= i && k < size; k++)
                    {
                        mean += closes[k];
                    }
                    mean /= count;
                    bias = (closes[i] - mean) * 100f / mean;
                }
                // series already holds i values at this point, so this appends.
                series.add(i, bias);
            }
        }
    }
    public static void setPeriods(int[] newPeriods)
    {
        // Null arrays, arrays with fewer than three entries and arrays with equal content are
        // ignored. Otherwise the reference itself is kept, so later edits to the caller's array
        // change the periods.
        if (newPeriods == null || newPeriods.length < 3) { return; }

        if (Arrays.equals(newPeriods, periods)) { return; }
        periods = newPeriods;
    }
    public float biasAt(int cycle, int index)
    {
        List<Float> series = seriesFor(cycle);
        if (series == null) { return 0; }
        return (index >= 0 && index < series.size()) ? series.get(index) : 0.0f;
    }

    public void setSource(List<StockDayData> source)
    {
        this.source = source;
        recalculate();
    }

    public float maxBiasOver(int cycle, int start, int count)
    {
        // Returns 0 when no series list exists yet; minBiasOver returns 100 in the same case.
        return (biases == null || biases.size() <= 0) ? 0 : DataUtils.max(seriesFor(cycle), start, count).floatValue();
    }

    public float minBiasOver(int cycle, int start, int count)
    {
        return (biases == null || biases.size() <= 0) ? 100.0f : DataUtils.min(seriesFor(cycle), start, count).floatValue();
    }
}
