/*
 * Parses a multi-security reply. count and flags are shorts at bytes 16 and 18, followed by count
 * variable-length MarketDataPacket entries from byte 20. findItem then searches the parsed list by
 * identifier.
 */
package com.wellebex.market.protocol.position;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;
import com.wellebex.realtime.MarketDataPacket;

import java.util.ArrayList;

/**
 * 多支证券数据应答包解析类
 *
 */
public final class PositionResponse extends Packet {

    private ArrayList<MarketDataPacket> items;

    public PositionResponse(byte[] bytes) throws Exception {
        this(bytes, (byte) 0);
    }

    public final ArrayList<MarketDataPacket> getItems() {
        return items;
    }

    private short count, flags;

    private PositionResponse(byte[] bytes, byte p) throws Exception {
        header = new QuoteMessageHeader(bytes, (byte) 0);
        // count is signed. A negative value makes the ArrayList constructor throw
        // IllegalArgumentException, which propagates out of this constructor.
        count = ByteUtil.readShortLE(bytes, 16);
        flags = ByteUtil.readShortLE(bytes, 18);
        this.items = new ArrayList<MarketDataPacket>(count);
        int offset = 20;
        for (int i = 0; i < count; i++) {
            MarketDataPacket item = new MarketDataPacket(bytes, offset);
            // Entries have no fixed size, so the next offset depends on the parsed entry's
            // getTotalLength.
            offset += item.getTotalLength();
            items.add(item);
        }
    }

    /**
     * <p>
     * 在报文中查找证券信息
     * </p>
     *
     * <p>
     * 若未找到对应的证券信息则返回<code>null</code>
     * </p>
     *
     * @param identifier 有效的证券信息
     * @return 目标证券的数据
     */
    public final MarketDataPacket findItem(Identifier identifier) {
        // Scans in reply order and returns the first entry whose header the given identifier
        // matches. A null identifier, an empty list or no match gives null.
        MarketDataPacket pkt = null;
        if (identifier == null) {
            return null;
        }
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                MarketDataPacket temp = items.get(i);
                Identifier identifier2 = temp.getHeader();
                if (identifier.matches(identifier2)) {
                    pkt = temp;
                    break;
                }
            }
        }
        return pkt;
    }
}
