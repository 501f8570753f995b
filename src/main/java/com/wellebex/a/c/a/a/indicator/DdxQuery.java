/*
 * Builds the 5008 DDX query request from an Identifier and reads the reply as a RecordGroupBlock,
 * whose entries are looked up by that same Identifier. Call setData before sending. After setBody
 * succeeds, getValue, getThreeDayValue and getTenDayValue each return one field of the matching
 * entry, or 0 when the identifier, the parsed reply or the entry is missing.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.a.c.a.a.i.packet.PriceEntry;
import com.wellebex.a.c.a.a.i.packet.RecordGroupBlock;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * <p>
 * DDX查询拉取报文 5008
 * <p>
 */
public final class DdxQuery extends BaseMarketData
{
    private RecordGroupBlock report;

    public DdxQuery()
    {
        super( 0x1390, 0x1390 );
    }

    /**
     * 根据DDX参数序号获取DDX具体的统计数值
     * 
     * @return 具体的统计数值
     * @see Identifier
     */
    public float getValue( Identifier identifier )
    {
        float price = 0;
        if( identifier != null && report != null )
        {
            // Returns the entry's price field. A missing entry leaves the result at 0, so a
            // missing entry cannot be told apart from a real zero value.
            PriceEntry entry = report.findEntry( identifier );
            if( entry != null )
            {
                price = entry.getPrice();
            }
        }
        return price;
    }

    /**
     * The three-day figure (the entry's low field), 0 when missing as in getValue.
     */
    public float getThreeDayValue( Identifier identifier )
    {
        PriceEntry entry = identifier != null && report != null ? report.findEntry( identifier ) : null;
        return entry == null ? 0 : entry.getLow();
    }

    /**
     * The ten-day figure (the entry's high field), 0 when missing as in getValue.
     */
    public float getTenDayValue( Identifier identifier )
    {
        PriceEntry entry = identifier != null && report != null ? report.findEntry( identifier ) : null;
        return entry == null ? 0 : entry.getHigh();
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            // The block is kept both as the generic packet and as report, which the getters
            // search; if the constructor throws, neither is replaced.
            packet = report = new RecordGroupBlock( buffer );
            refresh();
            return true;
        }
        catch( Exception e )
        {
            setName( "DDX查询数据报文解包失败！" );
            ThrowableExtension.printStackTrace( e );
            return false;
        }
    }

    /**
     * 设置DDX查询的参数信息
     * 
     * @param identifier
     *            DDX的参数信息
     * @see Identifier
     */
    public void setData( Identifier identifier )
    {
        if( identifier == null )
        {
            return;
        }
        // The identifier is appended to the request body, so it must also implement Encodable or
        // the cast throws ClassCastException; it is then passed to applyIdentifier.
        addItem( ( Encodable )identifier );
        applyIdentifier( identifier );
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public DdxQuery( byte[] buffer )
    {
        super( buffer );
        setSeqNo( 0x1390 );
        setBody( buffer );
    }
}
