/*
 * Stand-in (test/start support, not part of the app): the market data server the app's quote packets
 * (subsystem 109, com.wellebex.a.c.a.a.indicator.*) go to. A request is read as the app's
 * com.wellebex.protocol.QuoteRequestMessage layout (com.wellebex.protocol.QuoteMessageHeader, item count, items such as
 * com.wellebex.protocol.Identifier or com.wellebex.stockday.CodeInfo); the answer bodies are laid out
 * the way the app's own decoders read them (market info: com.wellebex.index.block.IndexFile; realtime:
 * com.wellebex.realtime.RecordList / MarketDataPacket / StockRealTimeData2 / IndexRealTimeData and
 * com.wellebex.protocol.StockOtherData; minute trend: com.wellebex.marketdata.file.QuoteFile; K-lines:
 * com.wellebex.stockday.StockDayList), with every figure computed from standin.Market. The app has
 * decoders but no encoders for these bodies, so the layout is written here and checked against those
 * decoders by the tests.
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.protocol.Identifier;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Quote answers.
 */
public final class Quotes {

    static final Charset GBK = Charset.forName("GBK");

    /** Function numbers (the packets' own numbers). */
    public static final int MARKET_INFO = 5006;
    public static final int REALTIME = 513;
    public static final int REALTIME_FULL = 527;
    public static final int REALTIME_FULL_64 = 4623;
    public static final int TREND = 769;
    public static final int TREND_INDEX = 779;
    public static final int TREND_LEADING = 0x702;
    public static final int KLINE = 1026;
    public static final int KLINE_2 = 1040;
    public static final int SUBSCRIBE = 109;
    public static final int PREV_CLOSE = 1035;
    public static final int EX_RIGHTS = 1037;
    public static final int EX_RIGHTS_FULL = 5014;
    public static final int SERVER_TIME = 2306;
    public static final int TICKS = 0x601;
    public static final int TICKS_FROM = 0x603;
    public static final int TICKS_DETAIL = 0x60C;
    public static final int FIELDS = 1039;
    public static final int FIELDS_64 = 5135;
    public static final int RANKING = 5009;
    public static final int RANKING_64 = 9105;
    public static final int BLOCKS = 5011;
    public static final int BLOCKS_OF = 5012;
    public static final int HISTORY_TREND = 772;
    public static final int SERIES = 9729;
    public static final int BATCH = 36862;
    public static final int AGREEMENTS = 544;
    /** Column quotes (com.wellebex.hqcol.data.HqColMessage): the stock page's 盈利状态 / 同股同权 of the growth board. */
    public static final int HQ_COLUMNS = 534;

    /** Days of the multi-day trend (9729): the five-day trend of the chart screens. */
    static final int SERIES_DAYS = 5;

    /** K-line kinds of com.wellebex.a.c.a.a.indicator.KlineSeries.setCycleType. */
    static final int K_1MIN = 192;
    static final int K_5MIN = 48;
    static final int K_15MIN = 64;
    static final int K_30MIN = 80;
    static final int K_60MIN = 96;
    static final int K_DAY = 16;
    static final int K_WEEK = 128;
    static final int K_MONTH = 144;

    private final Market market;

    public Quotes(Market market) {
        this.market = market;
    }

    public Market market() {
        return market;
    }

    /**
     * The body answering a quote request.
     */
    public byte[] answer(int function, byte[] body) throws Refused {
        switch (function) {
            case MARKET_INFO:
                return marketInfo(body);
            case REALTIME:
                return realtime(body, false);
            case REALTIME_FULL:
            case REALTIME_FULL_64:
                return realtime(body, true);
            case TREND:
            case TREND_INDEX:
                return trend(body, function == TREND_INDEX);
            case TREND_LEADING:
                return leadingTrend(body);
            case KLINE:
            case KLINE_2:
                return kline(body);
            case PREV_CLOSE:
                return prevClose(body);
            case EX_RIGHTS:
                // ex-rights events of the securities (EntryListResponse): the data has none
                return new LittleEndian().bytes(header(body)).i16(0).zeros(3).toBytes();
            case EX_RIGHTS_FULL:
                // the same, as ReportListResponse reads it
                return new LittleEndian().bytes(header(body)).i16(0).zeros(2).toBytes();
            case SERVER_TIME:
                // the server's clock, seconds since 1970 (NumberPacket)
                return new LittleEndian().bytes(header(body)).i32(Clock.millis() / 1000)
                        .i32((Clock.millis() / 1000) >>> 32).toBytes();
            case TICKS:
            case TICKS_DETAIL:
                return ticks(body, false);
            case TICKS_FROM:
                return ticks(body, true);
            case FIELDS:
            case FIELDS_64:
                return fields(body);
            case RANKING:
            case RANKING_64:
                return ranking(body);
            case BLOCKS:
            case BLOCKS_OF:
                return blocks(body);
            case HISTORY_TREND:
                return historyTrend(body);
            case SERIES:
                return series(body);
            case BATCH:
                return batch(body);
            case Dde.DDX:
                return Dde.query(this, body);
            case Ah.AH:
                return Ah.query(market, body);
            case Boards.FLAGGED:
                return Boards.query(market, body);
            case TradeTimes.TRADE_TIMES:
                return TradeTimes.query(market, body);
            case MarketSummary.SUMMARY:
                return MarketSummary.query(this, body);
            case Breakers.VCM:
            case Breakers.CAS:
                return Breakers.query(this, function, body);
            case KlineForms.INDEX:
            case KlineForms.ATP:
                return KlineForms.query(this, function, body);
            case TickPages.FROM_TIME:
            case TickPages.PAGE:
                return TickPages.query(this, function, body);
            case OptionSeries.TQUOTE:
            case OptionSeries.EXPIRIES:
                return OptionSeries.query(this, function, body);
            case AGREEMENTS:
                return agreements(body);
            case HQ_COLUMNS:
                return hqColumns(body);
            case SUBSCRIBE:
                // push subscription: taken; the stand-in market does not move, so nothing is pushed
                return new byte[0];
            default:
                throw new Refused(Refused.UNKNOWN_FUNCTION, "行情服务器(模拟)不提供功能" + function);
        }
    }

