/*
 * Stand-in (test/start support, not part of the app): one security of the stand-in market data server.
 * Its static data comes from instruments.csv, its trades of the day from ticks.csv and its history from
 * daily.csv (all in stubs/standin/); every price figure the servers answer is computed here from them.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A security with its day and its history.
 */
public final class Instrument {

    /** A trade of the day. */
    public static final class Tick {
        public final int time; // HHMMSS
        public final double price;
        public final long volume; // shares

        Tick(int time, double price, long volume) {
            this.time = time;
            this.price = price;
            this.volume = volume;
        }
    }

    /** A bar: a day, a week, a month or some minutes. */
    public static final class Bar {
        public final int date; // YYYYMMDD
        public int time; // HHMM of the last minute, for minute bars; 0 for longer bars
        public double open;
        public double high;
        public double low;
        public double close;
        public long volume;
        public double amount;

        Bar(int date, double open, double high, double low, double close, long volume, double amount) {
            this.date = date;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
            this.amount = amount;
        }

        void add(Bar later) {
            high = Math.max(high, later.high);
            low = Math.min(low, later.low);
            close = later.close;
            volume += later.volume;
            amount += later.amount;
        }
    }

    /** A point of the minute trend: the price at the end of the minute, the day's average price so far. */
    public static final class Minute {
        public final int time; // HHMM
        public final double price;
        public final double average;
        public final long volume; // shares traded in the minute
        public final double amount;

        Minute(int time, double price, double average, long volume, double amount) {
            this.time = time;
            this.price = price;
            this.average = average;
            this.volume = volume;
            this.amount = amount;
        }
    }

    public final String code;
    public final int type;
    public final String name;
    public final String exchangeType;
    public final double prevClose;
    public final long totalShares;
    public final long floatShares;
    public final int decimals;
    /** The name's initials (pinyin), as the code search matches them. */
    String initials = "";
    final List<Tick> ticks = new ArrayList<>();
    final List<Bar> daily = new ArrayList<>();
    /** Trades of some days before the trade date (past_ticks.csv), by date. */
    final Map<Integer, List<Tick>> pastTicks = new TreeMap<>();
    int tradeDate;

