/*
 * Encodes a fixed 12-byte request: the Identifier's bytes first, then the offset and length shorts
 * right after them.
 */
package com.wellebex.market.protocol.block;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 * 板本信息请求报文
 *
 */
public final class BlockRequest implements Encodable {
    private Identifier header;
    private short offset;
    private short length;

    @Override
    public final byte[] toBytes() {
        // 包体长度，此处是定长
        byte[] bytes = new byte[12];
        System.arraycopy(header.toBytes(), 0, bytes, 0, header.encodedLength());
        // offset and length go directly after however many bytes the header reports. With an
        // 8-byte header they land at bytes 8–9 and 10–11, which fills the 12-byte buffer.
        int intPos = header.encodedLength();
        System.arraycopy(ByteUtil.shortToBytes(offset), 0, bytes, intPos, 2);
        System.arraycopy(ByteUtil.shortToBytes(length), 0, bytes, intPos + 2, 2);
        return bytes;
    }

    @Override
    public final int encodedLength() {
        return 2 + 6 + 2 + 2;
    }
}
