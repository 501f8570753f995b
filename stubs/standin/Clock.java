/*
 * Stand-in (test/start support, not part of the app): the stand-ins' clock, the one time their answers
 * give: the server time (2306), the site's time stamp (203), the web time (/time, getCurTimestamp.do), the
 * times of orders, deals and transfers (Book) and of pushed messages (MessageCentre), in the exchange's
 * zone GMT+8. It is the machine's clock, unless a test has set it by its own call (Session.holdLogins) to
 * a trading time of the trade date, from which it runs on: then no test's result rests on the hour or the
 * day it runs at. Nothing in the app or the start sets it.
 */
package standin;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The time of the stand-in servers.
 */
public final class Clock {

    /** The exchange's zone (the zone the app sets as its default: TradeMessageHandler). */
    static final ZoneId ZONE = ZoneId.of("GMT+8");
    /**
     * How far the clock is ahead of the machine's, in milliseconds: a system property, as Robolectric
     * loads these classes again in its own class loader while the first loader's servers serve both.
     */
    private static final String AHEAD = "standin.clock.ahead";

    private Clock() {
    }

    /** Milliseconds since 1970 on the stand-ins' clock. */
    public static long millis() {
        return System.currentTimeMillis() + Long.getLong(AHEAD, 0);
    }

    /** The stand-ins' date and time of day, GMT+8. */
    static LocalDateTime now() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis()), ZONE);
    }

    /** Sets the clock to the middle of the market's first trading period of the trade date. */
    static void tradingTime(Market market) {
        int[] first = market.periods()[0];
        int minute = (first[0] + first[1]) / 2;
        long at = Market.toDate(market.tradeDate()).atTime(minute / 60, minute % 60).atZone(ZONE).toInstant().toEpochMilli();
        System.setProperty(AHEAD, String.valueOf(at - System.currentTimeMillis()));
    }
}
