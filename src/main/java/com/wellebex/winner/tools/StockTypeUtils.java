package com.wellebex.winner.tools;

import com.wellebex.protocol.Identifier;

/**
 * Stocks listed under the registration system show a profit status (盈利状态) and a voting-rights
 * status (同股同权 / 特别表决权) in the stock detail: the STAR market (科创板, Shanghai kind 0x06) and
 * the ChiNext board (创业板, Shenzhen kind 0x0D). The detail screen asks the server for them.
 */
public final class StockTypeUtils {

    private StockTypeUtils() {
    }

    /** ChiNext: Shenzhen (0x1200) kind 0x0D. */
    private static boolean isChiNext(int typeBits) {
        return (typeBits & 0xFF00) == 0x1200 && (typeBits & 0x00FF) == 0x0D;
    }

    /** Codes that carry the profit / voting-rights fields (STAR market or ChiNext). */
    public static boolean isProfitVoteType(int typeBits) {
        return StringUtils.isKcb(typeBits) || isChiNext(typeBits);
    }

    /** STAR market stocks show both the profit status and 同股同权. */
    public static boolean hasProfitVoteStatus(Identifier id) {
        return id != null && StringUtils.isKcb(id.getTypeBits());
    }

    /** ChiNext stocks show the profit status with the special voting-rights flag. */
    public static boolean hasVoteControl(Identifier id) {
        return id != null && isChiNext(id.getTypeBits());
    }

    /** The detail screen requests the profit / vote columns for these codes. */
    public static boolean needsProfitStatusRequest(Identifier id) {
        return id != null && isProfitVoteType(id.getTypeBits());
    }

    /**
     * Market orders of STAR-market and ChiNext stocks carry a protection price, so the price the
     * user entered is sent with them; other codes send "0" as the price of a market order.
     */
    public static boolean keepsEntrustPrice(int typeBits) {
        return isProfitVoteType(typeBits);
    }
}
