/*
 * Parses a response whose entry count is read at byte 16, then reads that many QuoteEntry blocks
 * one after another, each moving the offset by its own size. findEntry returns the first entry
 * whose key matches the given identifier.
 */
package com.wellebex.a.c.a.a.i.packet.entry;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;

/**
 * 条目列表响应包
 */
public final class EntryListResponse extends Packet
{
    /**
     * 合约数目
     */
    private short count;

    private ArrayList<QuoteEntry> entries;

    public EntryListResponse(byte[] packet)
    {
        super(packet);
        if (packet == null) { return; }
        // The count is read at offset 16. Its two bytes plus three reserved bytes put the first
        // entry at offset 21.
        int offset = 12 + 4;
        // 数据项数目
        count = ByteCodec.readShort(packet, offset);
        // 分配数据项数组
        entries = new ArrayList(count);
        // 数据项列表
        offset += 2 + 3;// 跳过数目字段和保留字节
        for (int i = 0; i < count; i++)
        {
            QuoteEntry entry = new QuoteEntry(packet, offset);
            // An entry that could not be read has size 0, so the offset stays put and the
            // following entries read from the same place.
            offset += entry.getSize();
            entries.add(entry);
        }
    }
    /**
     * 在响应包中查找数据项
     * @param key     数据项关键字
     * @return null表示未找到，否则返回数据项
     */
    public QuoteEntry findEntry(Identifier key)
    {
        if (entries == null || key == null) { return null; }
        for (QuoteEntry entry : entries)
        {
            // Entries without a key are skipped.
            if (entry.key != null && entry.key.matches(key)) { return entry; }
        }
        return null;
    }

    public short getCount()
    {
        return count;
    }
}
