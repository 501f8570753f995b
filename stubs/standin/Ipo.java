/*
 * Stand-in (test/start support, not part of the app): the new-issue (IPO) subscription functions of the
 * stand-in trading gateway, as the IPO screens (winner.trade.bus.ipo, bus.newstock) send and read them:
 * the day's new issues (107), the subscription quota by exchange (28525), subscribing to one (302 with
 * an issue's code) or several at once (1731, batch_entrust_info "exchange,account,code,1,price,amount,0;..."),
 * and the allotment payment or give-up (356). Issues come from data/ipo.csv. Subscription freezes no
 * money; the lottery and allotment come after the trade date, so the day has no allotment yet.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * IPO functions.
 */
public final class Ipo {

    /** A new issue. */
    public static final class Issue {
        public final String code;
        public final String name;
        public final String exchangeType;
        public final double price;
        public final long highAmount;
        public final long unit;

        Issue(String[] r) {
            code = r[0];
            name = r[1];
            exchangeType = r[2];
            price = Double.parseDouble(r[3]);
            highAmount = Long.parseLong(r[4]);
            unit = Long.parseLong(r[5]);
        }
    }

    /** A subscription of the account. */
    public static final class Subscription {
        public final String entrustNo;
        public final Issue issue;
        public final long amount;
        public final int date;
        public final int time;

        Subscription(String entrustNo, Issue issue, long amount, int[] now) {
            this.entrustNo = entrustNo;
            this.issue = issue;
            this.amount = amount;
            this.date = now[0];
            this.time = now[1];
        }
    }

    /** Shares allotted to an account by an earlier lottery (allotments.csv), to be paid for on the trade date. */
    public static final class Allotment {
        public final String fundAccount;
        public final String code;
        public final String name;
        public final String exchangeType;
        public final double price;
        public final long amount;
        public final int date;

        Allotment(String[] r, int date) {
            fundAccount = r[0];
            code = r[1];
            name = r[2];
            exchangeType = r[3];
            price = Double.parseDouble(r[4]);
            amount = Long.parseLong(r[5]);
            this.date = date;
        }
    }

    private final Book book;
    private final Map<String, Issue> issues = new LinkedHashMap<>();
    private final java.util.List<Allotment> allotments = new java.util.ArrayList<>();

    private Ipo(Book book) throws IOException {
        this.book = book;
        for (String[] r : Csv.read(new File(book.directory(), "ipo.csv"))) {
            issues.put(r[0], new Issue(r));
        }
        File allotted = new File(book.directory(), "allotments.csv");
        for (String[] r : allotted.exists() ? Csv.read(allotted) : new java.util.ArrayList<String[]>()) {
            java.time.LocalDate day = Market.toDate(book.market().tradeDate());
            for (int k = Integer.parseInt(r[6]); k > 0; ) {
                day = day.minusDays(1);
                if (day.getDayOfWeek().getValue() <= 5) {
                    k--;
                }
            }
            allotments.add(new Allotment(r, Market.toInt(day)));
        }
    }

