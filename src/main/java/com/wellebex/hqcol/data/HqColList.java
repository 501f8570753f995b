/*
 * Decodes a quote data response. After a 16-byte quote header come a column count, eight 8-byte
 * HqColDef column definitions and a row count, and then the rows. Each row is an HqColRow whose
 * length depends on the column widths. The received bytes are kept for getData, and the rows are
 * exposed as a list.
 */
package com.wellebex.hqcol.data;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.market.protocol.Packet;
import com.wellebex.protocol.QuoteMessageHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: 行情数据列表</p>
 * <p>Description:</p>
 */

public final class HqColList extends Packet {
    /** HQCOL layout and data */
    private List<HqColRow> rows; //数据
    private byte[] rawBytes; //数据(二进制)
    private int hqcolCount = 0; //数据项个数
    private HqColDef[] columns = new HqColDef[8]; //布局
    private short rowCount = 0; //数据条目

    public HqColList(byte[] buffer) {
        int loc = 0;
        // The buffer is kept by reference, not copied.
        rawBytes = buffer;
        /* parse data */
        header = new QuoteMessageHeader(buffer, (byte) 0);
        // Body offsets: hqcolCount at 16, the definitions at 20..83, rowCount at 84, two skipped
        // bytes, and the rows from 88.
        loc += 16; //offset
        hqcolCount = ByteCodec.readInt(buffer, loc);
        loc += 4;
        // Eight definitions are always read, whatever hqcolCount holds.
        for (int i=0; i < columns.length; loc+=HqColDef.entrySize, i++) {
            columns[i] = new HqColDef(buffer, loc);
        }
        rowCount = ByteCodec.readShort(buffer, loc);
        loc += 2 + 2;
        rows = new ArrayList<HqColRow>();
        for (int i=0; i < rowCount; i++) {
            HqColRow row = new HqColRow(buffer, loc, columns);
            // Rows vary in length, so each row's getSize moves the cursor to the start of the next
            // row.
            loc += row.getSize();
            rows.add(row);
        }
    }

    //=============================================================================
    // PUBLIC ACCESSOR METHODS
    //=============================================================================

    /**
     * 提供该消息内包含的数据。
     *
     * @return List
     */
    public final List<HqColRow> getRows() {
        return rows;
    }

    /**
     * 提供该消息内包含的数据。
     *
     * @return byte[]
     */
    @Override
    public final byte[] getData() {
        return rawBytes;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("hqcolCount=");
        sb.append(hqcolCount).append(" size=").append(rowCount).append("\n");
        for (HqColDef c : columns) {
            sb.append("=").append(c).append("\n");
        }
        for (HqColRow c : rows) {
            sb.append(c).append("\n");
        }
        return sb.toString();
    }
}
