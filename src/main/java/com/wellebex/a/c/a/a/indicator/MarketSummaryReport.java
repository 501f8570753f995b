/*
 * Request-only 5018 pull message. When NetworkConfig reports protocol type 64, the no-argument
 * constructor changes both sequence numbers to 9107.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;

/**
 * 拉取报文 5018
 */
public final class MarketSummaryReport extends ResponseMessage
{
    /**
     * 构造拉取报文对象。
     */
    public MarketSummaryReport()
    {
        super( 0x139A );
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
    public MarketSummaryReport( byte[] buffer )
    {
        // Parses a reply buffer through ResponseMessage under the same 0x139A code.
        super( buffer, 0x139A );
    }
}
