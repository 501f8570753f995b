/*
 * Parses a report list: the entry count at byte 16, then that many ReportEntry blocks read one
 * after another, each moving the offset by its own size. findEntry returns the first entry whose
 * key matches.
 */
package com.wellebex.a.c.a.a.i.report;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;

/**
 * 条目列表响应包
 */
public final class ReportListResponse extends Packet
{
    /**
     * 合约数目
     */
    private short count;

    private ArrayList<ReportEntry> entries;

    public ReportListResponse(byte[] packet)
    {
        super(packet);
        if (packet == null) { return; }
        // The count is read at offset 16. Its two bytes plus two reserved bytes put the first
        // entry at offset 20, one byte earlier than in EntryListResponse.
        int offset = 12 + 4;
        // 数据项数目
        count = ByteCodec.readShort(packet, offset);
        // 分配数据项数组
        entries = new ArrayList(count);
        // 数据项列表
        offset += 2 + 2;// 跳过数目字段和保留字节
        for (int i = 0; i < count; i++)
        {
            ReportEntry entry = new ReportEntry(packet, offset);
            // A zero-size entry leaves the offset where it was.
            offset += entry.getSize();
            entries.add(entry);
        }
    }
    /**
     * 在响应包中查找数据项
     * @param key     数据项关键字
     * @return null表示未找到，否则返回数据项
     */
    public ReportEntry findEntry(Identifier key)
    {
        if (entries == null || key == null) { return null; }
        for (ReportEntry entry : entries)
        {
            if (entry.key != null && entry.key.matches(key)) { return entry; }
        }
        return null;
    }
}
