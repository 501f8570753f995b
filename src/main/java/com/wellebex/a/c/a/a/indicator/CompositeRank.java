/*
 * Wraps the 5003 composite ranking request and its reply. The no-argument constructor builds a
 * request that carries one IntShortsField, while setBody turns a reply buffer into a
 * ProductListPacket whose product list backs getCount, getItems and select. select must follow a
 * successful setBody, because it indexes that list and then takes the number format and scale for
 * the chosen product's header from SecurityInfoTable.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.product.IntShortsField;
import com.wellebex.protocol.product.ProductInfo;
import com.wellebex.protocol.product.ProductListPacket;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <p>
 * 综合排名拉取报文 5003
 * <p>
 */
public final class CompositeRank extends BaseMarketData
{
    private List<ProductInfo > items;

    private ProductInfo        current;

    private Identifier header;

    private DecimalFormat      format = SecurityInfoTable.twoDecimalFormat;

    private IntShortsField       model;

    /**
     * 构造综合排名拉取报文对象。
     */
    public CompositeRank()
    {
        // 0x138B is 5003, the number in the class comment, and it is passed for both codes.
        super( 0x138B, 0x138B );
        model = new IntShortsField();
        addItem( model );
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            packet = new ProductListPacket( buffer );
            items = ( ( ProductListPacket )packet ).getProducts();
            refresh();
            return true;
        }
        catch( Exception e )
        {
            setName("综合排名报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    @Override
    public void select( int index )
    {
        // Throws when setBody has not succeeded (items is still null) or when index is outside
        // 0..getCount()-1. The format and scale below keep their previous values when the header
        // or its table entry is missing.
        current = items.get( index );
        header = current.getHeader();
        if( header != null )
            format = SecurityInfoTable.formatFor( header );
        if( header != null && SecurityInfoTable.getInstance() != null && SecurityInfoTable.getInstance().getInfo( header.getTypeBits() ) != null )
        {
            scale = SecurityInfoTable.getInstance().getInfo( header.getTypeBits() ).level;
        }
    }

    /**
     * @return 每页的数据。
     */
    @Override
    public Object getItems()
    {
        return items;
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public CompositeRank( byte[] buffer )
    {
        super( buffer );
        setBody( buffer );
    }
}
