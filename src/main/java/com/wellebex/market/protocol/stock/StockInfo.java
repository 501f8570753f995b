/*
 * Decodes one security entry at a given offset, 38 bytes in all. The fields are a 6-byte code, an
 * 8-byte GBK name, an unsigned short market, an 8-byte high, three 4-byte values for low, open and
 * close, and an unsigned short status. The getters return the decoded fields unchanged.
 */
package com.wellebex.market.protocol.stock;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.codec.bytes.ByteCodec;

import java.io.UnsupportedEncodingException;

/**
 * 证券列表解析实体类
 *
 */
public final class StockInfo {

    private String code;
    private String name;
    private int market;
    private long high;
    private long low;
    private long open;
    private long close;
    private int status;

    public StockInfo(byte[] bytes, int offset) {
        // The code uses the platform default charset and the name uses GBK. Neither is trimmed, so
        // trailing zero bytes stay in the strings as NUL characters.
        code = new String(bytes, offset, 6);
        offset += 6;
        try {
            name = new String(bytes, offset, 8, "GBK");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }
        offset += 8;
        market = ByteCodec.readUnsignedShort(bytes, offset);
        offset += 2;
        // Relative to the start, market is at 14 and high takes 8 bytes at 16. Low, open and close
        // then take 4 bytes each at 24, 28 and 32, and status sits at 36.
        high = ByteCodec.readLongLong(bytes, offset);
        offset += 8;
        low = ByteCodec.readLong(bytes, offset);
        offset += 4;
        open = ByteCodec.readLong(bytes, offset);
        offset += 4;
        close = ByteCodec.readLong(bytes, offset);
        offset += 4;
        status = ByteCodec.readUnsignedShort(bytes, offset);
    }

    /**
     * @return the code
     */
    public final String getCode() {
        return code;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the market
     */
    public final int getMarket() {
        return market;
    }

    /**
     * @return the high
     */
    public final long getHigh() {
        return high;
    }

    /**
     * @return the low
     */
    public final long getLow() {
        return low;
    }

    /**
     * @return the open
     */
    public final long getOpen() {
        return open;
    }

    /**
     * @return the close
     */
    public final long getClose() {
        return close;
    }

    /**
     * @return the status
     */
    public final int getStatus() {
        return status;
    }

}
