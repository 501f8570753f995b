/*
 * Stand-in (test/start support, not part of the app): the tagged quote fields of the stand-in market
 * data server, for the field-list answers (com.wellebex.a.c.a.a.i.packet.StockQuote, function 1039,
 * read by com.wellebex.marketdata.codec.TaggedRecord; rankings, function 5009, read by
 * com.wellebex.a.c.a.a.i.packet.DataRecord with com.wellebex.quote.snapshot2.ValueCodec). The value of a
 * tag is computed from the instrument; which tag holds which figure follows the app's accessors of
 * StockQuote and the screens that use them (e.g. getDisplayName reads tag 1, getDisplayPrice tag 2 / 1000 -- the
 * previous close the lists measure the change against --, getAveragePrice tag 49 / 1000 -- the latest price the lists
 * show --, getLastPrice tag 4 / 1000 -- the upper price limit --). The
 * width and form of each tag are taken from the app's own decoders (probed with a zeroed buffer), so
 * this class only supplies the figures.
 */
package standin;

import com.wellebex.marketdata.codec.TaggedRecord;
import com.wellebex.quote.snapshot2.ValueCodec;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Field tag -> figure, and its bytes.
 */
final class Fields {

    private Fields() {
    }

    /** Tag numbers travel as signed bytes (197-255 as -59..-1). */
    static int tag(byte b) {
        return b & 0xFF;
    }

    /**
     * The figure of a tag for an instrument: a String, a whole number or a decimal; null when the
     * stand-in has no such figure (the field is then sent as zeros).
     */
    static Object value(int tag, Instrument i, Market market) {
        Object future = Futures.isFuture(i) ? Futures.value(tag, i, market) : null;
        if (future != null) {
            return future;
        }
        switch (tag) {
            case 1:
                return i.name;
            case 208: // the extended short name (QuoteCellBuilder's name column, StockQuote.getCode: 扩位简称)
                return i.name;
            case 238:
                return Quotes.exchangeName(i.type & 0xFF00);
            case 49: // latest price, scaled (the lists' price: HomeQuoteComponent, ZhiShuQutoView, MyStockBaseView)
                return Math.round(i.last() * Market.SCALE);
            case 77: // reference price, scaled: the previous close (QuoteCellBuilder's base for indexes and funds,
                // StockQuote.getTotalVolume: the holdings' fallback price)
                return Math.round(i.prevClose * Market.SCALE);
            case 3: // the average day's volume of the last 5 days before, in lots (the 量比 base: QuoteCellBuilder,
                // QuoteStatistics.calcTurnoverText); none without days
                return fiveDayVolume(i);
            case 93: // minutes traded so far (QuoteCellBuilder's 量比: the day's volume per minute)
                return (long) Math.max(0, i.minutes(market.periods()).size() - 1);
            case 4: // the price limits, scaled (StockQuote.getLastPrice / getChangeRate: the order books' and
                // minute charts' 涨停 / 跌停, the share-transfer panels' limits)
                return (double) Math.round(i.upLimit() * Market.SCALE);
            case 5:
                return (double) Math.round(i.downLimit() * Market.SCALE);
            case 8: // float shares in 10000s, Hong Kong's in 1000000s (StockQuote.getSpread: the stock pages' 流通股
                // and turnover base, the watch-list's turnover base; each scales market 0x2000's by another 100)
                return i.floatShares / ((i.type & 0xF000) == 0x2000 ? 1000000.0 : 10000.0);
            case 12:
                return i.bids()[0];
            case 14: // total shares in 10000s (StockQuote.getTotalAmountRaw: 总股本; QuoteCellBuilder's turnover base)
                return i.totalShares / 10000.0;
            case 17:
                return i.high();
            case 31:
                return i.low();
            case 40:
                return i.open();
            case 41:
                return i.prevClose;
            case 42:
                return i.upLimit();
            case 44:
                return i.downLimit();
            case 47: // the day's high and low, scaled (QuoteCellBuilder; StockQuote.formatNetValue / formatTurnover)
                return Math.round(i.high() * Market.SCALE);
            case 48:
                return Math.round(i.low() * Market.SCALE);
            case 50: // volume (shares) and amount (QuoteCellBuilder's 成交量 and 成交额)
                return i.volume();
            case 51:
                return i.amount();
            case 52: // best bid and ask, scaled (QuoteCellBuilder's 委买价 / 委卖价, the global indices' 买价 / 卖价)
                return Math.round(i.bids()[0] * Market.SCALE);
            case 62:
                return Math.round(i.asks()[0] * Market.SCALE);
            case 2: // previous close, scaled (the lists' reference price the change is measured against)
                return Math.round(i.prevClose * Market.SCALE);
            case 72: // the lists' volume divisor: futures and options trade by the contract
                return Quotes.isQh(i) || (i.type & 0xF000) == 0x7000 ? 1L : (long) i.lot();
            case 78:
                return i.amount();
            case 82: // the price limits as whole numbers, scaled (StockQuote.getDecimalPlaces / getStatus: the science-tech
                // board's 涨停 / 跌停 under the stock page's five levels, FivePriceInfoView; the futures page's)
                return Math.round(i.upLimit() * Market.SCALE);
            case 83:
                return Math.round(i.downLimit() * Market.SCALE);
            case 102: // DDX of the day, 3 and 10 days; the main force's net inflow (standin.Dde)
                return Dde.ddx(i, 1);
            case 103:
                return Dde.ddx(i, 3);
            case 104:
                return Dde.ddx(i, 10);
            case 105:
                return Dde.netInflow(i);
            case 118:
                return (long) (i.type & 0xFF00);
            case 221:
                return (long) (i.type & 0xFF);
            case 247: {
                List<Instrument.Tick> t = i.ticks();
                int time = t.isEmpty() ? 0 : t.get(t.size() - 1).time;
                return (long) market.tradeDate() * 1000000L + time;
            }
            default:
                return null;
        }
    }

