/*
 * Stand-in (test/start support, not part of the app): the ETF functions of the stand-in trading gateway,
 * as the ETF screens (hsactivity.trade.etf) send and read them: the ETF's data (6304), creation with
 * the basket of component stocks (7709) and redemption into it (7710), creation and redemption for
 * cash (28526, 28527), cash subscription and share exchange at issue (9835, 9837), the cross-market share exchanges and cash
 * subscriptions at issue that may be cancelled (9838, 9836), the day's ETF orders for the query-and-cancel
 * lists (7723, 28529) and the order queries (7726, 28530), their cancel (7711, 28430, 28431, 28528) and
 * the orders of a date range (7752, 28531). Creation units and baskets come from data/etf.csv; the cash part of a unit
 * is computed at the market's last prices. Creations and redemptions are confirmed at once, as the
 * exchange confirms them during trading, so a cancel is refused.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ETF functions.
 */
final class Etf {

    /** An ETF creation or redemption of the account. */
    static final class Order {
        final String entrustNo;
        final int date;
        final int time;
        final Instrument etf;
        final String stockAccount;
        final String business; // 申购 / 赎回 / 现金申购 / 现金赎回
        final long amount; // ETF shares
        final double balance; // money paid (creation) or received (redemption)
        final boolean cash; // for cash, not the basket

        Order(String entrustNo, int date, int time, Instrument etf, String stockAccount, String business,
                long amount, double balance, boolean cash) {
            this.entrustNo = entrustNo;
            this.date = date;
            this.time = time;
            this.etf = etf;
            this.stockAccount = stockAccount;
            this.business = business;
            this.amount = amount;
            this.balance = balance;
            this.cash = cash;
        }
    }

    /** A creation unit: shares of the ETF and the basket (code -> shares). */
    static final class Unit {
        final long shares;
        final Map<String, Long> basket = new LinkedHashMap<>();

        Unit(long shares) {
            this.shares = shares;
        }
    }

    private final Book book;
    private final Map<String, Unit> units = new LinkedHashMap<>();

    private Etf(Book book) throws IOException {
        this.book = book;
        for (String[] r : Csv.read(new File(book.directory(), "etf.csv"))) {
            Unit u = new Unit(Long.parseLong(r[1]));
            for (String part : r[2].trim().split("\\s+")) {
                String[] cs = part.split(":");
                u.basket.put(cs[0], Long.parseLong(cs[1]));
            }
            units.put(r[0], u);
        }
    }

