/*
 * Handles the leading indicator (1794) intraday series. A reply parses into a TickFile: its
 * summary becomes currentQuote and its OrderEntry records become points, where orderId is read as
 * a price multiplied by scale, volume as a running total and side as a direction code.
 * computeValues then fills zero prices and builds values, the running volume-weighted average at
 * each point. applyPush appends a point, or replaces the last one, from a MainPushReport and
 * rebuilds values. The getters read either the whole series or the point at the inherited
 * currentIndex, dividing prices by scale and volumes by getUnit().
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.impl.util.ParseUtil;
import com.wellebex.protocol.Identifier;
import com.wellebex.marketdata.file.OrderEntry;
import com.wellebex.marketdata.file.TickFile;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 领先指标拉取报文 1794
 * <p>
 */
public final class LeadingIndex extends TradingTimeReport
{
    private List<OrderEntry> points = new ArrayList< OrderEntry>();

    protected List<Float> values = new ArrayList< Float>();

    /**
     * 构造领先指标拉取报文对象。
     */
    public LeadingIndex()
    {
        super( 0x702, 0x702 );
        // When NetworkConfig reports protocol type 64, both sequence numbers become 5890 instead
        // of the 0x702 (1794) passed above.
        if( NetworkConfig.getInstance().getProtocolType() == 64 )
        {
            setSeqNo( 5890 );
            setSequence( 5890 );
        }
    }

    /**
     * 补齐价格为0的数据项，并计算每个数据项对应的累计均价。
     */
    private void computeValues()
    {
        // Example with scale 100, prices 1000, 0 and 1020, and running volumes 10, 30 and 30. Step
        // 0 adds 10 at 10.00, giving avg 10.00. Step 1 copies price 1000 into the zero slot and
        // adds 20, so sums is 300, vols is 30 and avg is 10.00. Step 2 adds 0 because the running
        // volume did not move, so avg stays 10.00.
        values = new ArrayList< Float>();
        long temps = 0;
        long vols = 0;
        float sums = 0;
        for( int index = 0; index < getCount(); ++index )
        {
            OrderEntry cItem = points.get( index );
            OrderEntry pItem = null;
            if( index != 0 )
            {
                pItem = points.get( index - 1 );
            }

            long vol = cItem.getVolume() - ( pItem == null ? 0 : pItem.getVolume() );
            long vtt = cItem.getVolume();
            float prc = cItem.getOrderId();
            if( prc == 0 )
            {
                // A zero price takes the previous point's price, which was already filled on the
                // prior step. For the first point it takes the high limit times scale. The filled
                // value is written back into points, so later getters see it.
                prc = index == 0 ? ( getHighLimit() * scale ) : points.get( index - 1 ).getOrderId();
                OrderEntry item = points.get( index );
                item.setOrderId( ( int )prc );
                points.set( index, item );
            }
            // When the running volume is 0 after the first point, temps keeps the previous step's
            // increment and counts it again, rather than using the difference, which would be
            // negative.
            if( vtt != 0 || pItem == null )
                temps = vol;
            vols += temps;
            sums += prc * temps / scale;
            float avg;
            // Before any volume has accrued, or when the average comes out as 0, the point's own
            // price divided by scale is used as the average.
            if( vols == 0 )
                avg = prc / scale;
            else
                avg = sums / vols;

            if( avg == 0 )
                avg = prc / scale;

            values.add( avg );
        }
    }

    @Override
    public int getCount()
    {
        return points == null ? 0 : points.size();
    }

    /**
     * 获取相邻数据项成交量差值的最大值，按单位换算。
     */
    @Override
    public float getHighPrice()
    {
        // The first point contributes its whole running volume, and each later point contributes
        // its increase over the previous one. The largest of these, starting from 0, is divided by
        // getUnit(). An empty list returns 0 without calling getUnit().
        float value = 0;
        int endIndex = getCount() - 1;
        if( points != null && points.size() > 0 )
        {
            int size = points.size();
            if( endIndex < 0 || endIndex >= points.size() )
                endIndex = points.size() - 1;
            for( int index = 0; index <= endIndex; ++index )
            {
                float vol = 0;
                OrderEntry cItem = points.get( index );
                OrderEntry pItem = null;
                if( index != 0 )
                {
                    pItem = points.get( index - 1 );
                }

                if( cItem instanceof OrderEntry )
                    vol = pItem == null ? cItem.getVolume() : cItem.getVolume() - pItem.getVolume();

                if( value < vol )
                    value = vol;
            }
            value = value / getUnit();
        }
        return value;
    }