    Instrument(String code, int type, String name, String exchangeType, double prevClose, long totalShares,
            long floatShares, int decimals) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.exchangeType = exchangeType;
        this.prevClose = prevClose;
        this.totalShares = totalShares;
        this.floatShares = floatShares;
        this.decimals = decimals;
    }

    public String initials() {
        return initials;
    }

    public List<Tick> ticks() {
        return Collections.unmodifiableList(ticks);
    }

    public boolean isIndex() {
        return (type & 0xFF) == 0;
    }

    /** Stocks trade in lots of 100 shares; indexes not at all. */
    public int lot() {
        return 100;
    }

    /** The smallest price step. */
    public double priceUnit() {
        return Math.pow(10, -decimals);
    }

    public double open() {
        return ticks.isEmpty() ? 0 : ticks.get(0).price;
    }

    public double last() {
        return ticks.isEmpty() ? prevClose : ticks.get(ticks.size() - 1).price;
    }

    public double high() {
        double h = 0;
        for (Tick t : ticks) {
            h = Math.max(h, t.price);
        }
        return h;
    }

    public double low() {
        double l = 0;
        for (Tick t : ticks) {
            l = l == 0 ? t.price : Math.min(l, t.price);
        }
        return l;
    }

    public long volume() {
        long v = 0;
        for (Tick t : ticks) {
            v += t.volume;
        }
        return v;
    }

    public double amount() {
        double a = 0;
        for (Tick t : ticks) {
            a += t.price * t.volume;
        }
        return a;
    }

    public double change() {
        return last() - prevClose;
    }

    /** Change against the previous close in percent. */
    public double ratio() {
        return prevClose == 0 ? 0 : change() * 100 / prevClose;
    }

    /** Day range against the previous close in percent. */
    public double amplitude() {
        return prevClose == 0 ? 0 : (high() - low()) * 100 / prevClose;
    }

    /** Turnover in percent of the float. */
    public double turnover() {
        return floatShares == 0 ? 0 : volume() * 100.0 / floatShares;
    }

    /** The limit band: 30% for the share-transfer market (0x1C00), 20% for the growth board (kind 0x0D) and the science-tech board (0x1106), 10% else; none for indexes. */
    public double limitRate() {
        if ((type & 0xFF00) == 0x1C00) {
            return 0.3;
        }
        return (type & 0xFF) == 0x0D || type == 0x1106 ? 0.2 : 0.1;
    }

    public double upLimit() {
        return isIndex() ? 0 : round(prevClose * (1 + limitRate()));
    }

    public double downLimit() {
        return isIndex() ? 0 : round(prevClose * (1 - limitRate()));
    }

    public double round(double price) {
        double f = Math.pow(10, decimals);
        return Math.round(price * f) / f;
    }

    /**
     * The five best bid and ask prices around the last trade: the bids at and below it, the asks one
     * step above it and up, each inside the limit band.
     */
    public double[] bids() {
        double[] p = new double[5];
        for (int i = 0; i < 5; i++) {
            p[i] = Math.max(downLimit(), round(last() - i * priceUnit()));
        }
        return p;
    }

    public double[] asks() {
        double[] p = new double[5];
        for (int i = 0; i < 5; i++) {
            double up = upLimit() == 0 ? Double.MAX_VALUE : upLimit();
            p[i] = Math.min(up, round(last() + (i + 1) * priceUnit()));
        }
        return p;
    }

    /**
     * Volumes standing at the five levels: the average trade size of the day, scaled by the level,
     * in whole lots.
     */
    public long[] depth(boolean bid) {
        long[] v = new long[5];
        long perTick = ticks.isEmpty() ? lot() : volume() / ticks.size();
        for (int i = 0; i < 5; i++) {
            long shares = perTick * (bid ? (i + 2) : (i + 1)) / 3;
            v[i] = Math.max(lot(), shares / lot() * lot());
        }
        return v;
    }

    /**
     * The minute trend of the day: one point per trading minute of the periods, from the ticks.
     * Minutes without a trade repeat the price before them. Points after the last tick's minute are
     * left out.
     */
    public List<Minute> minutes(int[][] periods) {
        return minutes(ticks, prevClose, periods);
    }

    /** The days whose trades are kept (days before the trade date, then the trade date), oldest first. */
    public List<Integer> tradedDays() {
        List<Integer> days = new ArrayList<>(pastTicks.keySet());
        if (!ticks.isEmpty()) {
            days.add(tradeDate);
        }
        return days;
    }

    /** The close of the trading day before a date: the previous close for the trade date. */
    public double closeBefore(int date) {
        if (date == tradeDate) {
            return prevClose;
        }
        double close = 0;
        for (Bar b : daily) {
            if (b.date < date) {
                close = b.close;
            }
        }
        return close;
    }

    /** The day bar of a date (today's for the trade date), or null when the date is no trading day. */
    public Bar day(int date) {
        if (date == tradeDate && !ticks.isEmpty()) {
            return today();
        }
        for (Bar b : daily) {
            if (b.date == date) {
                return b;
            }
        }
        return null;
    }

    /** The minute trend of a day whose trades are kept, or null. */
    public List<Minute> minutes(int date, int[][] periods) {
        List<Tick> day = date == tradeDate ? ticks : pastTicks.get(date);
        return day == null || day.isEmpty() ? null : minutes(day, closeBefore(date), periods);
    }

    static List<Minute> minutes(List<Tick> ticks, double prevClose, int[][] periods) {
        List<Minute> list = new ArrayList<>();
        int lastMinute = ticks.isEmpty() ? 0 : toMinute(ticks.get(ticks.size() - 1).time);
        int t = 0;
        double price = prevClose;
        long cumVolume = 0;
        double cumAmount = 0;
        // trades before the first period (the call auction) count into its first minute
        for (int p = 0; p < periods.length; p++) {
            int from = periods[p][0];
            int to = periods[p][1];
            for (int m = (p == 0 ? from : from + 1); m <= to; m++) {
                if (m > lastMinute) {
                    return list;
                }
                long volume = 0;
                double amount = 0;
                while (t < ticks.size() && toMinuteCeil(ticks.get(t).time) <= m) {
                    Tick tick = ticks.get(t++);
                    price = tick.price;
                    volume += tick.volume;
                    amount += tick.price * tick.volume;
                }
                cumVolume += volume;
                cumAmount += amount;
                double average = cumVolume == 0 ? price : cumAmount / cumVolume;
                list.add(new Minute((m / 60) * 100 + m % 60, price, average, volume, amount));
            }
        }
        return list;
    }

    /** HHMMSS to minutes after midnight. */
    static int toMinute(int hhmmss) {
        return (hhmmss / 10000) * 60 + (hhmmss / 100) % 100;
    }

    /** The minute a trade falls into: 09:31:20 belongs to the minute ending 09:32, 09:31:00 to 09:31. */
    static int toMinuteCeil(int hhmmss) {
        int m = toMinute(hhmmss);
        return hhmmss % 100 == 0 ? m : m + 1;
    }

    /** Today as a day bar. */
    public Bar today() {
        return new Bar(tradeDate, open(), high(), low(), last(), volume(), amount());
    }

    /**
     * K-lines. period: 1 day, 7 week, 30 month (weeks Monday-based, months by calendar), or a number
     * of minutes below 1 (-1, -5, -15, -30, -60) for minute bars of the days whose trades are kept.
     */
    public List<Bar> klines(int period, int[][] periods) {
        List<Bar> days = new ArrayList<>();
        for (Bar b : daily) {
            days.add(new Bar(b.date, b.open, b.high, b.low, b.close, b.volume, b.amount));
        }
        if (!ticks.isEmpty()) {
            days.add(today());
        }
        if (period == 1) {
            return days;
        }
        if (period == 7 || period == 30) {
            List<Bar> out = new ArrayList<>();
            Bar current = null;
            int currentKey = -1;
            for (Bar d : days) {
                int key = period == 7 ? weekKey(d.date) : d.date / 100;
                if (current == null || key != currentKey) {
                    current = new Bar(d.date, d.open, d.high, d.low, d.close, d.volume, d.amount);
                    out.add(current);
                    currentKey = key;
                } else {
                    current.add(d);
                }
            }
            // a week or month bar carries the date of its last day
            List<Bar> dated = new ArrayList<>();
            int i = 0;
            for (Bar b : out) {
                int lastDate = b.date;
                for (; i < days.size(); i++) {
                    int key = period == 7 ? weekKey(days.get(i).date) : days.get(i).date / 100;
                    int bkey = period == 7 ? weekKey(b.date) : b.date / 100;
                    if (key != bkey) {
                        break;
                    }
                    lastDate = days.get(i).date;
                }
                dated.add(new Bar(lastDate, b.open, b.high, b.low, b.close, b.volume, b.amount));
            }
            return dated;
        }
        int size = -period;
        List<Bar> out = new ArrayList<>();
        Bar current = null;
        int n = 0;
        for (int date : tradedDays()) {
            // bars do not reach across days
            current = null;
            for (Minute m : minutes(date, periods)) {
                if (current == null || n == size) {
                    current = new Bar(date, m.price, m.price, m.price, m.price, m.volume, m.amount);
                    out.add(current);
                    n = 0;
                } else {
                    current.add(new Bar(date, m.price, m.price, m.price, m.price, m.volume, m.amount));
                }
                current.time = m.time;
                n++;
            }
        }
        return out;
    }

    /** A number that is the same for days of one Monday-based week. */
    static int weekKey(int yyyymmdd) {
        java.time.LocalDate d = java.time.LocalDate.of(yyyymmdd / 10000, (yyyymmdd / 100) % 100, yyyymmdd % 100);
        return (int) (d.toEpochDay() - d.getDayOfWeek().getValue() + 1);
    }
}
