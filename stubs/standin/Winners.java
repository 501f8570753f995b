/*
 * Stand-in (test/start support, not part of the app): the securities cloud's dragon-tiger list of a stock
 * (龙虎榜, /info/v3/stock_hero_info, read by the app as
 * com.wellebex.winner.application.hsactivity.quote.colligate.WinnersListData). The seats come from
 * data/winners.csv; the day's reason (its change against the close before), the net balance (the seats'
 * buys less their sells) and every rate (an amount against the day's turnover of daily.csv) are computed.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dragon-tiger list days.
 */
public final class Winners {

    /** A seat of a day's list. */
    public static final class Seat {
        public final String department;
        public final double buy;
        public final double sell;

        Seat(String department, double buy, double sell) {
            this.department = department;
            this.buy = buy;
            this.sell = sell;
        }
    }

    /** A day a stock was on the list. */
    public static final class Day {
        public final Instrument.Bar bar;
        public final double closeBefore;
        public final List<Seat> buys = new ArrayList<>();
        public final List<Seat> sales = new ArrayList<>();

        Day(Instrument.Bar bar, double closeBefore) {
            this.bar = bar;
            this.closeBefore = closeBefore;
        }

        /** The date as the list shows it (yyyy-MM-dd). */
        public String date() {
            return String.format(Locale.ROOT, "%04d-%02d-%02d", bar.date / 10000, bar.date / 100 % 100, bar.date % 100);
        }

        /** The day's change in percent. */
        public double change() {
            return (bar.close / closeBefore - 1) * 100;
        }

        /** Why it was listed: the day's change. */
        public String reason() {
            return String.format(Locale.ROOT, "日%s幅达%.2f%%", change() >= 0 ? "涨" : "跌", Math.abs(change()));
        }

        /** Buys less sells of the listed seats (each seat once). */
        public double netBalance() {
            double net = 0;
            List<Seat> all = new ArrayList<>(buys);
            all.addAll(sales);
            for (Seat s : all) {
                net += s.buy - s.sell;
            }
            return net;
        }

        /** An amount against the day's turnover, "1.23%". */
        public String rate(double amount) {
            return String.format(Locale.ROOT, "%.2f%%", amount / bar.amount * 100);
        }
    }

    private final Map<String, List<Day>> days = new LinkedHashMap<>();

    Winners(File file, Market market) throws IOException {
        if (!file.exists()) {
            return;
        }
        Map<String, Day> byKey = new LinkedHashMap<>();
        for (String[] r : Csv.read(file)) {
            Instrument i = market.find(r[0]);
            int ago = Integer.parseInt(r[1]);
            if (i == null || ago < 1 || ago > i.daily.size()) {
                continue;
            }
            String key = r[0] + "/" + ago;
            Day day = byKey.get(key);
            if (day == null) {
                int at = i.daily.size() - ago;
                day = new Day(i.daily.get(at), at > 0 ? i.daily.get(at - 1).close : i.prevClose);
                byKey.put(key, day);
                days.computeIfAbsent(r[0], c -> new ArrayList<>()).add(day);
            }
            Seat seat = new Seat(r[3], Double.parseDouble(r[4]), Double.parseDouble(r[5]));
            ("S".equals(r[2]) ? day.sales : day.buys).add(seat);
        }
        for (List<Day> list : days.values()) {
            list.sort((a, b) -> Integer.compare(b.bar.date, a.bar.date));
        }
    }

    /** The days a stock was on the list, latest first. */
    public List<Day> of(String code) {
        List<Day> list = days.get(code);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The answer for a stock ("601318.SH" or "601318") and optionally a trading date (yyyy-MM-dd; else the
     * latest day): error_no, data = [that day with list_date, the dates of every listed day].
     */
    String answer(String secuCode, String tradingDate) {
        int dot = secuCode.indexOf('.');
        List<Day> list = of(dot < 0 ? secuCode : secuCode.substring(0, dot));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_no", 0);
        answer.put("error_info", "");
        List<Object> data = new ArrayList<>();
        StringBuilder dates = new StringBuilder();
        for (Day d : list) {
            dates.append(dates.length() > 0 ? "," : "").append(d.date());
        }
        for (Day d : list) {
            if (tradingDate.isEmpty() ? data.isEmpty() : d.date().equals(tradingDate)) {
                Map<String, Object> content = new LinkedHashMap<>();
                content.put("list_date", dates.toString());
                content.put("trading_date", d.date());
                content.put("abnormal_type", d.reason());
                content.put("net_balance", d.netBalance());
                content.put("net_rate", d.rate(d.netBalance()));
                content.put("buys", seats(d, d.buys));
                content.put("sales", seats(d, d.sales));
                data.add(content);
            }
        }
        answer.put("data", data);
        return Json.write(answer);
    }

    private static List<Object> seats(Day d, List<Seat> seats) {
        List<Object> out = new ArrayList<>();
        for (Seat s : seats) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sales_department_name", s.department);
            m.put("buy_rate", d.rate(s.buy));
            m.put("buy_balance", s.buy);
            m.put("sale_rate", d.rate(s.sell));
            m.put("sale_balance", s.sell);
            out.add(m);
        }
        return out;
    }
}
