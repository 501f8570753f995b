/*
 * Builds a cumulative per-day value from each day's prices and the previous day's, plus a six-day
 * moving average of that value, both indexed by source position. recalculate runs on construction
 * and on setSource and fills values and smoothed in one pass. The getters return 0 for
 * out-of-range indices, and the min/max methods pass a stored list and its two bounds to
 * DataUtils. With a null source the lists are left as they were, so earlier results stay readable.
 */
package com.wellebex.a.c.a.a.i.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockday.StockDayData;

import java.util.ArrayList;
import java.util.List;

public final class MovingAverageCalculator
{
    /**
     * 周期值
     */
    private List<Float> values = null;
    /**
     * 六日移动平均
     */
    private List<Float> smoothed = null;
    /**
     * 源数据
     */
    private List<StockDayData> source = null;

    public MovingAverageCalculator(List<StockDayData> source)
    {
        this.source = source;
        recalculate();
    }

    @SuppressWarnings("unchecked")
    private void recalculate()
    {
        if (source == null) { return; }
        int size = source.size();
        if (values == null)
        {
            values = new ArrayList(size);
        }
        values.clear();
        if (smoothed == null)
        {
            smoothed = new ArrayList(size);
        }
        smoothed.clear();
        // Index 0 has no previous day, so both series start at 0; this also means an empty source
        // still yields one entry in each list.
        values.add(0, 0.0f);
        smoothed.add(0, 0.0f);
        double sumvalue = 0;
        for (int i = 1; i < size; i++)
        {
            // bc and ld compare today's high and low with yesterday's close, hl compares today's
            // high with yesterday's low, and cd is yesterday's close-to-open distance.
            float bc = Math.abs(source.get(i).getHigh() - source.get(i - 1).getClose());
            float ld = Math.abs(source.get(i).getLow() - source.get(i - 1).getClose());
            float hl = Math.abs(source.get(i).getHigh() - source.get(i - 1).getLow());
            float cd = Math.abs(source.get(i - 1).getClose() - source.get(i - 1).getOpen());
            float dat;
            // 是否存在跳空
            if (bc > ld && bc > hl)
            {
                dat = bc + ld / 2;
            }
            else if (ld > bc && ld > hl)
            {
                dat = ld + bc / 2;
            }
            else
            {
                dat = hl;
            }
            // Example: bc = 10, ld = 4, hl = 6 and cd = 8 take the first branch, so dat = 10 + 4 /
            // 2 = 12, then 12 + 8 / 4 = 14. With primitive = 7 the increase is 7 × 0.016 / 14 × 10
            // = 0.08, which is added to the previous day's value.
            dat += cd / 4;
            // 计算一次增量
            float primitive = (source.get(i - 1).getClose() - source.get(i - 1).getOpen())
                    + ((float) (source.get(i).getClose() - source.get(i - 1).getClose()) + (source.get(i).getClose() - source
                    .get(i).getOpen()) / 2.0f);
            // 两个跳空幅度中的较大者
            float devalue = bc > ld ? bc : ld;
            // 计算增量
            float increase = dat == 0 ? devalue * 0.016f : primitive * 0.016f / dat * devalue;
            // 加上前一日的值增加一次增量得到最终结果
            values.add(i, values.get(i - 1) + increase);
            // --------移动平均
            // 六日移动平均
            if (i < 6)
            {
                // 不足六日平均
                sumvalue += values.get(i);
                // For i from 1 to 5 the sum holds values 1..i and is divided by i, so index 0 is
                // never counted.
                smoothed.add(i, (float) sumvalue / i);
            }
            else
            {
                // 六日平均
                sumvalue += values.get(i) - values.get(i - 6);
                // From i = 6 on, dropping values[i − 6] keeps a window of six. At i = 6 this drops
                // values[0], which is 0, leaving values 1..6.
                smoothed.add(i, (float) sumvalue / 6);
            }
        }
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
    /**
     * 指定索引的原始值
     * @param index 索引值
     * @return 原始值
     */
    public float valueAt(int index)
    {
        if (values == null) { return 0.0f; }
        return (index >= 0 && index < values.size()) ? values.get(index) : 0.0f;
    }
    /**
     * 指定索引上的移动平均值
     * @param index 索引值
     * @return 数据均值
     */
    public float smoothedAt(int index)
    {
        if (smoothed == null) { return 0.0f; }
        return (index >= 0 && index < smoothed.size()) ? smoothed.get(index) : 0.0f;
    }

    public float minOver(int start, int end)
    {
        // Returns 0 when there are no values; otherwise the bounds are passed to DataUtils
        // unchanged.
        return (values == null || values.size() <= 0) ? 0.0f : DataUtils.min(values, start, end).floatValue();
    }

    public float maxOver(int start, int end)
    {
        return (values == null || values.size() <= 0) ? 0.0f : DataUtils.max(values, start, end).floatValue();
    }

    /**
     * 移动平均的最小值
     * @param start 起始位置
     * @param end 结束位置
     * @return 给定入参范围的移动平均的最小值
     */
    public float smoothedMinOver(int start, int end)
    {
        return (smoothed == null || smoothed.size() <= 0) ? 0.0f : DataUtils.min(smoothed, start, end).floatValue();
    }

    /**
     * 移动平均的最大值
     * @param start 起始位置
     * @param end 结束位置
     * @return 给定入参范围的移动平均的最大值
     */
    public float smoothedMaxOver(int start, int end)
    {
        return (smoothed == null || smoothed.size() <= 0) ? 0.0f : DataUtils.max(smoothed, start, end).floatValue();
    }
}