    // ---------------------------------------------------------------- request reading

    /** The request's 16-byte header, answered back as it came (type, sequence, security). */
    static byte[] header(byte[] request) throws Refused {
        if (request == null || request.length < QuoteMessageHeader.LENGTH) {
            throw new Refused(Refused.NOT_ALLOWED, "行情请求报文不完整");
        }
        byte[] h = new byte[QuoteMessageHeader.LENGTH];
        System.arraycopy(request, 0, h, 0, QuoteMessageHeader.LENGTH);
        return h;
    }

    /** The header with the function number as its type, as the answers of a batch carry it. */
    static byte[] typed(byte[] answer, int function) {
        if (answer != null && answer.length >= QuoteMessageHeader.LENGTH) {
            answer[0] = (byte) function;
            answer[1] = (byte) (function >> 8);
        }
        return answer;
    }

    /** The header with another security in it. */
    static byte[] header(byte[] request, Identifier id) throws Refused {
        byte[] h = header(request);
        System.arraycopy(id.toBytes(), 0, h, 8, Identifier.LENGTH);
        return h;
    }

    /** The securities a request names: its items when they are identifiers, else the header's. */
    List<Instrument> securities(byte[] request) throws Refused {
        header(request);
        List<Instrument> list = listed(request, 16, 20);
        if (list.isEmpty()) {
            Identifier id = new QuoteMessageHeader(request).getIdentifier();
            Instrument in = market.find(id.getCode(), id.getTypeBits());
            if (in == null) {
                throw new Refused(Refused.NO_SECURITY, "证券代码不存在: " + id.getCode());
            }
            list.add(in);
        }
        return list;
    }

    /** The securities of a request's list (its count at countAt, the identifiers from firstAt) that the market has. */
    private List<Instrument> listed(byte[] request, int countAt, int firstAt) {
        List<Instrument> list = new ArrayList<>();
        int count = request.length >= countAt + 2 ? ByteUtil.readShortLE(request, countAt) : 0;
        for (int i = 0, pos = firstAt; i < count && pos + Identifier.LENGTH <= request.length; i++, pos += Identifier.LENGTH) {
            Identifier id = new Identifier(request, pos);
            Instrument in = market.find(id.getCode(), id.getTypeBits());
            if (in != null) {
                list.add(in);
            }
        }
        return list;
    }

    static Identifier id(Instrument i) {
        return new Identifier(i.code, i.type);
    }

    // ---------------------------------------------------------------- 5006 market info

    /**
     * One section per exchange (type bits with the kind byte 0), each with one item per kind met in
     * the data: its name, type bits, its number of securities and their offset in the exchange, the
     * price scale, and the trading periods followed by a last pair
     * whose second value is the number of decimals.
     */
    byte[] marketInfo(byte[] request) throws Refused {
        List<Integer> exchanges = new ArrayList<>();
        for (Instrument i : market.all()) {
            if (!exchanges.contains(exchangeOf(i.type))) {
                exchanges.add(exchangeOf(i.type));
            }
        }
        LittleEndian out = new LittleEndian().bytes(header(request)).i16(exchanges.size()).i16(0);
        for (int exchange : exchanges) {
            List<Instrument> kinds = new ArrayList<>();
            for (Instrument i : market.all()) {
                boolean seen = false;
                for (Instrument k : kinds) {
                    seen |= k.type == i.type;
                }
                if (exchangeOf(i.type) == exchange && !seen) {
                    kinds.add(i);
                }
            }
            LittleEndian items = new LittleEndian();
            int offset = 0;
            for (Instrument k : kinds) {
                // the kind's number of securities (the lists page through that many) and where they
                // start in the exchange's code table
                int count = 0;
                int decimals = 0; // the kind's decimals: enough for each of its securities (COMEX gold 1, silver 3)
                for (Instrument i : market.all()) {
                    count += i.type == k.type ? 1 : 0;
                    decimals = i.type == k.type ? Math.max(decimals, i.decimals) : decimals;
                }
                items.text(kindName(k.type), 20, GBK).i16(k.type).i16(count).i16(offset).i16(Market.SCALE)
                        .i16(0).i8(0).i8(0).zeros(2);
                offset += count;
                int[][] periods = market.periods();
                items.i16(periods.length + 1);
                for (int[] p : periods) {
                    items.i16(p[0]).i16(p[1]);
                }
                items.i16(0).i16(decimals);
            }
            int sectionLength = 6 + 20 + 2 + 2 + 4 + items.size();
            out.i16(exchange).i32(sectionLength).text(exchangeName(exchange), 20, GBK).i16(0).i16(0)
                    .i32(kinds.size()).bytes(items.toBytes());
        }
        return out.toBytes();
    }

    /** An outer futures exchange (0x53x0: COMEX, NYMEX, the tabs of OuterDiscActivity) holds its kinds 0x53x1..; others 0xXX00. */
    static int exchangeOf(int type) {
        return (type & 0xFF00) == 0x5300 ? type & 0xFFF0 : type & 0xFF00;
    }

    static String exchangeName(int exchange) {
        if (Futures.name(exchange) != null) {
            return Futures.name(exchange);
        }
        return exchange == 0x1100 ? "上海证券交易所" : exchange == 0x1200 ? "深圳证券交易所"
                : exchange == 0x1C00 ? "全国股转系统" : "交易所";
    }

    static String kindName(int type) {
        if (Futures.name(type) != null) {
            return Futures.name(type);
        }
        switch (type & 0xFF) {
            case 0:
                return "指数";
            case 1:
                return "A股";
            case 3:
                return "债券";
            case 4:
                return "基金";
            case 5:
                return "股转";
            case 6:
                return "中小板";
            case 0x0D:
                return "创业板";
            default:
                return "其他";
        }
    }

