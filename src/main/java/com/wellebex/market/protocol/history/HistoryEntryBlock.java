/*
 * Encodes a 12-byte history request: the Identifier given to setHeader, followed by the start
 * index as a little-endian 4-byte integer.
 */
package com.wellebex.market.protocol.history;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 * 历史数据请求实体类
 *
 */
public final class HistoryEntryBlock implements Encodable {
    private Identifier header;
    private int index;

    /**
     * 设置证券代码、市场信息等
     */
    public final void setHeader(Identifier header) {
        this.header = header;
    }

    /**
     * 设置数据的起始位置
     *
     * @param index 数据的起始位置
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final byte[] toBytes() {
        // 包体长度，此处是定长
        byte[] bytes = new byte[this.encodedLength()];
        System.arraycopy(header.toBytes(), 0, bytes, 0, header.encodedLength());
        int intPos = header.encodedLength();
        // The index is placed after the header's reported length, for example at bytes 8–11 for an
        // 8-byte header.
        System.arraycopy(ByteUtil.intToBytesLE(index), 0, bytes, intPos, 4);
        return bytes;
    }

    @Override
    public final int encodedLength() {
        return 2 + 6 + 4;
    }
}