    /**
     * 获取价格的最大值，不低于 getLowLimit() 的值。
     */
    @Override
    public float getLowPrice()
    {
        // Takes the highest orderId, raises it to the low limit times scale when that is larger,
        // and divides by scale. For example, orderIds 980 and 1010 with scale 100 and
        // getLowLimit() 10.5 give 10.5.
        float valu = 0;
        if( points == null )
            return 0;
        for( int indx = 0; indx < getCount(); ++indx )
        {
            float temp = points.get( indx ).getOrderId();
            if( indx == 0 )
                valu = temp;
            else if( temp > valu )
                valu = temp;
        }
        float mney = getLowLimit() * scale;
        if( mney > valu )
            valu = mney;
        return valu / scale;
    }

    @Override
    public float getAvgPrice2()
    {
        // Works like getLowPrice in reverse: it takes the lowest orderId, lowers it to
        // getAvgPrice() times scale when that is smaller, and divides by scale. An empty list
        // compares the average against 0, so it returns at most 0.
        float valu = 0;
        if( points == null )
            return 0;
        for( int indx = 0; indx < getCount(); ++indx )
        {
            float temp = points.get( indx ).getOrderId();
            if( indx == 0 )
                valu = temp;
            else if( temp < valu )
                valu = temp;
        }
        float mney = getAvgPrice() * scale;
        if( mney < valu )
            valu = mney;
        return valu / scale;
    }

    /**
     * 获取当前数据项的累计均价
     */
    @Override
    public float getPrevClose()
    {
        float close = 0;

        // currentIndex is the inherited selection; when it is outside the range of values, the
        // result is 0.
        if( values != null && values.size() > 0 && currentIndex >= 0 && currentIndex < values.size() )
        {
            close = values.get( currentIndex );
        }
        return close;
    }

    @Override
    public long getTotalVolume5()
    {
        // Returns the current point's volume increase from getTotalAmount2(), divided by
        // getUnit().
        return getTotalAmount2() / getUnit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyPush( MainPushReport report )
    {
        // The push's total count is compared with the last index. A smaller count is ignored, an
        // equal count replaces the last point, and any larger count appends a single point. With 5
        // points (last index 4), count 3 is dropped, count 4 replaces point 4, and count 5 makes 6
        // points.
        if( points == null )
        {
            return;
        }

        if( ( getCount() - 1 ) > report.getTotalCount() )
            return;

        if( ( getCount() - 1 ) == report.getTotalCount() )
        {
            points.remove( getCount() - 1 );
        }

        if( points != null )
        {
            OrderEntry item = new OrderEntry();
            // The push's pre-close goes into orderId at the same scale as parsed prices, and its
            // step, min and max units go into side, type and status.
            item.setOrderId( ( int )( report.getPreClose() * scale ) );
            item.setVolume( report.getVolume() );
            item.setSide( report.getStepUnit() );
            item.setType( report.getMinUnit() );
            item.setStatus( report.getMaxUnit() );
            points.add( item );

            computeValues();
        }
    }

    /**
     * 将<code>identifier</code>设置为当前的证券UUID信息。
     * 
     * @param identifier
     *            证券UUID信息。
     * 
     * @return 操作结果，true：成功；false：identifier为null
     * @see Identifier
     */
    @Override
    public boolean load( Identifier identifier )
    {
        boolean success = false;
        if( identifier != null )
        {
            // Stores the identifier, loads the price levels for its type bits and picks its number
            // format, all before setIdentifier. A null identifier changes nothing.
            currentInfo = identifier;
            loadPriceLevels( identifier.getTypeBits() );
            format = SecurityInfoTable.formatFor( identifier );
            setIdentifier( identifier );
            success = true;
        }
        return success;
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            // points must be assigned before computeValues, which walks through it. If the
            // TickFile constructor throws, points, values and currentQuote keep their earlier
            // contents.
            packet = new TickFile( buffer );
            refresh();
            currentQuote = ( ( TickFile )packet ).getSummary();
            points = ( ( TickFile )packet ).getRecords();
            computeValues();
            return true;
        }
        catch( Exception e )
        {
            setName( "领先指数分时报文解包失败！" );
            ThrowableExtension.printStackTrace( e );
            return false;
        }
    }

