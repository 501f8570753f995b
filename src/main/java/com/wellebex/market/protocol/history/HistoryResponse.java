/*
 * Parses a history reply into TradeRecord entries. It reads a signed count at byte 16, chooses a
 * 24- or 28-byte record size, then walks the records from byte 20. Each entry's close price is
 * then rewritten as the change from the previous record's raw close.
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
public final class HistoryResponse extends Packet {

    private List<TradeRecord> entries;

    public HistoryResponse(byte[] bytes) {
        this(bytes, (byte) 0);
    }

    private int count;

    /**
     * 获取历史数据列表
     */
    public final List<TradeRecord> getEntries() {
        return entries;
    }

    @Override
    public final byte[] getData() {
        return data;
    }

    private HistoryResponse(byte[] bytes, byte p) {
        header = new QuoteMessageHeader(bytes, (byte) 0);
        data = bytes;
        count = ByteUtil.readShortLE(bytes, 16);

        // 价格字段是否为8字节
        boolean with4Byte = false;
        // 28-byte records are chosen only under protocol type 64. The high byte of the
        // identifier's type bits must be 0x11, 0x12 or 0x13, or be 0 with the space after the
        // 20-byte prefix holding exactly count 28-byte records. For example, 160 bytes with count
        // 5 gives (160-20)/28 = 5.
        if (NetworkConfig.getInstance().getProtocolType() == 64) {
            if (header != null) {
                int temp = header.getIdentifier().getTypeBits() & 0xFF00;
                if (temp == 0x1100 || temp == 0x1200 || temp == 0x1300 || (temp == 0x0000 && ((bytes.length - 20) / 28 == count))) {
                    with4Byte = true;
                }
            }
        }
        entries = new ArrayList<TradeRecord>(count);
        // 单个历史记录的长度
        int RECORD_TOTAL_LENGTH = with4Byte ? 28 : 24;
        int offset = 20;
        // lastPrice holds the previous raw close, saved in tmp before the overwrite. Raw closes
        // 100, 103, 101 become 100, 3, -2, with the first compared against 0.
        long lastPrice = 0;
        for (int i = 0; i < count; i++) {
            TradeRecord entry = new TradeRecord(bytes, offset, with4Byte);
            offset += RECORD_TOTAL_LENGTH;
            long tmp = entry.getClosePrice();
            entry.setClosePrice(entry.getClosePrice() - lastPrice);
            lastPrice = tmp;
            entries.add(entry);
        }
    }
}
