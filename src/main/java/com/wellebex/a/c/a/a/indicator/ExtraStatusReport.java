/*
 * Request-only 5016 pull message; 0x1398 is that number in hex.
 */
package com.wellebex.a.c.a.a.indicator;

/**
 * 拉取报文 5016
 */
public final class ExtraStatusReport extends ResponseMessage
{
    /**
     * 构造拉取报文对象。
     */
    public ExtraStatusReport()
    {
        super( 0x1398 );
    }
}
