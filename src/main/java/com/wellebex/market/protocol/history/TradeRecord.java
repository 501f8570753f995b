/*
 * Decodes one history record from a byte offset: code, flag and market bytes, time, a price stored
 * as both lastPrice and closePrice, then high, low and amount. The with4Byte flag switches the
 * price field between 8 and 4 bytes. That gives the 28- or 24-byte records the response parsers
 * step over.
 */
package com.wellebex.market.protocol.history;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

/**
 * 历史记录
 *
 */
public final class TradeRecord {
    private short code;
    private byte flag;
    private byte market;
    private long time, lastPrice, closePrice, highPrice, lowPrice, amount;

    /**
     * @return the code
     */
    public final short getCode() {
        return code;
    }

    /**
     * @param closePrice the closePrice to set
     */
    public final void setClosePrice(long closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * @return the time
     */
    public final long getTime() {
        return time;
    }

    /**
     * @return the closePrice
     */
    public final long getClosePrice() {
        return closePrice;
    }

    /**
     * @return the highPrice
     */
    public final long getHighPrice() {
        return highPrice;
    }

    /**
     * @return the lowPrice
     */
    public final long getLowPrice() {
        return lowPrice;
    }

    /**
     * 根据字节创建实例
     * 
     * @param bytes 字节内容
     * @param offset 起点偏移量
     * @param with4Byte 是否以8字节读取最近成交价
     */
    public TradeRecord(byte[] bytes, int offset, boolean with4Byte) {
        code = ByteUtil.readShortLE(bytes, offset);
        offset += 2;
        flag = bytes[offset];
        offset += 1;
        market = bytes[offset];
        offset += 1;
        // 时间
        time = ByteUtil.readIntLE(bytes, offset);
        offset += 4;
        // 价格
        if (with4Byte) {
            lastPrice = ByteCodec.readLongLong(bytes, offset);
            offset += 8;
        } else {
            lastPrice = ByteUtil.readIntLE(bytes, offset);
            offset += 4;
        }
        // closePrice starts as a copy of the raw price, so rewriting it later leaves lastPrice
        // intact.
        closePrice = lastPrice;
        highPrice = ByteUtil.readIntLE(bytes, offset);
        offset += 4;
        lowPrice = ByteUtil.readIntLE(bytes, offset);
        offset += 4;

        // The flag byte read from the record is replaced with 1 whenever time is greater than
        // lowPrice.
        if (time > lowPrice) {
            flag = 1;
        }
        amount = ByteUtil.readIntLE(bytes, offset);
    }
}