    static void register(Gateway g, Book book) {
        Ipo ipo;
        try {
            ipo = new Ipo(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(ipo::list, 107);
        Gateway.Function enable = g.function(300);
        Gateway.Function eligibility = g.function(301);
        g.on(c -> ipo.issues.containsKey(c.f("stock_code")) ? ipo.enable(c) : enable.answer(c), 300);
        g.on(c -> ipo.issues.containsKey(c.f("stock_code")) ? ipo.enable(c) : eligibility.answer(c), 301);
        g.on(ipo::quotas, 28525);
        Gateway.Function entrust = g.function(302);
        g.on(c -> ipo.issues.containsKey(c.f("stock_code")) ? ipo.single(c) : entrust.answer(c), 302);
        g.on(ipo::batch, 1731);
        g.on(ipo::allotment, 356);
        g.on(ipo::allotted, 355);
    }

    /** 107: the day's new issues. */
    Rows list(Gateway.Call c) throws Refused {
        Rows r = new Rows();
        for (Issue i : issues.values()) {
            r.row().put("stock_code", i.code).put("stock_name", i.name).put("exchange_type", i.exchangeType)
                    .put("last_price", Book.fmt(i.price, 2)).put("high_amount", i.highAmount).put("buy_unit", i.unit)
                    .put("issue_date", book.market().tradeDate()).put("position_str", i.code);
        }
        return r;
    }

    /** The quota an exchange's holdings give: Shanghai 1000 shares per 10000 yuan, Shenzhen 500 per 5000. */
    long quota(Book.Account a, String exchangeType) {
        double value = 0;
        for (Book.Position p : a.positions.values()) {
            Instrument i = book.market().find(p.code);
            if (i != null && exchangeType.equals(i.exchangeType)) {
                value += p.amount * i.prevClose;
            }
        }
        return "1".equals(exchangeType) ? (long) (value / 10000) * 1000 : (long) (value / 5000) * 500;
    }

    /** 300 / 301 for an issue's code: the shares the account may subscribe (the issue's limit within the quota). */
    Rows enable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Issue i = issues.get(c.f("stock_code"));
        Book.Holder h = a.holder(i.exchangeType);
        long limit = Math.min(i.highAmount, quota(a, i.exchangeType)) / i.unit * i.unit;
        return new Rows().row().put("stock_code", i.code).put("stock_name", i.name)
                .put("exchange_type", i.exchangeType).put("enable_amount", limit)
                .put("stock_account", h == null ? "" : h.stockAccount).put("entrust_bs", "1")
                .put("entrust_prop", c.f("entrust_prop")).put("last_price", Book.fmt(i.price, 2))
                .put("buy_unit", i.unit).put("high_amount", i.highAmount).put("low_amount", i.unit);
    }

    /** 28525: the subscription quota of each exchange (exchange_type picks one). */
    Rows quotas(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchange = c.f("exchange_type");
        Rows r = new Rows();
        for (String e : new String[] {"1", "2"}) {
            if (exchange.isEmpty() || exchange.equals(e)) {
                r.row().put("exchange_type", e).put("enable_amount", quota(a, e));
            }
        }
        return r;
    }

    private Subscription subscribe(Book.Account a, String code, String stockAccount, double price, long amount)
            throws Refused {
        Issue i = issues.get(code.trim());
        if (i == null) {
            throw new Refused(Refused.NO_SECURITY, "不是当日新股: " + code);
        }
        Book.Holder h = a.holder(i.exchangeType);
        if (h == null || (!stockAccount.isEmpty() && !stockAccount.equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        if (Math.abs(price - i.price) > 1e-9) {
            throw new Refused(Refused.BAD_PRICE, "申购价格须为发行价" + Book.fmt(i.price, 2) + "元");
        }
        if (amount <= 0 || amount % i.unit != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "申购数量必须是" + i.unit + "股的整数倍");
        }
        long limit = Math.min(i.highAmount, quota(a, i.exchangeType));
        if (amount > limit) {
            throw new Refused(Refused.NO_QUOTA, "申购数量超过上限，可申购" + limit + "股");
        }
        for (Subscription s : a.subscriptions) {
            if (s.issue == i) {
                throw new Refused(Refused.NOT_ALLOWED, i.name + "已申购，不能重复申购");
            }
        }
        Subscription s = new Subscription(book.newEntrustNo(), i, amount, book.now());
        a.subscriptions.add(s);
        return s;
    }

    /** 302 for an issue's code: one subscription. */
    Rows single(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        if (!"1".equals(c.f("entrust_bs"))) {
            throw new Refused(Refused.NOT_ALLOWED, "新股只能申购(买入)");
        }
        Subscription s = subscribe(a, c.f("stock_code"), c.f("stock_account"), c.number("entrust_price"),
                c.whole("entrust_amount"));
        return new Rows().row().put("entrust_no", s.entrustNo).put("stock_code", s.issue.code)
                .put("init_date", s.date).put("entrust_status", "2");
    }

    /** 1731: several subscriptions; one row each, entrust_no -1 and error_result for a refused one. */
    Rows batch(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (String item : c.f("batch_entrust_info").split(";")) {
            String[] f = item.split(",", -1);
            if (f.length < 6) {
                continue;
            }
            r.row().put("stock_code", f[2].trim());
            try {
                Subscription s = subscribe(a, f[2], f[1].trim(), Double.parseDouble(f[4].trim()),
                        Long.parseLong(f[5].trim()));
                r.put("entrust_no", s.entrustNo).put("entrust_result", "委托成功").put("error_result", "");
            } catch (Refused e) {
                r.put("entrust_no", "-1").put("entrust_result", "").put("error_result", e.getMessage());
            } catch (NumberFormatException e) {
                r.put("entrust_no", "-1").put("entrust_result", "").put("error_result", "价格或数量格式错误");
            }
        }
        if (r.size() == 0) {
            throw new Refused(Refused.NOT_ALLOWED, "没有申购委托");
        }
        return r;
    }

    /**
     * 355: the account's allotted new shares: the shares and the money they take (lucky_balance), and
     * what the enable balance lacks to pay for them (ipo_short_balance).
     */
    Rows allotted(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        double left = a.enableBalance();
        for (Allotment t : allotments) {
            if (t.fundAccount.equals(a.fundAccount)) {
                double balance = Book.round2(t.price * t.amount);
                r.row().put("init_date", t.date).put("stock_code", t.code).put("stock_name", t.name)
                        .put("exchange_type", t.exchangeType).put("stock_account", a.holder(t.exchangeType).stockAccount)
                        .put("occur_amount", t.amount).put("business_price", Book.fmt(t.price, 2))
                        .put("lucky_balance", Book.fmt(balance, 2))
                        .put("ipo_short_balance", Book.fmt(Math.max(0, balance - left), 2));
                left = Math.max(0, left - balance);
            }
        }
        return c.page(r);
    }

    /** 356: pays or gives up allotted shares; the lottery comes after the trade date, so none is allotted yet. */
    Rows allotment(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String code = c.f("stock_code");
        for (Subscription s : a.subscriptions) {
            if (s.issue.code.equals(code)) {
                throw new Refused(Refused.NOT_ALLOWED, s.issue.name + "尚未公布中签结果");
            }
        }
        throw new Refused(Refused.NOT_ALLOWED, "没有" + code + "的中签记录");
    }
}
