/*
 * Handles the trade tick (1539) request and reply. update and setIndex fill the HistoryEntryBlock
 * request body, and a reply parses into a HistoryResponse whose entries replace the inherited
 * items.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.history.HistoryEntryBlock;
import com.wellebex.market.protocol.history.HistoryResponse;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * <p>
 * 成交明细报文 1539
 * <p>
 */
public final class TradeTick extends TradeDetailListReport
{
    protected HistoryEntryBlock buffer;

    public TradeTick()
    {
        super( 0x603, 0x603 );
        buffer = new HistoryEntryBlock();
        addItem( buffer );
    }

    @Override
    public final void update( Identifier identifier )
    {
        // As in TradeDetail.append, the sequence numbers become 5635 only under protocol type 64,
        // with a live message, when the type bits' high byte is 0x11, 0x12 or 0x13.
        buffer.setHeader( identifier );
        if( message != null && NetworkConfig.getInstance().getProtocolType() == 64 && //
                ( ( identifier.getTypeBits() & 0xFF00 ) == 0x1100 || //
                ( identifier.getTypeBits() & 0xFF00 ) == 0x1200 || ( identifier.getTypeBits() & 0xFF00 ) == 0x1300 ) )
        {
            setSeqNo( 5635 );
            setSequence( 5635 );
        }
    }

    @Override
    public boolean setBody( byte[] buffer )
    {
        try
        {
            // The parameter named buffer hides the request field here, and no refresh() runs after
            // parsing.
            packet = new HistoryResponse( buffer );
            items = ( ( HistoryResponse )packet ).getEntries();
            return true;
        }
        catch( Exception e )
        {
            setName( "成交明细报文解包失败！" );
            ThrowableExtension.printStackTrace( e );
            return false;
        }
    }

    public final void setIndex( int index )
    {
        buffer.setIndex( index );
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public TradeTick( byte[] buffer )
    {
        super( buffer );
        setSeqNo( 0x603 );
        setBody( buffer );
    }
}
