/*
 * Handles the dynamic auction (538) request and reply. The request body holds one BlockRequest,
 * and the reply is parsed as a BlockListResponse whose blocks fill the items list that
 * TradeDetailBase indexes.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.market.protocol.block.BlockListResponse;
import com.wellebex.market.protocol.block.BlockRequest;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 动态竞价报文 538
 */
public final class DynamicAuction extends TradeDetailBase
{
    private BlockRequest auction;

    /**
     * 构造动态竞价拉取报文对象。
     */
    public DynamicAuction()
    {
        auction = new BlockRequest();
        addItem(auction);
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            // Replaces the base parse, and does not call refresh() after it.
            packet = new BlockListResponse( buffer );
            items = ( ( BlockListResponse )packet ).getBlocks();
            return true;
        }
        catch( Exception e )
        {
            setName("动态竞价报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public DynamicAuction( byte[] buffer )
    {
        // TradeDetailBase(byte[]) already runs setBody, which dispatches to the override above,
        // before the two lines below run.
        super( buffer );
        setSeqNo( 0x21A );
        setBody( buffer );
    }
}
