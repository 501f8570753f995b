/*
 * Parses a security list reply. The header is at byte 0, and the record total and per-record size
 * are unsigned shorts at bytes 28 and 30. Then total StockInfo records are read from byte 32.
 */
package com.wellebex.market.protocol.stock;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * 证券列表解析类
 *
 */
public final class StockListResponse extends Packet {

    private List<StockInfo> stocks;
    private int total, recordSize;

    public StockListResponse(byte[] bytes) {
        this(bytes, (byte) 0);
    }

    public final List<StockInfo> getStocks() {
        return stocks;
    }

    private StockListResponse(byte[] bytes, byte p) {
        header = new QuoteMessageHeader(bytes, (byte) 0);
        new Identifier(bytes, 16);
        total += ByteCodec.readUnsignedShort(bytes, 28);

        recordSize += ByteCodec.readUnsignedShort(bytes, 30);

        stocks = new ArrayList<StockInfo>();
        int offset = 32;
        // The stride is the recordSize read from the reply, not StockInfo's 38-byte layout, so
        // larger records skip their extra bytes. For example, total 3 with size 40 reads at 32, 72
        // and 112.
        for (int i = 0; i < total; i++) {
            stocks.add(new StockInfo(bytes, offset));
            offset += recordSize;
        }
    }
}
