/*
 * Stand-in (test/start support, not part of the app): the two other K-line forms the chart asks for
 * (KlineViewMain, in a batch 36862): an index's K-lines (function 1041, com.wellebex.a.c.a.a.indicator.
 * OrderDetailReport, read by com.wellebex.stockday.StockDayList with 40-byte records: volume and amount as
 * 8-byte numbers) and a science-tech board share's (1043, KLine, read by AtpStockDayList / StockDayDataAtp:
 * each record carries its size, then date, open, high, low, close, amount and volume as 8-byte numbers, the
 * after-hours volume and amount, 4 bytes, the trade count). The request is the K-line request of 1026
 * (kind, bars to skip, bars, security); the bars are those of 1026 (Instrument.klines), the after-hours
 * figures 0 (the data has no after-hours trading).
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;

import java.util.List;

/**
 * Index and science-tech K-lines.
 */
final class KlineForms {

    /** Function numbers: index K-lines, science-tech board K-lines. */
    static final int INDEX = 1041;
    static final int ATP = 1043;

    /** Size of an ATP record. */
    private static final int ATP_RECORD = 64;

    private KlineForms() {
    }

    static byte[] query(Quotes quotes, int function, byte[] request) throws Refused {
        Quotes.header(request);
        if (request.length < 20 + 20) {
            throw new Refused(Refused.NOT_ALLOWED, "K线请求报文不完整");
        }
        int pos = 20;
        int kind = ByteUtil.readShortLE(request, pos) & 0xFFFF;
        int skip = ByteUtil.readIntLE(request, pos + 4);
        int count = ByteUtil.readShortLE(request, pos + 8);
        Identifier id = new Identifier(request, pos + 12);
        Instrument i = quotes.market().find(id.getCode(), id.getTypeBits());
        if (i == null) {
            throw new Refused(Refused.NO_SECURITY, "证券代码不存在: " + id.getCode());
        }
        int period = period(kind);
        List<Instrument.Bar> bars = i.klines(period, quotes.market().periods());
        int end = Math.max(0, bars.size() - Math.max(0, skip));
        int start = count > 0 ? Math.max(0, end - count) : 0;
        LittleEndian out = new LittleEndian().bytes(Quotes.header(request, Quotes.id(i))).i32(end - start);
        for (Instrument.Bar b : bars.subList(start, end)) {
            long date = period < 0
                    ? ((long) (b.date / 10000 - 1990) * 10000 + b.date % 10000) * 10000 + b.time
                    : b.date;
            long volume = i.isIndex() ? b.volume / 100 : b.volume / i.lot();
            long amount = Math.round(b.amount);
            if (function == ATP) {
                out.i32(ATP_RECORD).i32(date).price(b.open).price(b.high).price(b.low).price(b.close)
                        .i64(amount).i64(volume).i64(0).i64(0).i32(0).i32(0);
            } else {
                out.i32(date).price(b.open).price(b.high).price(b.low).price(b.close).i64(volume).i64(amount).i32(0);
            }
        }
        return out.toBytes();
    }

    /** The period of Instrument.klines for a K-line kind, as 1026 has it. */
    static int period(int kind) throws Refused {
        switch (kind) {
            case Quotes.K_1MIN:
                return -1;
            case Quotes.K_5MIN:
                return -5;
            case Quotes.K_15MIN:
                return -15;
            case Quotes.K_30MIN:
                return -30;
            case Quotes.K_60MIN:
                return -60;
            case Quotes.K_WEEK:
                return 7;
            case Quotes.K_MONTH:
                return 30;
            case Quotes.K_DAY:
                return 1;
            default:
                throw new Refused(Refused.NOT_ALLOWED, "不支持的K线周期: " + kind);
        }
    }
}
