/*
 * Handles the custom field query (1039). The request carries a KeyListBlock of security
 * Identifiers (set by setItems) and field ID bytes (set by setData), and each setter also writes
 * its count into the message header. A reply parses into an EntryBlock, and locate or select picks
 * one RecordItem as the current entry. getField maps a field ID to its column through the block's
 * key index, then reads that column from the current entry. getCount returns 0, and getField and
 * getCurrent return null, until a reply is parsed and an entry is chosen.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.a.c.a.a.i.packet.EntryBlock;
import com.wellebex.a.c.a.a.i.packet.KeyListBlock;
import com.wellebex.a.c.a.a.i.packet.RecordItem;
import com.wellebex.protocol.Identifier;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 自定义字段查询报文 1039
 * <p>
 */
public final class FieldQueryReport extends BaseMarketData
{
    private EntryBlock      report;

    private RecordItem      entry;

    private KeyListBlock list;

    /**
     * 构造自定义字段查询拉取报文对象。
     */
    public FieldQueryReport()
    {
        super( 0x40F, 0x40F );
        list = new KeyListBlock();
        addItem( list );
    }

    @Override
    public int getCount()
    {
        return report == null ? 0 : report.size();
    }

    /**
     * 获取当前数据项的证券UUID信息。
     * 
     * @return 证券唯一ID
     * @see Identifier
     */
    public Identifier getCurrent()
    {
        return entry == null ? null : entry.getKey();
    }

    /**
     * 获取用户自定义字段的值。
     * 
     * @param field
     *            用户自定义字段ID。
     * 
     * @return 用户自定义字段的值，如果报文中不存在指定的字段ID时返回null。
     */
    public Object getField( byte field )
    {
        Object data = null;
        if( report != null && entry != null )
        {
            // The column position is looked up in the reply block by field ID and then read from
            // the current entry. A negative position means the reply lacks that field, and the
            // method returns null.
            int index = report.indexOfKey( field );
            if( index < 0 )
            {
                return null;
            }
            data = entry.getValue( index );
        }
        return data;
    }

    /**
     * 设置需要查询字段的证券UUID信息。
     * 
     * @param items
     *            需要查询字段的一组证券UUID信息。
     * 
     * @see Identifier
     */
    public void setItems( ArrayList< Identifier > items )
    {
        if( list == null || items == null )
            return;

        list.setKeys( items );
        // The key count is narrowed to short, so a count above 32767 would wrap.
        message.setCount( ( short )list.getKeyCount() );
    }

    /**
     * 将报文中证券UUID为<code>identifier</code>的数据项设置为当前数据项。
     * 
     * @param identifier
     *            证券UUID信息。
     * 
     * @return 操作结果， true：成功；false：指定的证券UUID在报文中不存在。
     */
    public boolean locate( Identifier identifier )
    {
        boolean success = false;

        if( report == null || identifier == null )
            return success;

        List<RecordItem > items = report.getEntries();
        for( RecordItem item : items )
        {
            // success is overwritten for every item, so it ends true only when the loop breaks on
            // a match. With no match, entry keeps whatever was current before.
            success = item.matchKey( identifier );
            if( success )
            {
                entry = item;
                break;
            }
        }

        return success;
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            packet = report = new EntryBlock( buffer );
            refresh();
            return true;
        }
        catch( Exception e )
        {
            ThrowableExtension.printStackTrace( e );
            return false;
        }
    }

    @Override
    public void select( int index )
    {
        // An index at or beyond the entry count matches no loop step and leaves entry unchanged,
        // so unlike List.get this never throws.
        if( report == null || index < 0 )
        {
            return;
        }

        for( int i = 0; i < report.getEntries().size(); ++i )
        {
            if( i == index )
            {
                entry = report.getEntries().get( i );
                break;
            }
        }
    }

    /**
     * 获取用户自定义字段的值。
     * 
     * @param field
     *            用户自定义字段ID。
     * 
     * @return 用户自定义字段的值，如果报文中不存在指定的字段ID时返回null。
     */
    public String getText( byte field )
    {
        Object value = getField( field );
        return value == null ? null : value.toString();
    }

    /**
     * 设置用户自定义字段查询的参数。
     * 
     * @param data
     *            查询参数。
     */
    public void setData( byte[] data )
    {
        if( list == null || data == null )
            return;

        list.setFlags( data );
        // The flag count is written into the header's option field, narrowed to short.
        message.setOption( ( short ) list.getFlagCount() );
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public FieldQueryReport( byte[] buffer )
    {
        super( buffer );
        setSeqNo( 0x40F );
        setBody( buffer );
    }
}
