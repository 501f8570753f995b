/*
 * Stand-in (test/start support, not part of the app): the Hong Kong market's breaker reports for a security,
 * which the stock page asks for (StockDetailActivity: first the closing auction, function 2070, read as
 * com.wellebex.a.c.a.a.indicator.HkBreakerReport / breaker.data.HkBreakerCas; when it has none, the
 * volatility control, 2066, read as HkBreakerDetailReport / breaker.data.HkBreakerVcm).
 * Volatility control (VCM) is computed from the day's trades of a Hong Kong security (type 0x2xxx): a trade
 * more than 10% away from the price of five minutes before starts a five-minute cooling period whose bands
 * are that reference price plus and minus 10%; trades inside a cooling period start none. The latest is
 * answered first. The closing auction runs after the last trading period, which the stand-in market
 * (market.properties: its trades end with its periods) does not hold: 2070 is answered with no session.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaker reports.
 */
final class Breakers {

    /** Function numbers: volatility control, closing auction. */
    static final int VCM = 2066;
    static final int CAS = 2070;

    /** Reference distance (5 minutes), cooling period (5 minutes) and band (10%). */
    private static final int LOOK_BACK = 300;
    private static final int COOLING = 300;
    private static final double BAND = 0.10;

    private Breakers() {
    }

    /** A cooling period: its start (seconds after midnight) and reference price. */
    static final class Cooling {
        final int start;
        final double reference;

        Cooling(int start, double reference) {
            this.start = start;
            this.reference = reference;
        }
    }

    /** The cooling periods the day's trades of an instrument started, in time order. */
    static List<Cooling> coolings(Instrument i) {
        List<Cooling> list = new ArrayList<>();
        if ((i.type & 0xF000) != 0x2000) {
            return list;
        }
        List<Instrument.Tick> ticks = i.ticks();
        int coolingEnd = -1;
        for (int k = 0; k < ticks.size(); k++) {
            int t = seconds(ticks.get(k).time);
            if (t < coolingEnd) {
                continue;
            }
            Double reference = null;
            for (int j = k - 1; j >= 0; j--) {
                if (seconds(ticks.get(j).time) <= t - LOOK_BACK) {
                    reference = ticks.get(j).price;
                    break;
                }
            }
            if (reference != null && reference > 0 && Math.abs(ticks.get(k).price / reference - 1) > BAND) {
                list.add(new Cooling(t, reference));
                coolingEnd = t + COOLING;
            }
        }
        return list;
    }

    /** 2066 / 2070 for the security the request names. */
    static byte[] query(Quotes quotes, int function, byte[] request) throws Refused {
        Instrument i = quotes.securities(request).get(0);
        LittleEndian out = new LittleEndian().bytes(Quotes.header(request));
        if (function == CAS) {
            return out.i16(0).i16(0).toBytes();
        }
        List<Cooling> list = coolings(i);
        out.i16(list.size()).i16(0);
        for (int k = list.size() - 1; k >= 0; k--) {
            Cooling c = list.get(k);
            out.bytes(Quotes.id(i).toBytes()).i32(k + 1).i8(0)
                    .i32(Math.round(c.reference * (1 + BAND) * Market.SCALE))
                    .i32(Math.round(c.reference * (1 - BAND) * Market.SCALE))
                    .i32(Math.round(c.reference * Market.SCALE))
                    .i32(hhmmss(c.start)).i32(hhmmss(c.start + COOLING));
        }
        return out.toBytes();
    }

    static int seconds(int hhmmss) {
        return hhmmss / 10000 * 3600 + hhmmss / 100 % 100 * 60 + hhmmss % 100;
    }

    static int hhmmss(int seconds) {
        return seconds / 3600 * 10000 + seconds / 60 % 60 * 100 + seconds % 60;
    }
}
