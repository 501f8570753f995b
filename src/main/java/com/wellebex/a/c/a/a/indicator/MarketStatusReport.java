/*
 * Request-only 5011 pull message. When NetworkConfig reports protocol type 64, the no-argument
 * constructor changes both sequence numbers to 9107.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;

/**
 * 拉取报文 5011
 */
public final class MarketStatusReport extends ResponseMessage
{
    /**
     * 构造拉取报文对象。
     */
    public MarketStatusReport()
    {
        super( 0x1393 );
        if( NetworkConfig.getInstance().getProtocolType() == 64 )
        {
            setSeqNo( 9107 );
            setSequence( 9107 );
        }
    }

    /**
     * @param buffer
     *            通讯层传递过来的报文数据。
     */
    public MarketStatusReport( byte[] buffer )
    {
        // Parses a reply buffer through ResponseMessage under the same 0x1393 code.
        super( buffer, 0x1393 );
    }
}