    // ---------------------------------------------------------------- 513 / 527 realtime

    /**
     * Realtime records, one per security asked: header, count, then per security its identifier,
     * the 24-byte other data and the quote record (527 adds a 4-byte prefix before the identifier and
     * one before the record, and a 20-byte trade summary after it).
     */
    byte[] realtime(byte[] request, boolean full) throws Refused {
        // securities the market lacks (the Connect boards' balance codes HK2SZ/SZ2HK, HKSzBalanceView) are left
        // out of a list, as a batch leaves out what it cannot answer: the board's other answers still come
        boolean listed = request.length >= 18 && ByteUtil.readShortLE(request, 16) > 0;
        List<Instrument> list = listed ? listed(request, 16, 20) : securities(request);
        LittleEndian out = new LittleEndian().bytes(header(request)).i16(list.size()).i16(0);
        for (Instrument i : list) {
            if (full) {
                out.i16(1).i16(0);
            }
            out.bytes(id(i).toBytes());
            otherData(out, i);
            boolean hk = (i.type & 0xF000) == 0x2000;
            if (full && (i.type & 0xF000) != 0x7000 && !hk && !isQh(i)) {
                // the option record (OPTRealTimeData), the Hong Kong one (RealTimeRecord: 88 + 40
                // bytes) and the futures one (QHRealTimeData) follow the other data without this prefix
                out.i16(1).i16(0);
            }
            if (isQh(i)) {
                qhRecord(out, i);
            } else if ((i.type & 0xF000) == 0x2000) {
                hkRecord(out, i);
                if (full) {
                    // RealTimeRecord: the broker queue (HKBSOrder) after the record; the stand-in has none
                    out.zeros(40);
                }
            } else if (i.isIndex()) {
                indexRecord(out, i);
                if (full) {
                    // the board record steps over a 112-byte slot before its trade summary
                    out.zeros(112 - 80);
                }
            } else {
                stockRecord(out, i);
            }
            if (full && !hk) {
                tradeInfo(out, i);
            }
            if (list.size() == 1 && (i.type & 0xF000) == 0x1000) {
                // The decoders read a 74-byte after-hours record behind a record of this market but
                // do not step over it (MarketDataPacket.getTotalLength), so it can only follow the
                // last record; the stand-in market has no after-hours trading: zeros.
                out.zeros(74);
            }
        }
        return out.toBytes();
    }

    /**
     * The 24 bytes after the identifier (com.wellebex.protocol.StockOtherData): trading minutes so far,
     * last trade's volume (现手), the volumes traded at the ask and at the bid (外盘 and 内盘, read by
     * QuoteStatistics.getBidRatio and getSettlePrice): a trade at or above the one before it hit the ask.
     */
    void otherData(LittleEndian out, Instrument i) {
        int minutes = i.minutes(market.periods()).size();
        List<Instrument.Tick> ticks = i.ticks();
        long lastVolume = ticks.isEmpty() ? 0 : ticks.get(ticks.size() - 1).volume;
        long outer = 0;
        long inner = 0;
        double before = i.prevClose;
        for (Instrument.Tick t : ticks) {
            if (t.price >= before) {
                outer += t.volume;
            } else {
                inner += t.volume;
            }
            before = t.price;
        }
        int unit = i.isIndex() ? 100 : 1;
        out.i16(minutes).i16(0).i32(lastVolume / unit).i32(outer / unit).i32(inner / unit).i32(0).i32(0);
    }

    /**
     * The 112-byte stock record: open, high, low, last price, volume (shares), amount (float),
     * five bid price/volume pairs, five ask pairs, shares per lot, and a closing word.
     */
    void stockRecord(LittleEndian out, Instrument i) {
        out.price(i.open()).price(i.high()).price(i.low()).price(i.last()).i32(i.volume()).f32(i.amount());
        double[] bids = i.bids();
        double[] asks = i.asks();
        long[] bidVolumes = i.depth(true);
        long[] askVolumes = i.depth(false);
        for (int k = 0; k < 5; k++) {
            out.price(bids[k]).i32(bidVolumes[k]);
        }
        for (int k = 0; k < 5; k++) {
            out.price(asks[k]).i32(askVolumes[k]);
        }
        out.i32(i.lot()).i32(0);
    }

    /**
     * The 88-byte Hong Kong record as com.wellebex.realtime.StockRealTimeRecord reads it: open, high, low,
     * last, volume, amount (float), best bid, the step between bid levels, best ask, the step between ask
     * levels, the five bid volumes, the five ask volumes, shares per lot and a closing word.
     */
    void hkRecord(LittleEndian out, Instrument i) {
        double[] bids = i.bids();
        double[] asks = i.asks();
        long[] bidVolumes = i.depth(true);
        long[] askVolumes = i.depth(false);
        out.price(i.open()).price(i.high()).price(i.low()).price(i.last()).i32(i.volume()).f32(i.amount())
                .price(bids[0]).price(bids[0] - bids[1]).price(asks[0]).price(asks[1] - asks[0]);
        for (long v : bidVolumes) {
            out.i32(v);
        }
        for (long v : askVolumes) {
            out.i32(v);
        }
        out.i32(i.lot()).i32(0);
    }

    /** Futures decoded as com.wellebex.realtime.QHRealTimeData (StockRecord.parse: market 0x4000, outer 0x5300/0x5400). */
    static boolean isQh(Instrument i) {
        return (i.type & 0xF000) == 0x4000 || (i.type & 0xFF00) == 0x5300 || (i.type & 0xFF00) == 0x5400;
    }