    /**
     * 获取领先指标的方向
     * 
     * @return 领先指标的方向
     */
    public short getCurrentCode()
    {
        short code = 0;
        if( points != null && points.size() > 0 )
        {
            if( currentIndex >= 0 && currentIndex < points.size() && points.get( currentIndex ) instanceof OrderEntry )
                code = points.get( currentIndex ).getSide();
        }
        return code;
    }

    /**
     * 获取领先指标方向的最大值
     * 
     * @return 领先指标方向的最大值
     */
    public short getMaxCode()
    {
        // The code starts from 0, so when every code is negative the result is 0. The end index
        // always resolves to the last point.
        int endIndex = getCount() - 1;
        short code = 0;
        if( points != null && points.size() > 0 )
        {
            int size = points.size();
            if( endIndex < 0 || endIndex >= points.size() )
                endIndex = points.size() - 1;
            for( int index = 0; index <= endIndex; ++index )
            {
                short code1 = points.get( index ).getSide();
                if( code1 > code )
                    code = code1;
            }
        }
        return code;
    }

    @Override
    public float getRatio()
    {
        // Returns the current point's price divided by scale, or 0 when the index is out of range;
        // isIndexQuote formats this value.
        float ratio = 0;
        if( points != null && points.size() > 0 )
        {
            if( currentIndex >= 0 && currentIndex < points.size() && points.get( currentIndex ) instanceof OrderEntry )
                ratio = points.get( currentIndex ).getOrderId() / scale;
        }
        return ratio;
    }

    @Override
    public String isIndexQuote()
    {
        // Shows "--" when ParseUtil.isAllZero reports the high limit, ratio, last price and bid
        // ratio as zero. Otherwise it shows the ratio in the number format chosen by load.
        return ParseUtil.isAllZero( getHighLimit(), getRatio(), getLastPrice(), getBidRatio() ) ? "--" : format.format( getRatio() );
    }

    @Override
    public long getTotalAmount2()
    {
        long vol = 0;
        if( points != null && points.size() > 0 )
        {
            if( currentIndex >= 0 && currentIndex < points.size() && points.get( currentIndex ) instanceof OrderEntry )
            {
                // The first point's increase is its whole running volume; each later point
                // subtracts the previous total.
                if( currentIndex == 0 )
                    vol = points.get( currentIndex ).getVolume();
                else
                    vol = points.get( currentIndex ).getVolume() - points.get( currentIndex - 1 ).getVolume();
            }
        }
        return vol;
    }

    /**
     * 获取领先指标方向的最小值
     * 
     * @return 领先指标方向的最小值
     */
    public short getMinCode()
    {
        int endIndex = getCount() - 1;
        short code = 0;
        if( points != null && points.size() > 0 )
        {
            int size = points.size();
            if( endIndex < 0 || endIndex >= points.size() )
                endIndex = points.size() - 1;
            for( int index = 0; index <= endIndex; ++index )
            {
                OrderEntry cItem = points.get( index );
                // Unlike getMaxCode, this seeds from the first point, so negative codes come
                // through. An empty list gives 0.
                if( index == 0 )
                {
                    code = cItem.getSide();
                }
                else
                {
                    code = cItem.getSide() < code ? cItem.getSide() : code;
                }
            }
        }
        return code;
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public LeadingIndex( byte[] buffer )
    {
        super( buffer );
        setSeqNo( 0x702 );
        setBody( buffer );
    }
}
