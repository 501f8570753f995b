/*
 * Stand-in (test/start support, not part of the app): the refinancing (转融通) functions of the
 * stand-in trading gateway, as the screens of hsactivity.trade.refinance send and read them.
 * Lending securities to the securities finance company (出借): the reference rate of a term (9003,
 * data/refinance_rates.csv), the shares of a lendable code (data/refinance_stocks.csv) the account
 * may lend (9050), and a lending order (9051): an intent order (意向) or, with the agreement number
 * of a deal already made (cbpconfer_id), a firm one (确定); the lent shares are frozen in the
 * account until the loan ends. The shares that may be lent are those held and free in the account.
 * Refinancing by agreement (约定融资) of a credit account: the most money it may still apply for in a
 * mode (9011: its financing quota less what it used and what its open applications take), an
 * application for money for a term at the reference rate (9013) and the account's applications
 * (9018, action_in 1: only those that may still be cancelled).
 * Special margin (专项融资): a margin buy financed from the account's special position (debit_source 1,
 * data/special_positions.csv) takes the shares it may buy (702) and the order (704) within what is
 * left of that position; market kinds (entrust_prop other than 0) take the market price, the app
 * sending 1 as their price. Other credit orders go to the margin functions.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Refinancing functions.
 */
public final class Refinance {

    /** A lending order of the account (转融通出借委托). */
    public static final class Loan {
        public final String entrustNo;
        public final int date;
        public final Instrument instrument;
        public final String stockAccount;
        public final long amount;
        public final int term;
        public final double rate;
        /** Agreement number of a firm order, "" for an intent order. */
        public final String conferId;
        public String status = "2"; // 2 reported, 6 cancelled

        Loan(String entrustNo, int date, Instrument instrument, String stockAccount, long amount, int term,
                double rate, String conferId) {
            this.entrustNo = entrustNo;
            this.date = date;
            this.instrument = instrument;
            this.stockAccount = stockAccount;
            this.amount = amount;
            this.term = term;
            this.rate = rate;
            this.conferId = conferId;
        }
    }

    /** An application of a credit account for refinancing by agreement (约定融资申请). */
    public static final class Convention {
        public final String applyNo;
        public final int date;
        /** refpreapply_mode: 0 T+0, 1 T+1, 2 mixed (dates as given). */
        public final String mode;
        public final double balance;
        public final int term;
        public final double rate;
        public final String startDate;
        public final String endDate;
        public String status = "0"; // 0 applied, 2 cancelled

        Convention(String applyNo, int date, String mode, double balance, int term, double rate, String startDate,
                String endDate) {
            this.applyNo = applyNo;
            this.date = date;
            this.mode = mode;
            this.balance = balance;
            this.term = term;
            this.rate = rate;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public boolean open() {
            return "0".equals(status);
        }
    }

    private final Book book;
    /** "type/bs/term" -> year rate in percent. */
    private final Map<String, Double> rates = new LinkedHashMap<>();
    private final Set<String> lendable = new HashSet<>();
    /** Credit account -> money of its special position. */
    private final Map<String, Double> special = new LinkedHashMap<>();

    private Refinance(Book book) throws IOException {
        this.book = book;
        File data = book.directory();
        for (String[] r : Csv.read(new File(data, "refinance_rates.csv"))) {
            rates.put(r[0] + "/" + r[1] + "/" + r[2], Double.parseDouble(r[3]));
        }
        for (String[] r : Csv.read(new File(data, "refinance_stocks.csv"))) {
            lendable.add(r[0]);
        }
        for (String[] r : Csv.read(new File(data, "special_positions.csv"))) {
            special.put(r[0], Double.parseDouble(r[1]));
        }
    }

