/*
 * Decodes one group of trading time ranges: an 8-byte Identifier, a 4-byte count, then that many
 * 4-byte TradeTimeRange entries.
 */
package com.wellebex.protocol.tradetime;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

final public class TradeTimeGroup {
    private Identifier header;
    private long count;
    private List<TradeTimeRange> items;

    public Identifier getHeader() {
        return header;
    }

    public List<TradeTimeRange> getItems() {
        return items;
    }

    public TradeTimeGroup(byte[] data, int offset) {
        this.header = new Identifier(data, offset);
        offset += 8;

        this.count = ByteCodec.readLong(data, offset);
        offset += 4;
        // The count must fit in the bytes left to the end of the whole buffer, at 4 bytes each:
        // with 40 bytes and the group at offset 0, 28 bytes remain, so at most 7 ranges pass.
        if (this.count < 0 || this.count > (data.length - offset) / 4) {
            throw new IllegalArgumentException("Invalid trade time range count");
        }

        this.items = new ArrayList<>();
        for (int i = 0; i < this.count; i++) {
            TradeTimeRange tradeTimeRange = new TradeTimeRange(data, offset);
            this.items.add(tradeTimeRange);
            // Each range is two shorts.
            offset += 4;
        }
    }
}