    /**
     * The 96-byte futures record as QHRealTimeData reads it: open, high, low, last, volume (contracts),
     * open again, best bid price and volume, best ask price and volume, high, low, previous settlement,
     * previous close, upper limit, last, trades, contract unit, amount, open interest, the day's volume
     * and amount, settlement (none before the close) and lower limit.
     */
    void qhRecord(LittleEndian out, Instrument i) {
        long[] interest = market.openInterest.get(i.code);
        out.price(i.open()).price(i.high()).price(i.low()).price(i.last()).i32(i.volume()).price(i.open())
                .price(i.bids()[0]).i32(i.depth(true)[0]).price(i.asks()[0]).i32(i.depth(false)[0])
                .price(i.high()).price(i.low()).price(i.prevClose).price(i.prevClose).price(i.upLimit()).price(i.last())
                .i32(i.ticks().size()).i32(i.lot()).i32(Math.round(i.amount())).i32(interest == null ? 0 : interest[1])
                .i32(i.volume()).i32(Math.round(i.amount())).i32(0).price(i.downLimit());
    }

    /**
     * The 80-byte index record: open, high, low, last, volume (lots), amount (float), then the
     * counts of rising, falling and unchanged stocks of the index's exchange, computed from the
     * market, and the lot size.
     */
    void indexRecord(LittleEndian out, Instrument i) {
        int up = 0;
        int down = 0;
        int flat = 0;
        for (Instrument s : market.all()) {
            if (!s.isIndex() && (s.type & 0xFF00) == (i.type & 0xFF00)) {
                if (s.change() > 1e-9) {
                    up++;
                } else if (s.change() < -1e-9) {
                    down++;
                } else {
                    flat++;
                }
            }
        }
        out.price(i.open()).price(i.high()).price(i.low()).price(i.last()).i32(i.volume() / 100).f32(i.amount())
                .i16(0).i16(0).i32(0).i32(0).i32(0)
                .i16(up + down + flat).i16(up).i16(down).i16(flat)
                .zeros(10).i16(0).i32(0).zeros(12).i32(100);
    }

    /**
     * The record of a day in a 112-byte slot: the realtime record for the trade date; for an earlier
     * day its day bar (open, high, low, close, volume, amount) with an empty order book, which is
     * not kept for past days.
     */
    void dayRecord(LittleEndian out, Instrument i, int date) {
        LittleEndian record = new LittleEndian();
        Instrument.Bar bar = i.day(date);
        if (date == market.tradeDate() || bar == null) {
            if (i.isIndex()) {
                indexRecord(record, i);
            } else {
                stockRecord(record, i);
            }
        } else if (i.isIndex()) {
            record.price(bar.open).price(bar.high).price(bar.low).price(bar.close).i32(bar.volume / 100)
                    .f32(bar.amount).zeros(80 - 24 - 4).i32(100);
        } else {
            record.price(bar.open).price(bar.high).price(bar.low).price(bar.close).i32(bar.volume).f32(bar.amount)
                    .zeros(80).i32(i.lot()).i32(0);
        }
        out.bytes(record.toBytes()).zeros(112 - record.size());
    }

    /** The 20-byte trade summary of the full record: amount and volume of the last trade, and zeros. */
    void tradeInfo(LittleEndian out, Instrument i) {
        List<Instrument.Tick> ticks = i.ticks();
        Instrument.Tick last = ticks.isEmpty() ? null : ticks.get(ticks.size() - 1);
        out.i32(last == null ? 0 : Math.round(last.price * last.volume)).i32(last == null ? 0 : last.volume).zeros(12);
    }

    // ---------------------------------------------------------------- 769 minute trend