    static void register(Gateway g, Book book) {
        Refinance r;
        try {
            r = new Refinance(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(r::rate, 9003);
        g.on(r::enableLend, 9050);
        g.on(r::lend, 9051);
        g.on(r::highBalance, 9011);
        g.on(r::apply, 9013);
        g.on(r::conventions, 9018);
        Gateway.Function enable = g.function(702);
        Gateway.Function entrust = g.function(704);
        g.on(c -> "1".equals(c.f("debit_source")) ? r.enableSpecial(c) : enable.answer(c), 702);
        g.on(c -> "1".equals(c.f("debit_source")) ? r.specialBuy(c) : entrust.answer(c), 704);
    }

    /** The reference rate of a kind (ref_type, ref_bs) and term. */
    double rate(String type, String bs, String term) throws Refused {
        Double rate = rates.get(type + "/" + bs + "/" + term);
        if (rate == null) {
            throw new Refused(Refused.NOT_ALLOWED, "无此期限的转融通费率: " + term + "天");
        }
        return rate;
    }

    /** 9003: the reference year rate of a term. */
    Rows rate(Gateway.Call c) throws Refused {
        c.account();
        return new Rows().row().put("ref_type", c.f("ref_type")).put("ref_bs", c.f("ref_bs"))
                .put("ref_term", c.f("ref_term")).put("ref_rate", Book.fmt(rate(c.f("ref_type"), c.f("ref_bs"),
                        c.f("ref_term")), 2));
    }

    /** A code that may be lent. */
    private Instrument lendable(Gateway.Call c) throws Refused {
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        if (!lendable.contains(i.code)) {
            throw new Refused(Refused.NOT_ALLOWED, i.code + "不是转融通出借标的证券");
        }
        return i;
    }

    private static long free(Book.Account a, Instrument i) {
        Book.Position p = a.position(i.code);
        return p == null ? 0 : Math.max(0, p.enable());
    }

    /** 9050: the shares of a lendable code the account may lend. */
    Rows enableLend(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = lendable(c);
        return Stocks.security(new Rows().row(), i).put("enable_amount", free(a, i) / 100 * 100);
    }

    /** 9051: lends shares of a lendable code for a term at the reference rate. */
    Rows lend(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = lendable(c);
        Book.Holder h = a.holder(i.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        long amount = c.whole("entrust_amount");
        if (amount <= 0 || amount % 100 != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "出借数量必须是100股的整数倍");
        }
        if (amount > free(a, i)) {
            throw new Refused(Refused.NO_SHARES, "可出借数量不足，可出借" + free(a, i) + "股");
        }
        String term = c.f("ref_term");
        double rate = rate("1", "2", term);
        if (!c.f("ref_rate").isEmpty() && Math.abs(c.number("ref_rate") - rate) > 0.0001) {
            throw new Refused(Refused.BAD_PRICE, "出借费率与当前费率" + Book.fmt(rate, 2) + "不符");
        }
        a.position(i.code).frozen += amount;
        Loan loan = new Loan(book.newEntrustNo(), book.market().tradeDate(), i, h.stockAccount, amount,
                Integer.parseInt(term), rate, c.f("cbpconfer_id"));
        a.loans.add(loan);
        return new Rows().row().put("entrust_no", loan.entrustNo).put("init_date", loan.date);
    }

    /** Money a credit account may still apply for: quota less what it used and what open applications take. */
    private static double highBalance(Book.Account a) {
        double taken = 0;
        for (Convention k : a.conventions) {
            if (k.open()) {
                taken += k.balance;
            }
        }
        return Book.round2(Math.max(0, a.finQuota - a.finUsed() - taken));
    }

    private static String mode(Gateway.Call c) throws Refused {
        String mode = c.f("refpreapply_mode");
        if (!mode.matches("[012]")) {
            throw new Refused(Refused.NOT_ALLOWED, "约定模式不正确: " + mode);
        }
        return mode;
    }

    /** 9011: the most money the credit account may apply for by agreement. */
    Rows highBalance(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        return new Rows().row().put("refpreapply_mode", mode(c)).money("high_balance", highBalance(a));
    }

    /** 9013: applies for money for a term at the reference rate. */
    Rows apply(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        String mode = mode(c);
        double balance = c.number("entrust_balance");
        if (balance <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "申请金额必须大于0");
        }
        if (balance > highBalance(a)) {
            throw new Refused(Refused.NO_QUOTA, "申请金额超过可申请金额" + Book.fmt(highBalance(a), 2));
        }
        String term = c.f("ref_term");
        double rate = rate("0", "1", term);
        String today = String.valueOf(book.market().tradeDate());
        String start = "2".equals(mode) ? c.f("start_date").replace("-", "") : today;
        String end = "2".equals(mode) ? c.f("end_date").replace("-", "") : today;
        if (!start.matches("\\d{8}") || !end.matches("\\d{8}") || end.compareTo(start) < 0) {
            throw new Refused(Refused.NOT_ALLOWED, "起始日期和结束日期不正确");
        }
        Convention k = new Convention(book.newEntrustNo(), book.market().tradeDate(), mode, Book.round2(balance),
                Integer.parseInt(term), rate, start, end);
        a.conventions.add(k);
        return new Rows().row().put("refpreapply_id", k.applyNo).put("init_date", k.date);
    }

    /** 9018: the credit account's applications (action_in 1: those open). */
    Rows conventions(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        boolean open = "1".equals(c.f("action_in"));
        Rows r = new Rows();
        for (Convention k : a.conventions) {
            if (open && !k.open()) {
                continue;
            }
            r.row().put("position_str", k.applyNo).put("refpreapply_id", k.applyNo).put("init_date", k.date)
                    .put("fund_account", a.fundAccount).put("client_id", a.client.id)
                    .put("refpreapply_mode", k.mode).money("entrust_balance", k.balance)
                    .put("ref_term", k.term).put("ref_rate", Book.fmt(k.rate, 2))
                    .put("start_date", k.startDate).put("end_date", k.endDate)
                    .put("status_name", k.open() ? "已申请" : "已撤销");
        }
        return c.page(r);
    }

    /** Money left in the special position of a credit account. */
    private double specialLeft(Book.Account a) throws Refused {
        Double balance = special.get(a.fundAccount);
        if (balance == null) {
            throw new Refused(Refused.NO_QUOTA, "该账户没有专项头寸");
        }
        return Book.round2(balance - a.specialFinUsed);
    }

    /** The price of a special order: the market's for market kinds, else the price sent. */
    private static double price(Gateway.Call c, Instrument i) throws Refused {
        String prop = c.f("entrust_prop");
        return prop.isEmpty() || "0".equals(prop) ? c.number("entrust_price") : i.last();
    }

    /** 702 (debit_source 1): shares a special financing buy can take. */
    Rows enableSpecial(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        double price = price(c, i);
        long n = price <= 0 ? 0 : (long) (specialLeft(a) / price) / i.lot() * i.lot();
        return Stocks.security(new Rows().row(), i).put("enable_amount", Math.min(n, book.enableFinBuy(a, i, price)))
                .money("special_enable_balance", specialLeft(a));
    }

    /** 704 (debit_source 1): a margin buy financed from the special position. */
    Rows specialBuy(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        if (!"6".equals(c.f("entrust_type")) || "2".equals(c.f("entrust_bs"))) {
            throw new Refused(Refused.NOT_ALLOWED, "专项头寸只能融资买入");
        }
        long amount = c.whole("entrust_amount");
        double balance = price(c, i) * amount;
        if (balance > specialLeft(a) + 1e-9) {
            throw new Refused(Refused.NO_QUOTA, "专项头寸资金不足，剩余" + Book.fmt(specialLeft(a), 2) + "元");
        }
        String prop = c.f("entrust_prop");
        boolean market = !prop.isEmpty() && !"0".equals(prop);
        int compacts = a.compacts.size();
        Book.Order o = book.entrust(a, c.f("exchange_type"), c.f("stock_account"), c.f("stock_code"), "1", prop, "6",
                market ? 0 : c.number("entrust_price"), amount);
        for (Book.Compact k : a.compacts.subList(compacts, a.compacts.size())) {
            a.specialFinUsed = Book.round2(a.specialFinUsed + k.balance);
        }
        return new Rows().row().put("entrust_no", o.entrustNo).put("init_date", o.date)
                .put("entrust_status", o.status).put("business_amount", o.dealt);
    }
}
