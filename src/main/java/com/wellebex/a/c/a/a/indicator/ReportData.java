package com.wellebex.a.c.a.a.indicator;

import com.wellebex.protocol.Identifier;

/**
 * Shared access for list reports: select a security, then read the values of the current entry.
 */
public interface ReportData {

    public int getCount();

    public void reset();

    public boolean hasNext();

    /**
     * Same as hasNext: true while the cursor has another entry to move to.
     */
    public default boolean isReady() {
        return hasNext();
    }

    public short getCode();

    public boolean select(Identifier key);

    public float getPrice();

    public long getVolume();

    public float getTurnover();

    public float getProfit();

    public void refresh();

    /**
     * Moves the cursor to the next entry (after reset: the first); the list loops call it after
     * isReady.
     */
    public void selectCurrent();

}
