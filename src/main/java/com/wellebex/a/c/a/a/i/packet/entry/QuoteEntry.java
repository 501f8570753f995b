/*
 * Reads one entry: an 8-byte identifier key, a record count and two reserved bytes, then that many
 * 20-byte OhlcRecords. size is the number of bytes consumed, which the list parser adds to its
 * offset.
 */
package com.wellebex.a.c.a.a.i.packet.entry;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据项
 */
public final class QuoteEntry
{
    /**
     * 数据项关键字
     */
    public Identifier key;

    /**
     * 记录数
     */
    public short recordCount;

    /**
     * 数据项
     */
    public List<OhlcRecord> records;

    /**
     * 数据项大小
     */
    private int size = 0;

    public QuoteEntry(byte[] packet, int offset)
    {
        // With an offset past the end, key and records stay null and size stays 0.
        if (packet == null || offset >= packet.length) { return; }
        // 关键字
        key = new Identifier(packet, offset);
        offset += 8;
        // 记录数
        recordCount = ByteCodec.readShort(packet, offset);
        offset += 2 + 2;// 加上保留字段
        // The header is 12 bytes, so 3 records give 12 + 60 = 72.
        size = 8 + 4;
        records = new ArrayList(recordCount);
        for (int i = 0; i < recordCount; i++)
        {
            OhlcRecord rec = new OhlcRecord(packet, offset);
            size += 20;
            offset += 20;
            records.add(rec);
        }
    }

    public int getSize()
    {
        return size;
    }
}
