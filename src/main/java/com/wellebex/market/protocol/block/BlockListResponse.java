/*
 * Parses a block list reply. It reads the header from the start of the buffer, an unsigned record
 * count at byte 16, and 16-byte BlockItem records from byte 20. The records go into the list that
 * getBlocks returns.
 */
package com.wellebex.market.protocol.block;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * 板本信息报文解析
 *
 */
public final class BlockListResponse extends Packet {

    private List<BlockItem> blocks;
    int count;

    /**
     * 获取板本信息列表
     */
    public final List<BlockItem> getBlocks() {
        return blocks;
    }

    public BlockListResponse(byte[] bytes) {
        this(bytes, (byte) 0);
    }

    @Override
    public final byte[] getData() {
        return data;
    }

    private BlockListResponse(byte[] bytes, byte p) {
        header = new QuoteMessageHeader(bytes, (byte) 0);
        data = bytes;
        count = ByteUtil.readUnsignedShortLE(bytes, 16);
        // The count is capped at the number of whole 16-byte records that fit after the 20-byte
        // prefix, so the loop stays inside the buffer. For example, a 100-byte buffer holds
        // (100-20)/16 = 5 records, so a count of 7 becomes 5.
        int temp = (bytes.length - 20) / 16;
        if (count > temp) {
            count = temp;
        }
        this.blocks = new ArrayList<BlockItem>(count);
        int offset = 20;
        for (int i = 0; i < count; i++) {
            BlockItem block = new BlockItem(bytes, offset);
            offset += 16;
            blocks.add(block);
        }
    }
}
