/*
 * Decodes one row of a quote data table: an 8-byte security identifier followed by one value per
 * column definition, each as wide as its column says. Numeric widths become longs in values, and
 * every decoded value also keeps its bytes in rawValues. getValue looks up a value by column id
 * and scales it down by that column's precision.
 */
package com.wellebex.hqcol.data;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:行情记录</p>
 * <p>Description:行情记录</p>
 */
public final class HqColRow {
   private HqColDef[] columns;
   private Identifier header;
   private List<Long> values = new ArrayList<Long>();
   private List<byte[]> rawValues = new ArrayList<byte[]>();
   private int totalSize = 0;
   /**
    * Numeric placeholder stored for string columns.
    */
   private int nullMarker = -1;

   public HqColRow(byte[] buffer, int loc, HqColDef[] columns) {
        try {
            this.columns = columns;
            // If the identifier cannot be built, the error is printed, header stays null, and the
            // rest of the row is still decoded.
            header = new Identifier(buffer, loc);
        }catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
        loc += 8;
        for (HqColDef col : columns) {
            // Widths 1, 2, 4 and 8 are read as signed integers and widened to long.
            if (col.getColumnSize() == 1) {
                byte rv = buffer[loc];
                values.add((long)rv);
                rawValues.add(new byte[] {rv});
                loc += 1;
            } else if (col.getColumnSize() == 2) {
                values.add((long)ByteCodec.readShort(buffer, loc));
                byte[] rv = new byte[2];
                System.arraycopy(buffer, loc, rv, 0, 2);
                rawValues.add(rv);
                loc += 2;
            } else if (col.getColumnSize() == 4) {
                values.add((long)ByteCodec.readInt(buffer, loc));
                byte[] rv = new byte[4];
                System.arraycopy(buffer, loc, rv, 0, 4);
                rawValues.add(rv);
                loc += 4;
            } else if (col.getColumnSize() == 8) {
                values.add(ByteCodec.readLongLong(buffer, loc));
                byte[] rv = new byte[8];
                System.arraycopy(buffer, loc, rv, 0, 8);
                rawValues.add(rv);
                loc += 8;
            } else if (col.getColumnSize() != 0) {
                // other sizes hold a NUL-terminated string; no numeric value
                values.add(new Long(nullMarker));
                byte[] b = new byte[col.getColumnSize()];
                System.arraycopy(buffer, loc, b, 0, col.getColumnSize());
                // The string is cut at its first NUL when that NUL comes after at least one byte;
                // a 6-byte column holding AB and then four zeros keeps AB. With no NUL, or with a
                // NUL as the first byte, all bytes are kept.
                int index = indexOfNul(b);
                if (index > 0) {
                    byte[] rv = new byte[index];
                    System.arraycopy(b, 0, rv, 0, index);
                    rawValues.add(rv);
                } else {
                    byte[] rv = new byte[col.getColumnSize()];
                    System.arraycopy(b, 0, rv, 0, col.getColumnSize());
                    rawValues.add(rv);
                }
                loc += col.getColumnSize();
            }
            // totalSize sums every column width, including the columns read as strings.
            totalSize += col.getColumnSize();
        }
    }

    /**
     * Returns the index of the first zero byte, or -1 if there is none.
     */
    private static int indexOfNul(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i]== (byte) 0) {
                return i;
            }
        }
        return -1;
    }

    public final int getSize() {
        // Adds the 8-byte identifier to the column widths; columns of width 4 and 8 plus six of
        // width 0 give 20.
        return totalSize + 8;
    }

    public final long getValue(int columnId) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].getColumnId() == columnId) {
                // The first column with a matching id is used.
                long result = values.get(i).longValue();
                int pow = columns[i].getPrecision();
                double powd = Math.pow(10, pow);
                int tran = (int) powd;
                // Integer division truncates toward zero: 12345 with precision 2 gives 123, and a
                // string column's -1 gives 0 for any precision above 0.
                return result / tran;
            }
        }
        // -1 signals an unknown column id, though a real value can also equal -1.
        return -1;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("codeinfo=" + header + " fieldsize=");
        for (Long d : values) {
            sb.append(d).append(",");
        }
        return sb.toString();
    }

}
