/*
 * Describes one column of a quote data table, read from an 8-byte definition: a 4-byte column id,
 * a 2-byte byte width and a 2-byte decimal precision, all decoded with ByteCodec.
 */
package com.wellebex.hqcol.data;

import com.wellebex.codec.bytes.ByteCodec;

/**
 * <p>Title:数据项定义</p>
 * <p>Description:</p>
 */

public final class HqColDef {
    /**
     * Byte length of one definition, which HqColList uses to step between definitions; it is
     * public and not final.
     */
    public static int entrySize = 8;

    private int columnId;
    private short columnSize;
    private short precision;

    /**
     * 构造方法
     *
     * @param buffer byte[] 数据流
     * @param loc int 游标
     */
    public HqColDef(byte[] buffer, int loc) {
        columnId = ByteCodec.readInt(buffer, loc);
        loc += 4;
        columnSize = ByteCodec.readShort(buffer, loc);
        loc += 2;
        precision = ByteCodec.readShort(buffer, loc);
    }

    public final int getColumnId() {
    	return columnId;
    }

    public final short getColumnSize() {
    	return columnSize;
    }

    public final short getPrecision() {
    	return precision;
    }

    @Override
    public final String toString() {
        // Renders as id==size==precision, for example 5==4==2.
        return columnId+"=="+columnSize+"=="+precision;
    }

}
