/*
 * Builds a multi-security request. A 16-byte little-endian header holds message id, record count,
 * status, version, account number and group id. Each Identifier in the items list follows, laid
 * end to end.
 */
package com.wellebex.market.protocol.position;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;

/**
 * 多支证券数据请求包
 *
 */
public final class PositionRequest implements Encodable {

    private int accountNo;
    private short status;

    private byte version;
    private short messageId, groupId, recordCount;

    ArrayList<Identifier> items = null;

    @Override
    public final byte[] toBytes() {
        // Bytes 7, 14 and 15 are never written and stay zero.
        byte[] bytes = new byte[encodedLength()];
        // 小端序：2+2+2+1+1（保留）
        bytes[0] = (byte) (messageId & 0xff);
        bytes[1] = (byte) (messageId >> 8 & 0xff);
        bytes[2] = (byte) (recordCount & 0xff);
        bytes[3] = (byte) (recordCount >> 8 & 0xff);
        bytes[4] = (byte) (status & 0xff);
        bytes[5] = (byte) (status >> 8 & 0xff);
        bytes[6] = version;
        // The account number takes bytes 8–11, little-endian, and the group id takes bytes 12–13.
        System.arraycopy(ByteUtil.intToBytesLE(accountNo), 0, bytes, 8, 4); // 4
        bytes[12] = (byte) (groupId & 0xff);
        bytes[13] = (byte) (groupId >> 8 & 0xff); // 2
        // Item encoding starts at byte 16 and advances by each identifier's own encodedLength, so
        // the items fit the buffer that encodedLength sized.
        if (items != null) {
            int offset = 16;
            for (int i = 0; i < items.size(); i++) {
                Identifier identifier = items.get(i);
                System.arraycopy(identifier.toBytes(), 0, bytes, offset, identifier.encodedLength());
                offset += identifier.encodedLength();
            }
        }
        return bytes;
    }

    @Override
    public final int encodedLength() {
        // With no list the size stays 24, and bytes 14–23 remain zero. With a list it is 16 plus
        // each item's length, for example 16 + 3×8 = 40 for three 8-byte identifiers. An empty
        // list gives 16.
        int total = 24;
        if (items != null) {
            // 2+2+2+1+1（保留）+4+2+2（保留）
            total = 16;
            for (int i = 0; i < items.size(); i++) {
                Identifier ident = items.get(i);
                total += ident.encodedLength();
            }
        }
        return total;
    }
}
