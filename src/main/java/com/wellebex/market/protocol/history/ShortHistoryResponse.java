/*
 * Parses a short history reply. The short at byte 16 sets how many records are read from byte 20,
 * and the short at byte 18 is kept in count. Records are 28 bytes under protocol type 64 with a
 * type-bit high byte of 0x11, 0x12 or 0x13, otherwise 24, with no length-based fallback.
 */
package com.wellebex.market.protocol.history;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析历史数据报文
 *
 */
public final class ShortHistoryResponse extends Packet {

    private List<TradeRecord> entries;

    public ShortHistoryResponse(byte[] bytes) {
        this(bytes, (byte) 0);
    }

    /**
     * 获取历史数据列表
     */
    public final List<TradeRecord> getEntries() {
        return entries;
    }

    private short count;

    private ShortHistoryResponse(byte[] bytes, byte p) {
        header = new QuoteMessageHeader(bytes, (byte) 0);
        data = bytes;
        short total = ByteUtil.readShortLE(bytes, 16);
        count = ByteUtil.readShortLE(bytes, 18);
        // 价格字段是否为8字节
        boolean with4Byte = false;
        entries = new ArrayList<TradeRecord>();
        if (NetworkConfig.getInstance().getProtocolType() == 64) {
            if (header != null) {
                int temp = header.getIdentifier().getTypeBits() & 0xFF00;
                if (temp == 0x1100 || temp == 0x1200 || temp == 0x1300) {
                    with4Byte = true;
                }
            }
        }
        // 单个历史记录的长度
        int RECORD_TOTAL_LENGTH = with4Byte ? 28 : 24;
        int offset = 20;
        long lastPrice = 0;
        // The loop runs on total, not count, so a zero or negative total yields an empty list.
        for (int i = 0; i < total; i++) {
            TradeRecord entry = new TradeRecord(bytes, offset, with4Byte);
            long tmp = entry.getClosePrice();
            // The subtraction runs previous minus current, so raw closes 100, 103, 101 become
            // -100, -3, 2. tmp keeps the raw value before it is overwritten.
            entry.setClosePrice(lastPrice - entry.getClosePrice());
            lastPrice = tmp;
            entries.add(entry);
            offset += RECORD_TOTAL_LENGTH;
        }
    }
}
