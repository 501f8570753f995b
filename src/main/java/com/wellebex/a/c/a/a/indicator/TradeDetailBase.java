/*
 * Shared base for replies parsed as BlockListResponse under code 0x21A (538). items starts as an
 * empty list, so getCount is 0 before any parse, and setBody replaces it with the reply's blocks
 * and then calls refresh. getCount and select are final, so subclasses can change only the parse.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.protocol.block.BlockItem;
import com.wellebex.market.protocol.block.BlockListResponse;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailBase extends BaseMarketData
{
    protected List<BlockItem > items   = new ArrayList< BlockItem >();

    protected BlockItem        current;

    protected DecimalFormat    format  = SecurityInfoTable.twoDecimalFormat;

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            packet = new BlockListResponse( buffer );
            items = ( ( BlockListResponse )packet ).getBlocks();
            refresh();
            return true;
        }
        catch( Exception e )
        {
            setName("成交明细报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    @Override
    public final void select( int index )
    {
        // List.get throws IndexOutOfBoundsException for an index outside 0..getCount()-1.
        current = items.get( index );
    }

    protected TradeDetailBase()
    {
        super( 0x21A, 0x21A );
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public TradeDetailBase( byte[] buffer )
    {
        super( buffer );
        setSeqNo( 0x21A );
        // setBody here dispatches to a subclass override when one exists.
        setBody( buffer );
    }

}
