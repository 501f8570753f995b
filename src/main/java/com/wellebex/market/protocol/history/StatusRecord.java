/*
 * Encodes a 16-byte record. Bytes 0–7 hold four shorts, each -1 unless changed. Bytes 8–15 hold
 * the first 8 bytes of the payload Identifier's encoding.
 */
package com.wellebex.market.protocol.history;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 * StatusRecord
 *
 */
public final class StatusRecord implements Encodable {

    private short seqNo = -1;
    private short subSeq = -1;
    private short reserved = -1;
    private short status = -1;

    private Identifier payload;

    /**
     * 设置证券信息
     */
    public final void setPayload(Identifier payload) {
        this.payload = payload;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = new byte[16];

        System.arraycopy(ByteUtil.shortToBytes(seqNo), 0, bytes, 0, 2);
        System.arraycopy(ByteUtil.shortToBytes(subSeq), 0, bytes, 2, 2);
        System.arraycopy(ByteUtil.shortToBytes(reserved), 0, bytes, 4, 2);
        System.arraycopy(ByteUtil.shortToBytes(status), 0, bytes, 6, 2);
        // setPayload must have been called, and the payload must encode to at least 8 bytes.
        // Exactly 8 bytes are copied, whatever its encodedLength reports.
        System.arraycopy(payload.toBytes(), 0, bytes, 8, 8);
        return bytes;
    }

    @Override
    public final int encodedLength() {
        return 2 + 2 + 2 + 2 + 8;
    }
}
