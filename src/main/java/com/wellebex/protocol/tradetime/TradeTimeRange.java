/*
 * Reads one 4-byte trading time range as two shorts, open time then close time, starting at the
 * given offset.
 */
package com.wellebex.protocol.tradetime;

import com.wellebex.codec.bytes.ByteCodec;

final public class TradeTimeRange {
    private short openTime;
    private short closeTime;

    public TradeTimeRange(byte[] data, int offset) {
        openTime = ByteCodec.readShort(data, offset);
        offset += 2;
        closeTime = ByteCodec.readShort(data, offset);
    }

    public short getOpenTime() {
        return openTime;
    }

    public short getCloseTime() {
        return closeTime;
    }

    @Override
    public String toString() {
        return "HSTypeTime{" +
                "openTime=" + openTime +
                ", closeTime=" + closeTime +
                '}';
    }
}
