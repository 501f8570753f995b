/*
 * Reads a multi-record reply through the inherited result set while hiding its first two rows:
 * getRowCount, setRowIndex, isNullAt and rewind all shift by two, so row 0 here is the third
 * underlying row. Calling rewind before looping with nextRow is what skips those rows, since
 * nextRow adds no offset. getStockRows and getFundRows return the indices i, from 1 to
 * getColumnCount(), whose getStringAt value with first argument 1 or 2 is non-empty.
 */
package com.wellebex.a.c.a.a.message;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.util.ArrayList;
import java.util.List;

public final class MultiRecordResponse extends RequestPacket
{
    public MultiRecordResponse(int messageType, int packetType)
    {
        super(messageType, packetType);
    }

    public MultiRecordResponse(byte[] data)
    {
        super(data);
    }

    public final String getStockCode() 
    {
        String v = null;
        if (this.resultSet != null)
        {
            // Falls back to fund_code when stock_code is absent, so one getter serves both kinds
            // of record.
            v = this.resultSet.getString("stock_code");
            if (v == null)
                v = this.resultSet.getString("fund_code");
        }
        return v;
    }

    public final String getColumnOne(int i) 
    {
        if (this.resultSet != null) return this.resultSet.getStringAt(1, i); 
        return null;
    }

    // The first two rows are skipped.
    @Override
    public final void setRowIndex(int row) 
    {
        super.setRowIndex(row + 2);
    }

    @Override
    public final boolean isNullAt(int row) 
    {
        return super.isNullAt(row + 2);
    }

    public final String getColumnTwo(int i) 
    {
        if (this.resultSet != null) return this.resultSet.getStringAt(2, i); 
        return null;
    }

    @Override
    public final String getName() 
    {
        if (this.resultSet != null) return this.resultSet.getString("error_info"); 
        return "";
    }

    public final String getColumnValue(int i) 
    {
        if (this.resultSet != null) return this.resultSet.getString(i); 
        return null;
    }

    @Override
    public final int getRowCount() 
    {
        // With fewer than two underlying rows the count goes negative, e.g. one row gives -1.
        return (super.getRowCount() - 2);
    }

    @Override
    public final void rewind() 
    {
        super.rewind();
        // Two steps after rewind leave the cursor past the hidden rows, matching the +2 used by
        // setRowIndex and isNullAt.
        super.nextRow();
        super.nextRow();
    }

    @Override
    public final boolean nextRow() 
    { 
        // Adds no offset; it advances from wherever rewind or setRowIndex left the cursor.
        return (super.nextRow());
    }

    public final int getTotalRecords() 
    {
        // Returns the column count of the result set, which is also the upper bound the row scans
        // below use.
        if (this.resultSet != null) return this.resultSet.getColumnCount(); 
        return 0;
    }

    public final int[] getStockRows() 
    {
        if (this.resultSet != null)
        {
            int[] rr = null;
            List list = new ArrayList();

            for (int i = 1; i <= this.resultSet.getColumnCount(); ++i)
            {
                String s = this.resultSet.getStringAt(1, i);
                // Null and "" both count as empty: values "A", "", "B" for i = 1..3 give [1, 3].
                if ((s == null) || (s.equals("")))
                    continue;
                list.add(Integer.valueOf(i));
            }

            // Only the length of ar is used; the result is an empty array when nothing matches and
            // null when there is no result set.
            Integer[] ar = new Integer[list.size()];
            rr = new int[ar.length];
            for (int i = 0; i < ar.length; ++i)
            {
                rr[i] = ((Integer)list.get(i)).intValue();
            }
            return rr;
        }
        return null;
    }

    public final int[] getFundRows() 
    {
        if (this.resultSet != null)
        {
            int[] rr = null;
            List list = new ArrayList();

            for (int i = 1; i <= this.resultSet.getColumnCount(); ++i)
            {
                // Same scan as getStockRows with first argument 2 instead of 1.
                String s = this.resultSet.getStringAt(2, i);
                if ((s == null) || (s.equals("")))
                    continue;
                list.add(Integer.valueOf(i));
            }

            Integer[] ar = new Integer[list.size()];
            rr = new int[ar.length];
            for (int i = 0; i < ar.length; ++i)
            {
                rr[i] = ((Integer)list.get(i)).intValue();
            }
            return rr;
        }
        return null;
    }

    public final String getErrorNo() 
    {
        if (this.resultSet != null) return this.resultSet.getString("error_no"); 
        // Gives "" without a result set, while TradeRequest.getErrorNo gives null in the same
        // case.
        return "";
    }
}
