/*
 * Stand-in (test/start support, not part of the app): the option series of the stand-in market for the
 * option T-quote (StockOptionDetailListActivity, "1-35-1"): which underlying, side (C call, P put), exercise
 * price, expiry month and contract unit each option contract of the market has (data/option_series.csv).
 * A contract expires on the fourth Wednesday of its month (as Shanghai stock options do), the next such day
 * on or after the trade date. Answers: 5017, the expiries of an underlying (key-value rows exe_date, exp_date
 * (the month, YYYYMM: the key the rows of an expiry are asked with), num_date, the days left), and 5016, the
 * contracts of an underlying expiring in a month, laid out as the rankings (5009, read by the app's
 * com.wellebex.a.c.a.a.indicator.ResponseMessage) with the fields the T-quote reads: 117 the contract's
 * elements (com.wellebex.protocol.RecordInfo: unit, exercise price, start and expiry day, side, name,
 * underlying code), 52/62 best bid/ask, 53/63 their volumes, 1 name, 2 latest price, 77 previous
 * settlement. An underlying may be named by its own code or by one of its contracts' codes.
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Option series and the T-quote.
 */
public final class OptionSeries {

    /** Function numbers: the T-quote rows of an expiry, the expiries of an underlying. */
    static final int TQUOTE = 5016;
    static final int EXPIRIES = 5017;

    /** One contract of a series (a row of option_series.csv). */
    public static final class Contract {
        public final String code;
        public final String underlying;
        /** C call, P put. */
        public final String side;
        public final double exercisePrice;
        final int month;
        final int unit;

        Contract(String[] r) {
            code = r[0];
            underlying = r[1];
            side = r[2];
            exercisePrice = Double.parseDouble(r[3]);
            month = Integer.parseInt(r[4]);
            unit = Integer.parseInt(r[5]);
        }

        /** The expiry day (YYYYMMDD) seen from a trade date: the fourth Wednesday of the month, next on or after it. */
        public int expiry(int tradeDate) {
            LocalDate today = date(tradeDate);
            LocalDate day = fourthWednesday(today.getYear(), month);
            if (day.isBefore(today)) {
                day = fourthWednesday(today.getYear() + 1, month);
            }
            return day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth();
        }
    }

    private OptionSeries() {
    }

    /** The contracts of option_series.csv by code (none when the file is missing). */
    static Map<String, Contract> read(File file) throws IOException {
        Map<String, Contract> map = new LinkedHashMap<>();
        if (file.exists()) {
            for (String[] r : Csv.read(file)) {
                map.put(r[0], new Contract(r));
            }
        }
        return map;
    }

    static LocalDate date(int yyyymmdd) {
        return LocalDate.of(yyyymmdd / 10000, yyyymmdd / 100 % 100, yyyymmdd % 100);
    }

    static LocalDate fourthWednesday(int year, int month) {
        return LocalDate.of(year, month, 1).with(TemporalAdjusters.dayOfWeekInMonth(4, DayOfWeek.WEDNESDAY));
    }

    /** The underlying a code names: itself, or the underlying of the contract it is. */
    static String underlying(Market market, String code) {
        Contract c = market.optionSeries.get(code);
        return c == null ? code : c.underlying;
    }

    /** The contracts of an underlying, in the order of the data. */
    public static List<Contract> of(Market market, String underlying) {
        List<Contract> list = new ArrayList<>();
        for (Contract c : market.optionSeries.values()) {
            if (c.underlying.equals(underlying)) {
                list.add(c);
            }
        }
        return list;
    }

    static byte[] query(Quotes quotes, int function, byte[] body) throws Refused {
        return function == EXPIRIES ? expiries(quotes.market(), body) : tquote(quotes.market(), body);
    }

