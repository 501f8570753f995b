/*
 * Parses the trading time list response: a 16-byte header, a record size, a group count, then that
 * many TradeTimeGroup records placed recordSize bytes apart. The layout is checked before any
 * group is decoded.
 */
package com.wellebex.protocol.tradetime;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

final public class TradeTimeListPacket extends Packet {

    private QuoteMessageHeader quoteMessageHeader;
    private long recordSize;
    private int count;
    private List<TradeTimeGroup> groups;

    public TradeTimeListPacket(byte[] data) {
        this.quoteMessageHeader = new QuoteMessageHeader(data, (byte) 0);
        int offset = 16;
        this.recordSize = ByteCodec.readLong(data, offset);
        offset += 4;
        this.count = ByteCodec.readInt(data, offset);
        offset += 4;
        // For a nonzero count, the record size must be positive and fit in the remaining bytes:
        // with 100 bytes, 76 remain after byte 24, so a size of 80 fails. A count of zero skips
        // this check.
        if (this.count < 0 || (this.count > 0
                && (this.recordSize <= 0 || this.recordSize > data.length - offset))) {
            throw new IllegalArgumentException("Invalid trade time record layout");
        }
        this.groups = new ArrayList<>();
        for (int i = 0; i < this.count; i++) {
            TradeTimeGroup tradeTimeGroup = new TradeTimeGroup(data, offset);
            this.groups.add(tradeTimeGroup);
            // Steps by recordSize, not by the group's parsed length.
            offset += this.recordSize;
        }
    }

    public List<TradeTimeGroup> getGroups() {
        return groups;
    }

    @Override
    public QuoteMessageHeader getHeader() {
        return quoteMessageHeader;
    }
}
