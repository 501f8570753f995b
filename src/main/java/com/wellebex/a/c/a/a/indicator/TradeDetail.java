/*
 * Handles the trade detail (1555) request and reply. The request body is one ResettableKeyRecord
 * holding the security key, the download step and the sort flag. A reply parses into a QuoteBlock
 * whose TradeRecords fill items. select(int) picks the current record, which every per-record
 * getter then reads, so those getters throw until a reply is parsed and a record is selected.
 * select(Identifier) only records the identifier and leaves the current record as it is.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.a.c.a.a.i.packet.QuoteBlock;
import com.wellebex.a.c.a.a.i.packet.ResettableKeyRecord;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.history.TradeRecord;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 成交明细报文 1555
 * <p>
 */
public final class TradeDetail extends BaseMarketData implements ReportData
{
    private QuoteBlock         report;

    protected List<TradeRecord> items    = new ArrayList< TradeRecord>();

    protected TradeRecord      current;

    /**
     * The request record shares its name with setBody's parameter, which hides the field inside
     * setBody.
     */
    private ResettableKeyRecord buffer;

    /**
     * 构造成交明细拉取报文对象。
     */
    public TradeDetail()
    {
        super( 0x613, 0x613 );
        buffer = new ResettableKeyRecord();
        addItem( buffer );
    }

    /**
     * 获取成交明细的条数。
     * 
     * @return 成交明细的条数。
     */
    @Override
    public int getCount()
    {
        return items.size();
    }

    /**
     * 获取成交明细报文中当前数据项的序号。
     * 
     * @return 当前数据项的序号。
     */
    @Override
    public short getCode()
    {
        return current.getCode();
    }

    /**
     * 设置报文当前请求数据项代码。
     * 
     * @param identifier
     *            证券UUID。
     */
    public void append( Identifier identifier )
    {
        if( buffer == null )
            return;

        buffer.setKey( identifier );

        // The sequence numbers become 5650 only under protocol type 64, with a live message, when
        // the identifier's type bits have 0x11, 0x12 or 0x13 in the high byte. For example, 0x1234
        // & 0xFF00 is 0x1200 and switches, while 0x1400 does not. The identifier is dereferenced
        // here only when the first two tests pass.
        if( message != null && NetworkConfig.getInstance().getProtocolType() == 64 &&//
                ( ( identifier.getTypeBits() & 0xFF00 ) == 0x1100 || //
                ( identifier.getTypeBits() & 0xFF00 ) == 0x1200 || ( identifier.getTypeBits() & 0xFF00 ) == 0x1300 ) )
        {
            setSeqNo( 5650 );
            setSequence( 5650 );
        }
    }

    /**
     * 设置成交明细拉取报文的增量下载步幅。
     * 
     * @param step
     *            增量下载步幅。
     */
    public void setStep( short step )
    {
        if( buffer == null )
            return;

        buffer.setValueA( step );
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            // packet and report are assigned together. items is replaced only when the QuoteBlock
            // and its records are read without an exception.
            packet = report = new QuoteBlock( buffer );
            items = report.getRecords();
            return true;
        }
        catch( Exception e )
        {
            setName( "成交明细报文解包失败！" );
            ThrowableExtension.printStackTrace( e );
            return false;
        }
    }

    /**
     * 将报文中序号为<code>index</code>的数据项设置为当前数据项。
     * 
     * @param index
     *            数据项的序号。
     */
    @Override
    public void select( int index )
    {
        current = items.get( index );
    }

    /**
     * 设置当前的证券UUID信息。
     * 
     * @param identifier
     *            证券UUID信息。
     * 
     * @return 操作结果， true：成功；false：identifier为null。
     */
    @Override
    public boolean select( Identifier identifier )
    {
        boolean success = false;
        if( identifier != null )
        {
            setIdentifier( identifier );
            success = true;
        }
        return success;
    }

    @Override
    public float getPrice()
    {
        // Reads the record's time field divided by scale. getVolume, getTurnover and getProfit
        // likewise return the close, high and low fields, the last two divided by scale.
        return current.getTime() / scale;
    }

    @Override
    public long getVolume()
    {
        return current.getClosePrice();
    }

    /**
     * 获取当前数据项的成交金额。
     * 
     * @return 成交金额。
     */
    @Override
    public float getTurnover()
    {
        return current.getHighPrice() / scale;
    }

    @Override
    public float getProfit()
    {
        return current.getLowPrice() / scale;
    }

    /**
     * 设置成交明细拉取报文中的升序降序标志。
     * 
     * @param sort
     *            升序降序标志
     */
    public void setSortKey( short sort )
    {
        if( buffer == null )
            return;

        buffer.setValueB( sort );
    }

    /**
     * 清空成交明细拉取报文中设置的所有下载参数。
     */
    public void clear()
    {
        if( buffer == null )
            return;

        buffer.reset();
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public TradeDetail( byte[] buffer )
    {
        super( buffer );
        setSeqNo( 0x613 );
        setBody( buffer );
    }
}
