/*
 * Request-only 5015 pull message; 0x1397 is that number in hex.
 */
package com.wellebex.a.c.a.a.indicator;

/**
 * 拉取报文 5015
 */
public final class IndexStatusReport extends ResponseMessage
{
    /**
     * 构造拉取报文对象。
     */
    public IndexStatusReport()
    {
        super( 0x1397 );
    }
}
