/*
 * Decodes one 16-byte block entry from a caller-supplied offset: two 4-byte integers followed by
 * an 8-byte value.
 */
package com.wellebex.market.protocol.block;

import com.wellebex.codec.bytes.ByteCodec;

/**
 * 板本信息报文的板本实体类
 *
 */
public final class BlockItem {
    /**
     * 开始时间
     */
    long beginDate;
    /**
     * 结束时间
     */
    long endDate;
    /**
     * 板本编号
     */
    long stamp;

    public BlockItem() {
    }

    /**
     * Reads beginDate, endDate and stamp in that order. The 4+4+8 layout must match the 16-byte
     * stride the list parser uses.
     */
    public BlockItem(byte[] bytes, int offset) {
        beginDate = ByteCodec.readInt(bytes, offset);
        offset += 4;
        endDate = ByteCodec.readInt(bytes, offset);
        offset += 4;
        stamp = ByteCodec.readLongLong(bytes, offset);
    }
}
