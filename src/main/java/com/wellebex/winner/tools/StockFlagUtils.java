package com.wellebex.winner.tools;

/**
 * Marks of a stock carried in the flag word of its quote (Holding.getStockFlags), shown as small
 * badges in the watch list. Layout of the word as this client reads it:
 * <pre>
 *   bit 0   margin trading target (融)        bit 3   Stock Connect target (通)
 *   bit 1   Shanghai-Hong Kong Connect (沪)    bit 4   registration-system listing (注)
 *   bit 2   Shenzhen-Hong Kong Connect (深)    bit 5   special voting rights / EIS (E)
 *   bits 48-51: depositary receipt kind, 1 = CDR (the watch list also treats 2 as CDR)
 * </pre>
 */
public final class StockFlagUtils {

    public static final long MARGIN_TRADING = 1L;
    public static final long SHANGHAI_CONNECT = 1L << 1;
    public static final long SHENZHEN_CONNECT = 1L << 2;
    public static final long STOCK_CONNECT = 1L << 3;
    public static final long REGISTRATION = 1L << 4;
    public static final long EIS = 1L << 5;
    public static final long DR_KIND_MASK = 0xFL << 48;
    public static final long CDR = 1L << 48;

    private StockFlagUtils() {
    }

    public static boolean isMarginTrading(long flags) {
        return (flags & MARGIN_TRADING) != 0;
    }

    public static boolean isShanghaiConnect(long flags) {
        return (flags & SHANGHAI_CONNECT) != 0;
    }

    public static boolean isShenzhenConnect(long flags) {
        return (flags & SHENZHEN_CONNECT) != 0;
    }

    public static boolean isStockConnect(long flags) {
        return (flags & STOCK_CONNECT) != 0;
    }

    public static boolean isRegistration(long flags) {
        return (flags & REGISTRATION) != 0;
    }

    public static boolean hasEisFlag(long flags) {
        return (flags & EIS) != 0;
    }

    public static boolean isCdr(long flags) {
        return (flags & DR_KIND_MASK) == CDR;
    }

    /** bit 6: QFII-eligible (Q); bit 7: other special mark (O). */
    public static final long Q_FLAG = 1L << 6;
    public static final long O_FLAG = 1L << 7;

    public static boolean hasQFlag(long flags) {
        return (flags & Q_FLAG) != 0;
    }

    public static boolean hasOFlag(long flags) {
        return (flags & O_FLAG) != 0;
    }
}
