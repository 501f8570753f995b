/*
 * Builds the candlestick (1043) request with compression enabled. Its reply parses into an
 * AtpStockDayList that replaces the inherited bars, and then zero prices are filled, period bars
 * rebuilt and indicators recomputed, in that order.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.stockday.AtpStockDayList;
import com.wellebex.stockday.StockDayList;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * <p>
 * K线拉取报文 1043
 * <p>
 */
public final class KLine extends KlineSeries
{
    /**
     * 构造K线拉取报文对象。
     */
    public KLine()
    {
        super(0x413, 0x413);
        enableCompression();
    }

    @Override
    public boolean parseBytes(byte[] buffer, boolean unzip)
    {
        try {
            packet = new AtpStockDayList(buffer);
            refresh();
            // bars is assigned before the three steps below, so they run after it holds the newly
            // parsed list. Any exception along the way makes the method return false.
            bars = ((StockDayList) packet).getItems();
            fillZeroPrices();
            rebuildPeriodBars();
            recomputeIndicators();
            return true;
        } catch (Exception e) {
            setName( "K线报文解包失败！" );
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    @Override
    protected StockDayList parseRawData( byte[] buffer ) throws Exception
    {
        return new AtpStockDayList(buffer);
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public KLine(byte[] buffer)
    {
        super(buffer, 0x413, true);
    }
}