    /** The average volume of the last 5 days before the trade date, in lots; null without days. */
    static Object fiveDayVolume(Instrument i) {
        int n = Math.min(5, i.daily.size());
        long sum = 0;
        for (int k = i.daily.size() - n; k < i.daily.size(); k++) {
            sum += i.daily.get(k).volume;
        }
        return n == 0 ? null : (Object) (sum / n / i.lot());
    }

    /**
     * The figure of a tag in a ranking (5009, 5021): as value, but 40, 41 and 7 are the earnings and net
     * assets per share and the quarter of the report (QuoteCellBuilder's 市盈 and 市净率), which the data
     * holds none of (sent as zeros: the lists show "--").
     */
    static Object rankValue(int tag, Instrument i, Market market) {
        return tag == 40 || tag == 41 || tag == 7 ? null : value(tag, i, market);
    }

    /**
     * The figure of a tag in a field list (1039): as value, but an option's latest price at the options'
     * price unit, 10000 (StringUtils.getPriceUnit), which the option trade screen's contract list divides
     * field 0x31 by (OptionEntrust.getNewPrice).
     */
    static Object listValue(int tag, Instrument i, Market market) {
        return tag == 49 && (i.type & 0xF000) == 0x7000 ? Math.round(i.last() * 10000) : value(tag, i, market);
    }

    /**
     * The figure of a block-list tag for a block (the sector lists' columns, QuoteCellBuilder): 113 name,
     * 114 code, 112 change as a fraction, 108/116 identifier and name of the member that rose most, 110
     * its change in tenths of a percent, 109/119 and 111 the same of the member that fell most; null for
     * others (sent as zeros).
     */
    static Object blockValue(int tag, Market.Block b) {
        Instrument lead = b.leader();
        Instrument lag = b.laggard();
        switch (tag) {
            case 113:
                return b.name;
            case 114:
                return b.code;
            case 112:
                return b.ratio() / 100;
            case 108:
                return lead == null ? null : new com.wellebex.protocol.Identifier(lead.code, lead.type);
            case 116:
                return lead == null ? null : lead.name;
            case 110:
                return lead == null ? null : Math.round(lead.ratio() * 10);
            case 109:
                return lag == null ? null : new com.wellebex.protocol.Identifier(lag.code, lag.type);
            case 119:
                return lag == null ? null : lag.name;
            case 111:
                return lag == null ? null : Math.round(lag.ratio() * 10);
            default:
                return null;
        }
    }

    /** What a decoder reads for a tag: its width and form, probed with a zeroed buffer. */
    static final class Form {
        final int width; // bytes for a fixed-width field; for text 1 + length
        final Class<?> type; // String, Byte, Short, Integer, Long, Float; null for others

        Form(int width, Class<?> type) {
            this.width = width;
            this.type = type;
        }
    }

    /** The form ValueCodec (rankings and other field lists) gives a tag. */
    static Form valueCodec(byte tag) {
        byte[] zero = new byte[32];
        ValueCodec.setMode(ValueCodec.MODE_NORMAL);
        Object v = ValueCodec.readValue(tag, zero, 0);
        return new Form(ValueCodec.valueLength(tag, zero, 0), v == null ? null : v.getClass());
    }

    /** The width TaggedRecord (function 1039) gives a tag. */
    static int taggedWidth(byte tag) {
        byte[] zero = new byte[8 + 32];
        return new TaggedRecord(new byte[] {tag}, zero, 0).getLength() - 8;
    }

    /**
     * Writes a tag's figure in the given form. Text: one length byte and UTF-8; Float: float;
     * whole forms as little-endian numbers of the width; anything the stand-in has no figure for,
     * or cannot put in the form: zeros of the width.
     */
    static void write(LittleEndian out, byte tag, Object value, Form form) {
        int width = form.width;
        if (form.type == String.class) {
            byte[] text = value == null ? new byte[0] : String.valueOf(value).getBytes(StandardCharsets.UTF_8);
            int n = Math.min(255, text.length);
            out.i8(n);
            out.bytes(java.util.Arrays.copyOf(text, n));
            return;
        }
        if (value instanceof com.wellebex.protocol.Identifier && width == com.wellebex.protocol.Identifier.LENGTH) {
            out.bytes(((com.wellebex.protocol.Identifier) value).toBytes());
            return;
        }
        if (value == null || value instanceof String || width <= 0) {
            out.zeros(Math.max(0, width));
            return;
        }
        double d = ((Number) value).doubleValue();
        if (form.type == Float.class && width == 4 && tag(tag) != 6) {
            out.f32(d);
            return;
        }
        long whole = Math.round(d);
        switch (width) {
            case 1:
                out.i8((int) whole);
                break;
            case 2:
                out.i16((int) whole);
                break;
            case 4:
                out.i32(whole);
                break;
            case 8:
                out.i32(whole & 0xFFFFFFFFL).i32(whole >>> 32);
                break;
            default:
                out.zeros(width);
        }
    }
}