    /**
     * The minute trend: header, point count, other data, the realtime record in a 112-byte slot,
     * then per trading minute so far the price and the day's volume up to that minute. An index's
     * trend (779, com.wellebex.marketdata.file.ExtendedQuoteFile) puts the record in a 136-byte slot
     * (com.wellebex.realtime.BoardQuoteData: two zero words, the record, the trade summary) and each
     * minute in 20 bytes: its size and a zero version, price and volume, two zero words.
     */
    byte[] trend(byte[] request, boolean extended) throws Refused {
        Instrument i = securities(request).get(0);
        List<Instrument.Minute> minutes = i.minutes(market.periods());
        LittleEndian out = new LittleEndian().bytes(header(request, id(i))).i16(minutes.size()).i16(0);
        otherData(out, i);
        LittleEndian record = new LittleEndian();
        if (i.isIndex()) {
            indexRecord(record, i);
        } else {
            stockRecord(record, i);
        }
        out.zeros(extended ? 4 : 0).bytes(record.toBytes()).zeros(112 - record.size());
        if (extended) {
            tradeInfo(out, i);
        }
        long volume = 0;
        for (Instrument.Minute m : minutes) {
            volume += i.isIndex() ? m.volume / 100 : m.volume;
            if (extended) {
                out.i16(20).i16(0);
            }
            out.price(m.price).i32(volume).zeros(extended ? 8 : 0);
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 772 trend of a past day

    /**
     * The minute trend of one day (com.wellebex.sdk.common.api.data.quote.DateDataRequest): the
     * request item is the security and the date (YYYYMMDD). The answer: header, point count
     * (4 bytes), the date, the day's record in a 112-byte slot, a flag word and two zero bytes, then
     * per minute 16 bytes: the price, the day's volume so far, the lead (an index's move from the
     * minute before, in hundredths; 0 for other securities) and three zero words. A date that is no
     * trading day gives date 0 and no points; a trading day whose trades are not kept, no points.
     */
    byte[] historyTrend(byte[] request) throws Refused {
        header(request);
        if (request.length < 20 + Identifier.LENGTH + 4) {
            throw new Refused(Refused.NOT_ALLOWED, "历史分时请求报文不完整");
        }
        Identifier id = new Identifier(request, 20);
        Instrument i = market.find(id.getCode(), id.getTypeBits());
        if (i == null) {
            throw new Refused(Refused.NO_SECURITY, "证券代码不存在: " + id.getCode());
        }
        int date = ByteUtil.readIntLE(request, 20 + Identifier.LENGTH);
        boolean tradingDay = i.day(date) != null;
        List<Instrument.Minute> minutes = tradingDay ? i.minutes(date, market.periods()) : null;
        if (minutes == null) {
            minutes = new ArrayList<>();
        }
        LittleEndian out = new LittleEndian().bytes(header(request, id(i))).i32(minutes.size())
                .i32(tradingDay ? date : 0);
        dayRecord(out, i, date);
        out.i16(0).zeros(2);
        long volume = 0;
        double before = i.closeBefore(date);
        for (Instrument.Minute m : minutes) {
            volume += i.isIndex() ? m.volume / 100 : m.volume;
            long lead = i.isIndex()
                    ? Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round((m.price - before) * 100))) : 0;
            before = m.price;
            out.price(m.price).i32(volume).i16((int) lead).i16(0).i16(0).zeros(2);
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 534 column quotes

    /**
     * Column quotes (HqColMessage): the request's layout (HqColLayout: field count, 8 field ids, segment count, its
     * securities) after the header's item count; the answer (HqColList): header, the field count, 8 column
     * definitions (id, size, decimals: the asked fields as 4-byte integers first), the row count and a zero, then per
     * security its identifier and the values. The data holds no profit or voting-rights marks, so the flags
     * (80007 未盈利, 80008 表决权差异, 80010 协议控制) are 0 and the share-transfer figures (80003-80006) 0.
     */
    byte[] hqColumns(byte[] request) throws Refused {
        header(request);
        int fields = request.length >= 24 ? Math.max(0, Math.min(8, ByteUtil.readIntLE(request, 20))) : 0;
        List<Instrument> list = listed(request, 56, 60);
        if (list.isEmpty()) {
            list = securities(request);
        }
        LittleEndian out = new LittleEndian().bytes(header(request, id(list.get(0)))).i32(fields);
        for (int c = 0; c < 8; c++) {
            out.i32(c < fields ? ByteUtil.readIntLE(request, 24 + 4 * c) : 0).i16(c < fields ? 4 : 0).i16(0);
        }
        out.i16(list.size()).i16(0);
        for (Instrument in : list) {
            out.bytes(id(in).toBytes());
            for (int c = 0; c < fields; c++) {
                out.i32(0);
            }
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 9729 multi-day trend

    /**
     * The trend of the last days whose trades are kept (com.wellebex.sdk.comm.packet.quote.indicator
     * .SeriesReport, read through com.wellebex.marketdata.file.IndexFile): header, day count, a zero,
     * then per day a block: the date (as start and end offset), the block's length, the point count
     * and a zero, and per minute 36 bytes: the price, the day's volume so far (8 bytes), the day's
     * amount so far in yuan (8 bytes) and two zero 8-byte words.
     */
    byte[] series(byte[] request) throws Refused {
        Instrument i = securities(request).get(0);
        List<Integer> days = i.tradedDays();
        days = days.subList(Math.max(0, days.size() - SERIES_DAYS), days.size());
        LittleEndian out = new LittleEndian().bytes(header(request, id(i))).i16(days.size()).i16(0);
        for (int date : days) {
            List<Instrument.Minute> minutes = i.minutes(date, market.periods());
            out.i32(date).i32(date).i32(16 + 36 * minutes.size()).i16(minutes.size()).i16(0);
            long volume = 0;
            double amount = 0;
            for (Instrument.Minute m : minutes) {
                volume += i.isIndex() ? m.volume / 100 : m.volume;
                amount += m.amount;
                out.price(m.price).i64(volume).i64(Math.round(amount)).i64(0).i64(0);
            }
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 36862 batch

    /**
     * A batch of quote requests (com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch): header,
     * count, a zero, then per request its length and bytes; the function of each is the sequence of
     * its own header. The answer has the same layout with the answers in the order asked, each with
     * its function number as the header's type (the app's MessageFactory picks the decoder by it).
     * A request the server cannot answer is left out.
     */
    byte[] batch(byte[] request) throws Refused {
        header(request);
        int count = request.length >= 18 ? ByteUtil.readUnsignedShortLE(request, 16) : 0;
        List<byte[]> answers = new ArrayList<>();
        int pos = 20;
        for (int k = 0; k < count && pos + 4 <= request.length; k++) {
            int length = ByteUtil.readIntLE(request, pos);
            pos += 4;
            if (length < QuoteMessageHeader.LENGTH || pos + length > request.length) {
                throw new Refused(Refused.NOT_ALLOWED, "组合行情请求报文不完整");
            }
            byte[] item = new byte[length];
            System.arraycopy(request, pos, item, 0, length);
            pos += length;
            int function = ByteUtil.readIntLE(item, 4);
            if (function == BATCH) {
                continue;
            }
            try {
                answers.add(typed(answer(function, item), function));
            } catch (Refused r) {
                // left out: the other answers still come
            }
        }
        LittleEndian out = new LittleEndian().bytes(header(request)).i16(answers.size()).i16(0);
        for (byte[] a : answers) {
            out.i32(a.length).bytes(a);
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 1026 K-lines

    /**
     * K-lines: header, count (4 bytes), then 32-byte bars: date (YYYYMMDD; minute bars
     * ((year - 1990) * 10000 + MMDD) * 10000 + HHMM), open, high, low, close, volume (lots), amount
     * (yuan) and a trade count. The request's item gives the kind (day, week, month, 1/5/15/30/60
     * minutes), the number of bars and how many of the latest bars to skip.
     */
    byte[] kline(byte[] request) throws Refused {
        header(request);
        if (request.length < 20 + 20) {
            throw new Refused(Refused.NOT_ALLOWED, "K线请求报文不完整");
        }
        int pos = 20;
        int kind = ByteUtil.readShortLE(request, pos) & 0xFFFF;
        int skip = ByteUtil.readIntLE(request, pos + 4);
        int count = ByteUtil.readShortLE(request, pos + 8);
        Identifier id = new Identifier(request, pos + 12);
        Instrument i = market.find(id.getCode(), id.getTypeBits());
        if (i == null) {
            throw new Refused(Refused.NO_SECURITY, "证券代码不存在: " + id.getCode());
        }
        int period;
        switch (kind) {
            case K_1MIN:
                period = -1;
                break;
            case K_5MIN:
                period = -5;
                break;
            case K_15MIN:
                period = -15;
                break;
            case K_30MIN:
                period = -30;
                break;
            case K_60MIN:
                period = -60;
                break;
            case K_WEEK:
                period = 7;
                break;
            case K_MONTH:
                period = 30;
                break;
            case K_DAY:
                period = 1;
                break;
            default:
                throw new Refused(Refused.NOT_ALLOWED, "不支持的K线周期: " + kind);
        }
        List<Instrument.Bar> bars = i.klines(period, market.periods());
        int end = Math.max(0, bars.size() - Math.max(0, skip));
        int start = count > 0 ? Math.max(0, end - count) : 0;
        LittleEndian out = new LittleEndian().bytes(header(request, id(i))).i32(end - start);
        for (Instrument.Bar b : bars.subList(start, end)) {
            long date = period < 0
                    ? ((long) (b.date / 10000 - 1990) * 10000 + b.date % 10000) * 10000 + b.time
                    : b.date;
            out.i32(date).price(b.open).price(b.high).price(b.low).price(b.close)
                    .i32(i.isIndex() ? b.volume / 100 : b.volume / i.lot()).i32(Math.round(b.amount)).i32(0);
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 1039 field lists

    /**
     * Field list of securities (StockQuote): the request names the securities (item count) and the
     * field tags (option count, after the securities). The answer: header, tag count, a zero, the
     * tags, then per security its identifier and its fields in tag order, laid out as TaggedRecord
     * reads them.
     */
    byte[] fields(byte[] request) throws Refused {
        header(request);
        int keys = ByteUtil.readShortLE(request, 16);
        int tags = ByteUtil.readShortLE(request, 18);
        int pos = 20;
        List<Instrument> list = new ArrayList<>();
        for (int k = 0; k < keys && pos + Identifier.LENGTH <= request.length; k++, pos += Identifier.LENGTH) {
            Identifier id = new Identifier(request, pos);
            Instrument i = market.find(id.getCode(), id.getTypeBits());
            if (i != null) {
                list.add(i);
            }
        }
        int n = Math.max(0, Math.min(tags, Math.min(127, request.length - pos)));
        byte[] wanted = new byte[n];
        System.arraycopy(request, pos, wanted, 0, n);
        LittleEndian out = new LittleEndian().bytes(header(request)).i8(n).i8(0).bytes(wanted);
        for (Instrument i : list) {
            out.bytes(id(i).toBytes());
            for (byte tag : wanted) {
                Fields.Form form = Fields.valueCodec(tag);
                int width = Fields.taggedWidth(tag);
                Fields.write(out, tag, Fields.listValue(Fields.tag(tag), i, market),
                        new Fields.Form(width, width == form.width || form.type == String.class ? form.type : null));
            }
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 5009 rankings

    /**
     * A ranking. The request item (com.wellebex.a.c.a.a.i.packet.PacketHeader) carries: id = the
     * type bits of the securities to rank (0: all but indexes; a market such as 0x1100 takes all of
     * its kinds), type = first row, length = rows wanted, flagA = order (0 ascending, else
     * descending), checksum = the field tag to sort by (0: by code), the securities to rank instead
     * of a type, and the field tags to return. The answer, as IndexBlock reads it: header, row count,
     * the tags, then per row the identifier, the fields, and the row's place in the whole ranking.
     */
    byte[] ranking(byte[] request) throws Refused {
        header(request);
        int pos = 20;
        if (request.length < pos + 18) {
            throw new Refused(Refused.NOT_ALLOWED, "排名请求报文不完整");
        }
        int type = ByteUtil.readUnsignedShortLE(request, pos);
        int first = ByteUtil.readShortLE(request, pos + 2);
        int rows = ByteUtil.readShortLE(request, pos + 4);
        boolean descending = request[pos + 6] != 0;
        int sortTag = ByteUtil.readIntLE(request, pos + 10);
        if (sortTag >= 11000 && sortTag <= 11003) {
            // the DDE list's columns (QuoteDDEListActivity): DDX of 1, 3, 10 days, net inflow (fields 102-105)
            sortTag = 102 + sortTag - 11000;
        }
        if (sortTag > 10000 && sortTag < 20000) {
            // a list column's number: 10000 plus the field it shows (com.wellebex.protocol.ErrorCodeMapper)
            sortTag -= 10000;
        }
        int keyCount = ByteUtil.readShortLE(request, pos + 14);
        pos += 16;
        List<Instrument> chosen = new ArrayList<>();
        StringBuilder named = new StringBuilder();
        for (int k = 0; k < keyCount && pos + Identifier.LENGTH <= request.length; k++, pos += Identifier.LENGTH) {
            Identifier id = new Identifier(request, pos);
            named.append(' ').append(Integer.toHexString(id.getTypeBits())).append('-').append(id.getCode());
            Instrument i = market.find(id.getCode(), id.getTypeBits());
            if (i != null) {
                chosen.add(i);
            } else if (market.block(id.getCode()) != null) {
                // a block's code: its members (a sector's stocks)
                chosen.addAll(market.block(id.getCode()).members);
            }
        }
        int dataLength = pos + 2 <= request.length ? ByteUtil.readShortLE(request, pos) : 0;
        pos += 2;
        byte[] wanted = new byte[Math.max(0, Math.min(dataLength, request.length - pos))];
        System.arraycopy(request, pos, wanted, 0, wanted.length);

        int mask = type == 0 ? 0 : (type & 0xFF) == 0 ? 0xFF00 : 0xFFFF;
        if (mask == 0xFFFF && (type & 0xF000) == 0x1000 && ((type & 0x0F00) == 0 || (type & 0x0F00) == 0x0300)) {
            // a kind of both exchanges (沪深A股 0x1301 or 0x1001): the exchange left out
            mask = 0xF0FF;
        }
        boolean elements = false;
        for (byte tag : wanted) {
            elements |= Fields.tag(tag) == 117;
        }
        if (keyCount == 0 && type != 0 && !elements) {
            // an options market's list that asks no contract elements (117) lists the underlyings of the
            // market's contracts (the trade-sorted 个股期权 list, whose rows open their underlying's T-quote)
            for (OptionSeries.Contract c : market.optionSeries.values()) {
                Instrument contract = market.find(c.code);
                Instrument underlying = market.find(c.underlying);
                if (contract != null && (contract.type & mask) == (type & mask) && underlying != null
                        && !chosen.contains(underlying)) {
                    chosen.add(underlying);
                }
            }
        }
        Market.Figure figure = figure(sortTag);
        if (Boolean.getBoolean("standin.trace")) {
            System.out.println("standin: ranking type " + Integer.toHexString(type) + " from " + first + " rows " + rows
                    + (descending ? " descending" : " ascending") + " by tag " + sortTag + " (" + figure + ") fields "
                    + java.util.Arrays.toString(wanted) + (named.length() > 0 ? " of" + named : ""));
        }
        List<Instrument> ranked;
        if (chosen.isEmpty()) {
            ranked = market.rank(type, mask, figure, descending);
        } else {
            // the securities the request names (e.g. the major indices), in the order of the figure
            // (no sort field: in the order named)
            ranked = new ArrayList<>(chosen);
            if (sortTag != 0) {
                java.util.Comparator<Instrument> byFigure = java.util.Comparator.comparingDouble(figure::of);
                ranked.sort((descending ? byFigure.reversed() : byFigure).thenComparing(i -> i.code));
            }
        }
        int from = Math.max(0, Math.min(first, ranked.size()));
        int to = rows <= 0 ? ranked.size() : Math.min(ranked.size(), from + rows);
        LittleEndian out = new LittleEndian().bytes(header(request)).i16(to - from).i16(0)
                .i16(wanted.length).bytes(wanted);
        for (int k = from; k < to; k++) {
            Instrument i = ranked.get(k);
            out.bytes(id(i).toBytes());
            for (byte tag : wanted) {
                OptionSeries.Contract contract = Fields.tag(tag) == 117 ? market.optionSeries.get(i.code) : null;
                if (contract != null) {
                    // an option's elements, its underlying among them (as in the T-quote)
                    byte[] info = OptionSeries.info(contract, i, market);
                    out.i16(info.length).bytes(info);
                    continue;
                }
                Fields.write(out, tag, Fields.rankValue(Fields.tag(tag), i, market), Fields.valueCodec(tag));
            }
            out.i32(k + 1);
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 5011/5012 block lists

    /**
     * The block (sector) lists, laid out as the rankings (5009, read by ResponseMessage): 5011 all
     * blocks, 5012 the blocks that hold the securities the request names (a stock's sectors). Rows are
     * ordered by the blocks' change, highest first, unless the request asks for ascending order.
     */
    byte[] blocks(byte[] request) throws Refused {
        header(request);
        int pos = 20;
        if (request.length < pos + 18) {
            throw new Refused(Refused.NOT_ALLOWED, "板块请求报文不完整");
        }
        int first = ByteUtil.readShortLE(request, pos + 2);
        int rows = ByteUtil.readShortLE(request, pos + 4);
        boolean descending = request[pos + 6] != 0;
        int keyCount = ByteUtil.readShortLE(request, pos + 14);
        pos += 16;
        List<Instrument> held = new ArrayList<>();
        for (int k = 0; k < keyCount && pos + Identifier.LENGTH <= request.length; k++, pos += Identifier.LENGTH) {
            Identifier id = new Identifier(request, pos);
            Instrument i = market.find(id.getCode(), id.getTypeBits());
            if (i != null) {
                held.add(i);
            }
        }
        int dataLength = pos + 2 <= request.length ? ByteUtil.readShortLE(request, pos) : 0;
        pos += 2;
        byte[] wanted = new byte[Math.max(0, Math.min(dataLength, request.length - pos))];
        System.arraycopy(request, pos, wanted, 0, wanted.length);
        List<Market.Block> list = new ArrayList<>();
        for (Market.Block b : market.blocks()) {
            boolean holds = held.isEmpty();
            for (Instrument i : held) {
                holds |= b.members.contains(i);
            }
            if (holds) {
                list.add(b);
            }
        }
        java.util.Comparator<Market.Block> byRatio = java.util.Comparator.comparingDouble(Market.Block::ratio);
        list.sort(descending ? byRatio.reversed() : byRatio);
        int from = Math.max(0, Math.min(first, list.size()));
        int to = rows <= 0 ? list.size() : Math.min(list.size(), from + rows);
        LittleEndian out = new LittleEndian().bytes(header(request)).i16(to - from).i16(0)
                .i16(wanted.length).bytes(wanted);
        for (int k = from; k < to; k++) {
            Market.Block b = list.get(k);
            out.bytes(new Identifier(b.code, Market.Block.TYPE).toBytes());
            for (byte tag : wanted) {
                Fields.write(out, tag, Fields.blockValue(Fields.tag(tag), b), Fields.valueCodec(tag));
            }
            out.i32(k + 1);
        }
        return out.toBytes();
    }

    /** The figure a field tag sorts by (tags of Fields.value). */
    static Market.Figure figure(int tag) {
        switch (tag) {
            case 4:
            case 49:
            case 77:
                return Market.Figure.LAST;
            case 5:
            case 8:
            case 57: // the lists' 涨幅 column
                return Market.Figure.RATIO;
            case 50: // the lists' 涨跌 column
                return Market.Figure.CHANGE;
            case 67: // 成交额
                return Market.Figure.AMOUNT;
            case 70: // 振幅
                return Market.Figure.AMPLITUDE;
            case 122: // 换手
                return Market.Figure.TURNOVER;
            case 14:
            case 78:
                return Market.Figure.AMOUNT;
            case 48:
                return Market.Figure.TURNOVER;
            case 3:
            case 51: // the lists' 成交量 column (sort id 10051)
                return Market.Figure.VOLUME;
            case 102:
                return Market.Figure.DDX;
            case 103:
                return Market.Figure.DDX3;
            case 104:
                return Market.Figure.DDX10;
            case 105:
                return Market.Figure.NET_INFLOW;
            default:
                return Market.Figure.CODE;
        }
    }

    // ---------------------------------------------------------------- 1035 previous close and limits

    /**
     * Previous close and the day's price limits (com.wellebex.protocol.RecordPacket): header, count,
     * then per security its identifier, previous close, upper and lower limit.
     */
    byte[] prevClose(byte[] request) throws Refused {
        List<Instrument> list = securities(request);
        LittleEndian out = new LittleEndian().bytes(header(request)).i16(list.size()).i16(0);
        for (Instrument i : list) {
            out.bytes(id(i).toBytes()).price(i.prevClose).price(i.upLimit()).price(i.downLimit());
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 544 agreement offers

    /**
     * A share-transfer stock's standing offers (com.wellebex.market.protocol.stock.StockListResponse,
     * read by StockDetailHandler into the stock page's TransferAgmtView): header, the security, the
     * count at 28 and the record size at 30, then 38-byte records: code (6), name (8, GBK), the side
     * (1 buy, 2 sell), the quantity in shares (8), the price (scaled) and three slots the reader
     * leaves (zeros). The offers are the stock's order book: its five asks, then its five bids.
     */
    byte[] agreements(byte[] request) throws Refused {
        Instrument i = securities(request).get(0);
        LittleEndian out = new LittleEndian().bytes(header(request)).bytes(id(i).toBytes()).zeros(4).i16(10).i16(38);
        for (int side = 2; side >= 1; side--) {
            double[] prices = side == 1 ? i.bids() : i.asks();
            long[] shares = i.depth(side == 1);
            for (int k = 0; k < 5; k++) {
                out.text(i.code, 6, Charset.forName("US-ASCII")).text(i.name, 8, Charset.forName("GBK")).i16(side)
                        .i64(shares[k]).price(prices[k]).zeros(10);
            }
        }
        return out.toBytes();
    }

    // ---------------------------------------------------------------- 0x601 / 0x603 trades of the day

    /**
     * The day's trades (com.wellebex.market.protocol.history.HistoryResponse): header, count, then
     * 24-byte records: the trading minute (1-based, 0 before the open), two flag bytes, the price,
     * the day's volume up to and with the trade (the decoder turns it into the trade's volume), the
     * best bid and ask at the trade (the side it hit is the price) and a zero. 0x603 gives the latest
     * trades, as many as the number after the identifier (the rows its callers show: TradeRequests.sendTradeTick,
     * sendQuoteSnapshot's limit), all when not above zero.
     */
    byte[] ticks(byte[] request, boolean fromIndex) throws Refused {
        header(request);
        Instrument i = securities(request).get(0);
        int start = 0;
        if (fromIndex && request.length >= 20 + Identifier.LENGTH + 4) {
            int wanted = ByteUtil.readIntLE(request, 20 + Identifier.LENGTH);
            start = wanted > 0 ? Math.max(0, i.ticks().size() - wanted) : 0;
        }
        List<Instrument.Tick> ticks = i.ticks();
        int[][] periods = market.periods();
        LittleEndian out = new LittleEndian().bytes(header(request, id(i)))
                .i16(Math.max(0, ticks.size() - start)).i16(0);
        long volume = 0;
        double before = i.prevClose;
        for (int k = 0; k < ticks.size(); k++) {
            Instrument.Tick t = ticks.get(k);
            volume += t.volume;
            double bid = t.price >= before ? i.round(t.price - i.priceUnit()) : t.price;
            double ask = t.price >= before ? t.price : i.round(t.price + i.priceUnit());
            before = t.price;
            if (k < start) {
                continue;
            }
            out.i16(minuteIndex(Instrument.toMinute(t.time), periods)).i8(0).i8(0).price(t.price)
                    .i32(i.isIndex() ? volume / 100 : volume).price(bid).price(ask).i32(0);
        }
        return out.toBytes();
    }

    /**
     * The 1-based trading minute of a minute of the day, as the tick list turns it back into a time
     * (TickDetailAdapter.toMinuteOfDay): 1 is the first period's opening minute, 0 the call auction
     * before it; a pause between periods keeps the last minute before it.
     */
    static int minuteIndex(int minuteOfDay, int[][] periods) {
        int index = 0;
        for (int p = 0; p < periods.length; p++) {
            int from = periods[p][0];
            int to = periods[p][1];
            if (minuteOfDay < from) {
                return p == 0 ? 0 : index + 1;
            }
            if (minuteOfDay <= to) {
                return index + minuteOfDay - from + 1;
            }
            index += to - from;
        }
        return index + 1;
    }

    // ---------------------------------------------------------------- 0x702 index trend with its lead line

    /**
     * An index's minute trend with the lead line (com.wellebex.marketdata.file.TickFile): header, the
     * 80-byte index record, the point count (in a 4-byte slot), then per minute 16 bytes: the index
     * times 1000, the day's volume (lots) so far, the lead (the index's move from the minute before,
     * in hundredths), and two zero words.
     */
    byte[] leadingTrend(byte[] request) throws Refused {
        Instrument i = securities(request).get(0);
        List<Instrument.Minute> minutes = i.minutes(market.periods());
        LittleEndian out = new LittleEndian().bytes(header(request, id(i)));
        indexRecord(out, i);
        out.i16(minutes.size()).i16(0);
        long volume = 0;
        double before = i.prevClose;
        for (Instrument.Minute m : minutes) {
            volume += m.volume / 100;
            long lead = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round((m.price - before) * 100)));
            before = m.price;
            out.price(m.price).i32(volume).i16((int) lead).i16(0).i16(0).i16(0);
        }
        return out.toBytes();
    }
}
