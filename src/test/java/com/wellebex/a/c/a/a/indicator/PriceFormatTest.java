package com.wellebex.a.c.a.a.indicator;

import static org.junit.Assert.assertEquals;

import com.wellebex.pair.ShortPair;
import com.wellebex.protocol.Identifier;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * How many decimals a price shows: the number the market info (5006) gives for the kind, else the
 * rule of the security's type and code; and the trading periods the market info gives.
 */
public class PriceFormatTest {

    /**
     * Loads a market info table with one Shanghai kind, 0x1101, traded 9:30-11:30 and 13:00-15:00,
     * shown with 3 decimals (the last pair); other kinds are left to the type rules.
     */
    @Before
    public void loadMarketInfo() throws Exception {
        saved = new Object[] {statics("infoMap").get(null), statics("instance").get(null)};
        ByteBuffer b = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN);
        b.position(16);
        b.putShort((short) 1).putShort((short) 0);                        // one section
        b.putShort((short) 0x1100).putInt(0).put(new byte[20]);
        b.putShort((short) 0).putShort((short) 0).putInt(1);             // flags, kind, one item
        b.put(new byte[20]).putShort((short) 0x1101).putShort((short) 1).putShort((short) 0)
                .putShort((short) 1000).putShort((short) 0).put((byte) 0).put((byte) 0).put(new byte[2]);
        b.putShort((short) 3).putShort((short) 570).putShort((short) 690).putShort((short) 780)
                .putShort((short) 900).putShort((short) 0).putShort((short) 3);
        new SecurityInfoTable(b.array());
    }

    /** The table is the process's own: the one loaded before this test is put back. */
    @After
    public void restoreMarketInfo() throws Exception {
        statics("infoMap").set(null, saved[0]);
        statics("instance").set(null, saved[1]);
    }

    private Object[] saved;

    private static Field statics(String name) throws NoSuchFieldException {
        Field f = SecurityInfoTable.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static int decimals(int type, String code) {
        return SecurityInfoTable.decimalsOf(new Identifier(code, type));
    }

    @Test
    public void decimalsByMarketInfoThenByTypeAndCode() {
        assertEquals(3, decimals(0x1101, "600000"));          // as the market info says
        assertEquals("10.500", SecurityInfoTable.formatFor(new Identifier("600000", 0x1101)).format(10.5));
        assertEquals(2, decimals(0x1201, "000001"));          // A shares
        assertEquals("10.50", SecurityInfoTable.formatFor(new Identifier("000001", 0x1201)).format(10.5));
        assertEquals(3, decimals(0x1204, "160105"));          // funds
        assertEquals(3, decimals(0x1201, "159919"));          // ETF codes
        assertEquals(3, decimals(0x1103, "204001"));          // repo
        assertEquals(2, decimals(0x1103, "010107"));          // other bonds
        assertEquals(3, decimals(0x2000, "00700"));           // Hong Kong
        assertEquals(0, decimals(0x4101, "cu2501"));          // futures
        assertEquals("3500", SecurityInfoTable.formatFor(new Identifier("cu2501", 0x4101)).format(3500.4));
        assertEquals(2, SecurityInfoTable.decimalsOf(null));
    }

    @Test
    public void tradingPeriodsComeFromTheMarketInfo() {
        List<ShortPair> periods = SecurityInfoTable.getRange(0x1101);
        assertEquals(2, periods.size());
        assertEquals(780, periods.get(1).getFirst());
        assertEquals(900, periods.get(1).getSecond());
        assertEquals(0, SecurityInfoTable.getRange(0x1201).size());
    }
}
