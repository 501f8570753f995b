/*
 * Stand-in (test/start support, not part of the app): the trading times of an exchange (function 1558, which
 * the splash asks for Shanghai 0x1100 and Shenzhen 0x1200 through com.wellebex.protocol.tradetime.TradeTimeMessage
 * and stores per security as ss_/sz_bound_open_close_time for the minute charts). The request's one item is the
 * exchange's type bits (market|exchange, a short); the answer, read by TradeTimeListPacket: the request's header,
 * the size of one record and the count of records (ints), then one record per security of that exchange in
 * instruments.csv: its identifier, the count of trading periods (int) and the periods as open-close pairs of
 * shorts, minutes after midnight, the stand-in market's periods (market.properties).
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Trading times.
 */
final class TradeTimes {

    /** Function number of the trading times. */
    static final int TRADE_TIMES = 1558;

    private TradeTimes() {
    }

    /** 1558: the request's header, an item count, then the exchange's type bits. */
    static byte[] query(Market market, byte[] request) throws Refused {
        byte[] header = Quotes.header(request);
        if (request.length < 22) {
            throw new Refused(Refused.NOT_ALLOWED, "交易时间请求缺少市场类别");
        }
        int exchange = ByteUtil.readShortLE(request, 20) & 0xFF00;
        List<Instrument> securities = new ArrayList<>();
        for (Instrument i : market.all()) {
            if ((i.type & 0xFF00) == exchange) {
                securities.add(i);
            }
        }
        int[][] periods = market.periods();
        LittleEndian out = new LittleEndian().bytes(header).i32(Identifier.LENGTH + 4 + 4 * periods.length)
                .i32(securities.size());
        for (Instrument i : securities) {
            out.bytes(Quotes.id(i).toBytes()).i32(periods.length);
            for (int[] p : periods) {
                out.i16(p[0]).i16(p[1]);
            }
        }
        return out.toBytes();
    }
}