    /** 5017: one row per expiry of the underlying named by vc_code, soonest first. */
    static byte[] expiries(Market market, byte[] body) throws Refused {
        String code = new RequestPacket(body).getString("vc_code");
        if (Boolean.getBoolean("standin.trace")) {
            System.out.println("standin: option expiries of " + code);
        }
        List<Contract> series = of(market, underlying(market, code == null ? "" : code.trim()));
        if (series.isEmpty()) {
            throw new Refused(Refused.NO_SECURITY, "该标的没有期权合约: " + code);
        }
        TreeMap<Integer, Integer> days = new TreeMap<>();
        for (Contract c : series) {
            int day = c.expiry(market.tradeDate());
            days.put(day, day);
        }
        Rows rows = new Rows();
        for (int day : days.keySet()) {
            rows.row().put("exe_date", String.valueOf(day)).put("exp_date", String.valueOf(day / 100))
                    .put("num_date", String.valueOf(ChronoUnit.DAYS.between(date(market.tradeDate()), date(day))));
        }
        return rows.toBody();
    }

    /**
     * 5016: the contracts of the underlying (first code of the request) expiring in the month (second
     * code, YYYYMM), with the fields the request asks for.
     */
    static byte[] tquote(Market market, byte[] request) throws Refused {
        int pos = 20;
        if (request.length < pos + 18) {
            throw new Refused(Refused.NOT_ALLOWED, "T型报价请求报文不完整");
        }
        int keyCount = ByteUtil.readShortLE(request, pos + 14);
        pos += 16;
        List<String> codes = new ArrayList<>();
        for (int k = 0; k < keyCount && pos + Identifier.LENGTH <= request.length; k++, pos += Identifier.LENGTH) {
            codes.add(new Identifier(request, pos).getCode());
        }
        int dataLength = pos + 2 <= request.length ? ByteUtil.readShortLE(request, pos) : 0;
        pos += 2;
        byte[] wanted = new byte[Math.max(0, Math.min(dataLength, request.length - pos))];
        System.arraycopy(request, pos, wanted, 0, wanted.length);
        if (codes.size() < 2) {
            throw new Refused(Refused.NOT_ALLOWED, "T型报价请求须指定标的和到期月份");
        }
        List<Instrument> rows = new ArrayList<>();
        List<Contract> contracts = new ArrayList<>();
        for (Contract c : of(market, underlying(market, codes.get(0)))) {
            Instrument i = market.find(c.code);
            if (i != null && String.valueOf(c.expiry(market.tradeDate()) / 100).equals(codes.get(1))) {
                rows.add(i);
                contracts.add(c);
            }
        }
        LittleEndian out = new LittleEndian().bytes(Quotes.header(request)).i16(rows.size()).i16(0)
                .i16(wanted.length).bytes(wanted);
        for (int k = 0; k < rows.size(); k++) {
            Instrument i = rows.get(k);
            out.bytes(Quotes.id(i).toBytes());
            for (byte tag : wanted) {
                if (Fields.tag(tag) == 117) {
                    byte[] info = info(contracts.get(k), i, market);
                    out.i16(info.length).bytes(info);
                } else {
                    Fields.write(out, tag, value(Fields.tag(tag), i, market), Fields.valueCodec(tag));
                }
            }
            out.i32(k + 1);
        }
        return out.toBytes();
    }

    /** A T-quote field of a contract: the latest price, best quotes and their volumes; others as the lists give them. */
    static Object value(int tag, Instrument i, Market market) {
        switch (tag) {
            case 2:
                return Math.round(i.last() * Market.SCALE);
            case 52:
                return Math.round(i.bids()[0] * Market.SCALE);
            case 62:
                return Math.round(i.asks()[0] * Market.SCALE);
            case 53:
                return i.depth(true)[0];
            case 63:
                return i.depth(false)[0];
            default:
                return Fields.value(tag, i, market);
        }
    }

    /** Field 117: unit, exercise price (scaled), start day (not kept: 0) and expiry day, side ('C'/'P'), name, underlying code. */
    static byte[] info(Contract c, Instrument i, Market market) {
        byte[] name = i.name.getBytes(StandardCharsets.UTF_8);
        byte[] code = c.underlying.getBytes(StandardCharsets.ISO_8859_1);
        return new LittleEndian().i32(c.unit).i32(Math.round(c.exercisePrice * Market.SCALE))
                .i32(0).i32(c.expiry(market.tradeDate())).i8(c.side.charAt(0))
                .i8(name.length).bytes(name).i8(code.length).bytes(code).toBytes();
    }
}