    static void register(Gateway g, Book book) {
        Etf etf;
        try {
            etf = new Etf(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(etf::info, 6304);
        g.on(c -> etf.basketOrder(c, true), 7709);
        g.on(c -> etf.basketOrder(c, false), 7710);
        // 302 for an ETF with no entrust_prop (the exchange's ETF creation/redemption form): by entrust_bs
        Gateway.Function entrust = g.function(302);
        g.on(c -> etf.units.containsKey(c.f("stock_code")) && c.f("entrust_prop").isEmpty()
                ? etf.basketOrder(c, "1".equals(c.f("entrust_bs"))) : entrust.answer(c), 302);
        // 300 with entrust_prop N and no entrust_bs (the ETF redemption screens' query): the shares that may be redeemed
        Gateway.Function enable = g.function(300);
        g.on(c -> "N".equals(c.f("entrust_prop")) && c.f("entrust_bs").isEmpty()
                ? etf.redeemable(c) : enable.answer(c), 300);
        g.on(c -> etf.cashOrder(c, true), 28526);
        g.on(c -> etf.cashOrder(c, false), 28527);
        g.on(etf::subscribe, 9835);
        g.on(etf::exchange, 9837);
        g.on(c -> etf.offerOrders(c, "股份换购"), 9838);
        g.on(c -> etf.offerOrders(c, "现金认购"), 9836);
        g.on(c -> etf.orders(c, false, false), 7723, 7726);
        g.on(c -> etf.orders(c, true, false), 28529, 28530);
        g.on(c -> etf.orders(c, false, true), 7752);
        g.on(c -> etf.orders(c, true, true), 28531);
        g.on(etf::cancel, 7711, 28430, 28431, 28528);
    }

    private Instrument etf(Gateway.Call c) throws Refused {
        Instrument i = book.security(c.any("stock_code", "fund_code"), c.f("exchange_type"));
        if (!units.containsKey(i.code)) {
            throw new Refused(Refused.NO_SECURITY, i.code + "不是ETF");
        }
        return i;
    }

    /** The value of one creation unit at the ETF's last price, and its cash part (the unit less the basket). */
    private double[] value(Instrument etf, Unit u) {
        double unitValue = Book.round2(etf.last() * u.shares);
        double basket = 0;
        for (Map.Entry<String, Long> e : u.basket.entrySet()) {
            basket += book.market().find(e.getKey()).last() * e.getValue();
        }
        return new double[] {unitValue, Book.round2(unitValue - basket)};
    }

    /** 300 (entrust_prop N): the ETF shares held that may be redeemed. */
    Rows redeemable(Gateway.Call c) throws Refused {
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        return new Rows().row().put("stock_code", i.code).put("stock_name", i.name)
                .put("exchange_type", i.exchangeType).put("enable_amount", book.enableSell(c.account(), i))
                .put("entrust_prop", "N");
    }

    /** 6304: the ETF's data: name, market, type, the creation unit and the cash part of a unit. */
    Rows info(Gateway.Call c) throws Refused {
        Instrument i = book.market().findTraded(c.f("stock_code"), c.f("exchange_type"));
        Rows r = new Rows();
        if (i == null || !units.containsKey(i.code)) {
            return r;
        }
        Unit u = units.get(i.code);
        double[] v = value(i, u);
        return r.row().put("stock_code", i.code).put("stock_name", i.name).put("exchange_type", i.exchangeType)
                .put("stock_type", "T").put("etf_unit", u.shares).money("cash_balance", v[1])
                .put("cash_min", u.shares).put("cash_max", u.shares * 100)
                .put("last_price", Book.fmt(i.last(), i.decimals));
    }

    private long units(Unit u, long amount) throws Refused {
        if (amount <= 0 || amount % u.shares != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "申赎数量必须是最小申赎单位(" + u.shares + "份)的整数倍");
        }
        return amount / u.shares;
    }

    private static Book.Position position(Book.Account a, String code) {
        return a.positions.computeIfAbsent(code, Book.Position::new);
    }

    private static void take(Book.Account a, String code, long amount, double[] cost) {
        Book.Position p = a.position(code);
        double part = p.amount == 0 ? 0 : p.cost * amount / p.amount;
        p.amount -= amount;
        p.cost = Book.round2(p.cost - part);
        cost[0] += part;
        if (p.amount == 0 && p.frozen == 0) {
            a.positions.remove(code);
        }
    }

    /**
     * 7709 creation: the basket's shares and the cash part go, the ETF's shares come; 7710
     * redemption: the other way round.
     */
    Rows basketOrder(Gateway.Call c, boolean create) throws Refused {
        Book.Account a = c.account();
        Instrument etf = etf(c);
        Unit u = units.get(etf.code);
        long n = units(u, c.whole("entrust_amount"));
        Book.Holder h = holder(a, etf, c.f("stock_account"));
        double[] v = value(etf, u);
        double cashPart = Book.round2(v[1] * n);
        if (create) {
            for (Map.Entry<String, Long> e : u.basket.entrySet()) {
                Book.Position p = a.position(e.getKey());
                long need = e.getValue() * n;
                if (p == null || p.enable() < need) {
                    throw new Refused(Refused.NO_SHARES, "成份股" + e.getKey() + "不足，需要" + need + "股，可用"
                            + (p == null ? 0 : Math.max(0, p.enable())) + "股");
                }
            }
            if (cashPart > a.enableBalance() + 1e-9) {
                throw new Refused(Refused.NO_CASH, "现金差额不足，需要" + Book.fmt(cashPart, 2) + "元");
            }
            double[] cost = {0};
            for (Map.Entry<String, Long> e : u.basket.entrySet()) {
                take(a, e.getKey(), e.getValue() * n, cost);
            }
            a.cash = Book.round2(a.cash - cashPart);
            Book.Position p = position(a, etf.code);
            p.amount += u.shares * n;
            p.cost = Book.round2(p.cost + cost[0] + cashPart);
        } else {
            Book.Position p = a.position(etf.code);
            if (p == null || p.enable() < u.shares * n) {
                throw new Refused(Refused.NO_SHARES, "ETF可用份额不足，可用" + (p == null ? 0 : Math.max(0, p.enable())) + "份");
            }
            if (-cashPart > a.enableBalance() + 1e-9) {
                throw new Refused(Refused.NO_CASH, "现金差额不足，需要" + Book.fmt(-cashPart, 2) + "元");
            }
            double[] cost = {0};
            take(a, etf.code, u.shares * n, cost);
            double share = cost[0] / (v[0] * n);
            for (Map.Entry<String, Long> e : u.basket.entrySet()) {
                Book.Position q = position(a, e.getKey());
                double value = book.market().find(e.getKey()).last() * e.getValue() * n;
                q.amount += e.getValue() * n;
                q.cost = Book.round2(q.cost + value * share);
            }
            a.cash = Book.round2(a.cash + cashPart);
        }
        return record(a, etf, h, create ? "申购" : "赎回", u.shares * n, create ? cashPart : -cashPart, false);
    }

    /** 28526: creation for cash (entrust_balance buys whole units); 28527: redemption for cash (entrust_amount). */
    Rows cashOrder(Gateway.Call c, boolean create) throws Refused {
        Book.Account a = c.account();
        Instrument etf = etf(c);
        Unit u = units.get(etf.code);
        Book.Holder h = holder(a, etf, c.f("stock_account"));
        double unitValue = value(etf, u)[0];
        if (create) {
            double balance = c.number("entrust_balance");
            long n = (long) Math.floor(balance / unitValue + 1e-9);
            if (n < 1) {
                throw new Refused(Refused.BAD_AMOUNT, "申购金额不足一个申购单位(" + Book.fmt(unitValue, 2) + "元)");
            }
            double money = Book.round2(unitValue * n);
            if (money > a.enableBalance() + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可用资金不足，需要" + Book.fmt(money, 2) + "元");
            }
            a.cash = Book.round2(a.cash - money);
            Book.Position p = position(a, etf.code);
            p.amount += u.shares * n;
            p.cost = Book.round2(p.cost + money);
            return record(a, etf, h, "现金申购", u.shares * n, money, true);
        }
        long n = units(u, c.whole("entrust_amount"));
        Book.Position p = a.position(etf.code);
        if (p == null || p.enable() < u.shares * n) {
            throw new Refused(Refused.NO_SHARES, "ETF可用份额不足，可用" + (p == null ? 0 : Math.max(0, p.enable())) + "份");
        }
        double money = Book.round2(unitValue * n);
        take(a, etf.code, u.shares * n, new double[] {0});
        a.cash = Book.round2(a.cash + money);
        return record(a, etf, h, "现金赎回", u.shares * n, money, true);
    }

    private static Book.Holder holder(Book.Account a, Instrument etf, String stockAccount) throws Refused {
        Book.Holder h = a.holder(etf.exchangeType);
        if (h == null || (!stockAccount.isEmpty() && !stockAccount.equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        return h;
    }

    private Rows record(Book.Account a, Instrument etf, Book.Holder h, String business, long amount, double balance,
            boolean cash) {
        int[] now = book.now();
        Order o = new Order(book.newEntrustNo(), now[0], now[1], etf, h.stockAccount, business, amount, balance, cash);
        a.etfOrders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo).put("init_date", o.date)
                .put("entrust_amount", o.amount).money("entrust_balance", o.balance).put("entrust_status", "8");
    }

    /** 9835: cash subscription at issue: the market's ETFs are all listed already. */
    Rows subscribe(Gateway.Call c) throws Refused {
        c.account();
        Instrument etf = etf(c);
        throw new Refused(Refused.NOT_ALLOWED, etf.name + "不在认购期");
    }

    /**
     * 9837: share exchange at issue: the stock (stock_code) for the ETF subscribed (component_code of
     * component_exchange_type); as for 9835, the market's ETFs are all listed already.
     */
    Rows exchange(Gateway.Call c) throws Refused {
        c.account();
        book.security(c.f("stock_code"), c.f("exchange_type"));
        Instrument etf = book.security(c.f("component_code"), c.f("component_exchange_type"));
        if (!units.containsKey(etf.code)) {
            throw new Refused(Refused.NO_SECURITY, etf.code + "不是ETF");
        }
        throw new Refused(Refused.NOT_ALLOWED, etf.name + "不在认购期");
    }

    /**
     * The account's ETF orders (money: the cash ones; history: of begin_date to end_date, else of the
     * day).
     */
    Rows orders(Gateway.Call c, boolean money, boolean history) throws Refused {
        Book.Account a = c.account();
        int[] range = history ? Stocks.range(c) : new int[] {book.market().tradeDate(), book.market().tradeDate()};
        String exchange = c.f("exchange_type");
        Rows r = new Rows();
        for (int k = a.etfOrders.size() - 1; k >= 0; k--) {
            Order o = a.etfOrders.get(k);
            if (o.cash != money || o.date < range[0] || o.date > range[1]
                    || (!exchange.isEmpty() && !exchange.equals(o.etf.exchangeType))) {
                continue;
            }
            r.row().put("entrust_date", o.date).put("init_date", o.date).put("entrust_time", o.time)
                    .put("entrust_no", o.entrustNo).put("stock_code", o.etf.code).put("stock_name", o.etf.name)
                    .put("exchange_type", o.etf.exchangeType).put("stock_account", o.stockAccount)
                    .put("business_name", o.business).put("bs_name", o.business)
                    .put("entrust_amount", o.amount).put("business_amount", o.amount)
                    .money("business_balance", o.balance).put("entrust_status", "8").put("status_name", "已成")
                    .put("cancel_flag", "0")
                    .put("position_str", o.entrustNo);
        }
        return c.page(r);
    }

    /**
     * 9838 / 9836: the day's cross-market share exchanges / cash subscriptions at issue (business) that may be
     * cancelled (28431 / 28430), with what the cancel sends back.
     */
    Rows offerOrders(Gateway.Call c, String business) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (Order o : a.etfOrders) {
            if (o.business.equals(business) && o.date == book.market().tradeDate()) {
                r.row().put("entrust_date", o.date).put("entrust_no", o.entrustNo).put("stock_code", o.etf.code)
                        .put("stock_name", o.etf.name).put("exchange_type", o.etf.exchangeType)
                        .put("stock_account", o.stockAccount).put("business_name", o.business)
                        .put("entrust_amount", o.amount).put("position_str", o.entrustNo);
            }
        }
        return c.page(r);
    }

    /** 7711 / 28430 / 28431 / 28528: cancelling an ETF order: all are confirmed at once. */
    Rows cancel(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String no = c.f("entrust_no");
        for (Order o : a.etfOrders) {
            if (o.entrustNo.equals(no)) {
                throw new Refused(Refused.NOT_CANCELLABLE, "委托" + no + "已成交，不能撤单");
            }
        }
        throw new Refused(Refused.NOT_CANCELLABLE, "委托不存在: " + no);
    }
}
