/*
 * Stand-in (test/start support, not part of the app): the day's trades from a time on (function 1554,
 * com.wellebex.a.c.a.a.indicator.TradeDetailReport2, which the trade-detail screen TurnChengjiaomingxiActivity
 * sends for its time query). The request's item (KeyRecord): the security, the rows wanted, the rows already
 * shown, the trading minute to start from (Quotes.minuteIndex: 1 is the first minute of the first period).
 * Function 0x613 (TradeDetail, ChengjiaomingxiActivity's next page) asks the same with the item's first number the
 * minute to start from and its second the rows wanted. The
 * answer, read by QuoteBlock: the request's header, the time of the latest trade (HHMMSS, big-endian), the count,
 * then 24-byte records laid out as the day's trades (0x601): trading minute, 0, 0, price, the trade's own volume
 * (TradeDetailReport2 and TradeDetail read it as the row's volume), bid, ask, 0.
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Trades from a time on.
 */
final class TickPages {

    /** Function number of the trades from a time on. */
    static final int FROM_TIME = 1554;
    static final int PAGE = 0x613;

    private TickPages() {
    }

    static byte[] query(Quotes quotes, int function, byte[] request) throws Refused {
        Instrument i = quotes.securities(request).get(0);
        if (request.length < 20 + 8 + 6) {
            throw new Refused(Refused.NOT_ALLOWED, "成交明细请求报文不完整");
        }
        boolean page = function == PAGE;
        int rows = ByteUtil.readShortLE(request, page ? 30 : 28);
        int shown = page ? 0 : Math.max(0, (int) ByteUtil.readShortLE(request, 30));
        int fromMinute = Math.max(0, (int) ByteUtil.readShortLE(request, page ? 28 : 32));
        int[][] periods = quotes.market().periods();
        List<Instrument.Tick> ticks = i.ticks();
        List<long[]> records = new ArrayList<>();
        double before = i.prevClose;
        for (Instrument.Tick t : ticks) {
            double bid = t.price >= before ? i.round(t.price - i.priceUnit()) : t.price;
            double ask = t.price >= before ? t.price : i.round(t.price + i.priceUnit());
            before = t.price;
            int minute = Quotes.minuteIndex(Instrument.toMinute(t.time), periods);
            if (minute >= fromMinute) {
                records.add(new long[] {minute, Math.round(t.price * Market.SCALE), i.isIndex() ? t.volume / 100 : t.volume,
                        Math.round(bid * Market.SCALE), Math.round(ask * Market.SCALE)});
            }
        }
        int from = Math.min(shown, records.size());
        int to = rows <= 0 ? records.size() : Math.min(records.size(), from + rows);
        int latest = ticks.isEmpty() ? 0 : ticks.get(ticks.size() - 1).time;
        LittleEndian out = new LittleEndian().bytes(Quotes.header(request, Quotes.id(i)))
                .bytes(new byte[] {(byte) (latest >>> 24), (byte) (latest >>> 16), (byte) (latest >>> 8), (byte) latest})
                .i32(to - from);
        for (long[] r : records.subList(from, to)) {
            out.i16((int) r[0]).i8(0).i8(0).i32(r[1]).i32(r[2]).i32(r[3]).i32(r[4]).i32(0);
        }
        return out.toBytes();
    }
}
