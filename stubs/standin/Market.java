/*
 * Stand-in (test/start support, not part of the app): the data of the stand-in market data server.
 * Loads instruments.csv, ticks.csv, past_ticks.csv, daily.csv, option_series.csv and market.properties from stubs/standin/data (or the
 * directory in the system property standin.dir) and answers lookups, searches and rankings computed
 * from them.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.function.ToDoubleFunction;

/**
 * The instruments of the stand-in market.
 */
public final class Market {

    /** Prices travel as integers: price * SCALE. */
    public static final int SCALE = 1000;

    private final Map<String, Instrument> byCode = new LinkedHashMap<>();
    /** The day's new issues (ipo.csv): quoted under their subscription codes, not listed, no trades. */
    private final Map<String, Instrument> issues = new LinkedHashMap<>();
    private final List<Block> blocks = new ArrayList<>();
    private final int tradeDate;
    private final int[][] periods;
    /** Futures contracts' open interest (standin.Futures). */
    public final Map<String, long[]> openInterest;
    /** Option contracts' series (standin.OptionSeries, option_series.csv). */
    public final Map<String, OptionSeries.Contract> optionSeries;

    /**
     * Loads the market from a data directory.
     */
    public Market(File dir) throws IOException {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(new File(dir, "market.properties"))) {
            p.load(in);
        }
        int dataDate = Integer.parseInt(p.getProperty("data_date").trim());
        String td = p.getProperty("trade_date", "today").trim();
        // the exchange's day (GMT+8, the zone the app sets as its default: TradeMessageHandler)
        tradeDate = "today".equals(td) ? lastWeekday(LocalDate.now(java.time.ZoneId.of("GMT+8"))) : Integer.parseInt(td);
        String[] parts = p.getProperty("periods").trim().split(",");
        periods = new int[parts.length][2];
        for (int i = 0; i < parts.length; i++) {
            String[] fromTo = parts[i].trim().split("-");
            periods[i][0] = Integer.parseInt(fromTo[0]);
            periods[i][1] = Integer.parseInt(fromTo[1]);
        }
        for (String[] r : Csv.read(new File(dir, "instruments.csv"))) {
            Instrument i = new Instrument(r[0], Integer.parseInt(r[1], 16), r[2], r[3], Double.parseDouble(r[4]),
                    Long.parseLong(r[5]), Long.parseLong(r[6]), Integer.parseInt(r[7]));
            i.tradeDate = tradeDate;
            i.initials = r.length > 8 ? r[8] : "";
            byCode.put(i.code, i);
        }
        for (String[] r : Csv.read(new File(dir, "ticks.csv"))) {
            Instrument i = byCode.get(r[0]);
            if (i != null) {
                i.ticks.add(new Instrument.Tick(Integer.parseInt(r[1]), Double.parseDouble(r[2]), Long.parseLong(r[3])));
            }
        }
        // The history's days are the trading days (Monday to Friday) before the data's date; they are
        // moved to the same count of trading days before the trade date.
        for (String[] r : Csv.read(new File(dir, "past_ticks.csv"))) {
            Instrument i = byCode.get(r[0]);
            if (i != null) {
                int date = shift(Integer.parseInt(r[1]), dataDate, tradeDate);
                i.pastTicks.computeIfAbsent(date, d -> new ArrayList<>()).add(new Instrument.Tick(
                        Integer.parseInt(r[2]), Double.parseDouble(r[3]), Long.parseLong(r[4])));
            }
        }
        for (String[] r : Csv.read(new File(dir, "daily.csv"))) {
            Instrument i = byCode.get(r[0]);
            if (i != null) {
                int date = shift(Integer.parseInt(r[1]), dataDate, tradeDate);
                i.daily.add(new Instrument.Bar(date, Double.parseDouble(r[2]),
                        Double.parseDouble(r[3]), Double.parseDouble(r[4]), Double.parseDouble(r[5]),
                        Long.parseLong(r[6]), Double.parseDouble(r[7])));
            }
        }
        File ipo = new File(dir, "ipo.csv");
        for (String[] r : ipo.exists() ? Csv.read(ipo) : new ArrayList<String[]>()) {
            // an A share of its exchange at the issue price (as the code search lists it)
            Instrument i = new Instrument(r[0], "1".equals(r[2]) ? 0x1101 : 0x1201, r[1], r[2],
                    Double.parseDouble(r[3]), 0, 0, 2);
            i.tradeDate = tradeDate;
            issues.put(i.code, i);
        }
        openInterest = Futures.read(new File(dir, "futures.csv"));
        optionSeries = OptionSeries.read(new File(dir, "option_series.csv"));
        for (String[] r : Csv.read(new File(dir, "blocks.csv"))) {
            Block b = new Block(r[0], r[1]);
            for (String m : r[2].split("\\s+")) {
                Instrument i = byCode.get(m);
                if (i != null) {
                    b.members.add(i);
                }
            }
            blocks.add(b);
        }
    }

    /**
     * A block (sector) of data/blocks.csv with its members; its figures are computed from theirs:
     * the change weighted by float shares, the members that rose and fell most.
     */
    public static final class Block {
        /** Type bits of a block (sector) in the lists. */
        public static final int TYPE = 0xA500;

        public final String name;
        public final String code;
        public final List<Instrument> members = new ArrayList<>();

        Block(String name, String code) {
            this.name = name;
            this.code = code;
        }

        /** The change of the block in percent: the members' changes weighted by float shares. */
        public double ratio() {
            double weighted = 0;
            double shares = 0;
            for (Instrument i : members) {
                weighted += i.ratio() * i.floatShares;
                shares += i.floatShares;
            }
            return shares == 0 ? 0 : weighted / shares;
        }

        /** The member that rose most (fell least). */
        public Instrument leader() {
            Instrument best = null;
            for (Instrument i : members) {
                if (best == null || i.ratio() > best.ratio()) {
                    best = i;
                }
            }
            return best;
        }

        /** The member that fell most (rose least). */
        public Instrument laggard() {
            Instrument worst = null;
            for (Instrument i : members) {
                if (worst == null || i.ratio() < worst.ratio()) {
                    worst = i;
                }
            }
            return worst;
        }
    }

    /** The blocks, in the order of data/blocks.csv. */
    public List<Block> blocks() {
        return new ArrayList<>(blocks);
    }

    /** The block of a code, or null. */
    public Block block(String code) {
        for (Block b : blocks) {
            if (b.code.equals(code)) {
                return b;
            }
        }
        return null;
    }

    /** The latest Monday-to-Friday day at or before the date, as YYYYMMDD. */
    static int lastWeekday(LocalDate d) {
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
            d = d.minusDays(1);
        }
        return toInt(d);
    }

    static LocalDate toDate(int yyyymmdd) {
        return LocalDate.of(yyyymmdd / 10000, (yyyymmdd / 100) % 100, yyyymmdd % 100);
    }

    static int toInt(LocalDate d) {
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    /** Moves a weekday that lies n weekdays before from to the weekday n weekdays before to. */
    static int shift(int date, int from, int to) {
        if (from == to) {
            return date;
        }
        int n = 0;
        LocalDate d = toDate(from);
        LocalDate target = toDate(date);
        while (d.isAfter(target)) {
            d = d.minusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                n++;
            }
        }
        LocalDate e = toDate(to);
        while (n > 0) {
            e = e.minusDays(1);
            if (e.getDayOfWeek() != DayOfWeek.SATURDAY && e.getDayOfWeek() != DayOfWeek.SUNDAY) {
                n--;
            }
        }
        return toInt(e);
    }

    public int tradeDate() {
        return tradeDate;
    }

    /** Trading periods, minutes after midnight, open-close pairs. */
    public int[][] periods() {
        return periods;
    }

    public List<Instrument> all() {
        return new ArrayList<>(byCode.values());
    }

    /** The instrument of a code (a listed one, else a new issue of the day), or null. */
    public Instrument find(String code) {
        return code == null ? null : byCode.containsKey(code.trim()) ? byCode.get(code.trim()) : issues.get(code.trim());
    }

    /** The instrument of a code and type bits (0 matches any type), or null. */
    public Instrument find(String code, int type) {
        Instrument i = find(code);
        return i != null && (type == 0 || i.type == type) ? i : null;
    }

    /** The instrument of a code in a trade market (exchange_type 1 or 2; empty matches any), or null. */
    public Instrument findTraded(String code, String exchangeType) {
        Instrument i = find(code);
        if (i == null || i.isIndex()) {
            return null;
        }
        if (exchangeType != null && !exchangeType.trim().isEmpty() && !exchangeType.trim().equals(i.exchangeType)) {
            return null;
        }
        return i;
    }

    /**
     * Code search: codes that start with the text, then names that contain it or whose initials
     * start with it (letters, any case), in data order.
     */
    public List<Instrument> search(String text, int limit) {
        List<Instrument> out = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return out;
        }
        String t = text.trim().toUpperCase(Locale.ROOT);
        for (Instrument i : byCode.values()) {
            if (i.code.toUpperCase(Locale.ROOT).startsWith(t)) {
                out.add(i);
            }
        }
        for (Instrument i : byCode.values()) {
            if (!out.contains(i) && (i.name.contains(text.trim()) || i.initials.startsWith(t))) {
                out.add(i);
            }
        }
        return out.size() > limit ? out.subList(0, limit) : out;
    }

    /** The figures a ranking can be sorted by. */
    public enum Figure {
        RATIO(Instrument::ratio), CHANGE(Instrument::change), LAST(Instrument::last), VOLUME(i -> i.volume()),
        AMOUNT(Instrument::amount), AMPLITUDE(Instrument::amplitude), TURNOVER(Instrument::turnover),
        DDX(i -> Dde.ddx(i, 1)), DDX3(i -> Dde.ddx(i, 3)), DDX10(i -> Dde.ddx(i, 10)), NET_INFLOW(Dde::netInflow),
        CODE(i -> 0);

        final ToDoubleFunction<Instrument> value;

        Figure(ToDoubleFunction<Instrument> value) {
            this.value = value;
        }

        public double of(Instrument i) {
            return value.applyAsDouble(i);
        }
    }

    /**
     * A ranking: the instruments whose type bits match (mask applied to both; mask 0 takes all but
     * indexes), sorted by the figure, then by code.
     */
    public List<Instrument> rank(int type, int mask, Figure figure, boolean descending) {
        List<Instrument> list = new ArrayList<>();
        for (Instrument i : byCode.values()) {
            if (mask == 0 ? !i.isIndex() : (i.type & mask) == (type & mask)) {
                list.add(i);
            }
        }
        Comparator<Instrument> byFigure = Comparator.comparingDouble(figure::of);
        if (descending) {
            byFigure = byFigure.reversed();
        }
        list.sort(byFigure.thenComparing(i -> i.code));
        return list;
    }
}
