/*
 * Stand-in (test/start support, not part of the app): Hong Kong shares through the Shanghai and Shenzhen
 * Connect (沪港通 exchange_type G, 深港通 S), as the Connect screens (trade.bus.hugangtong,
 * trade.bus.shengangtong) send and read them: the price steps of the Hong Kong market (7761), the shares
 * one may sell (7762) or buy (7763, with the lot size amount_per_hand), orders (7764), cancels (7765) and
 * the Connect holdings (7766, with title rows, see data/query_columns.csv). The Hong Kong securities are in
 * data/instruments.csv (market 0x2000, prices in HKD); the orders are settled in yuan at the HKD rate of
 * data/currencies.csv and go through the account's Connect shareholder account (data/holders.csv, exchange
 * types G and S: the Shanghai or Shenzhen A account). A buy at or above the market price, or a sell at or
 * below it, is dealt at once at the market price; other orders stay open and hold the money or shares
 * they need.
 */
package standin;

import java.io.File;
import java.io.IOException;

/**
 * Stock Connect functions.
 */
final class Connect {

    /** The price steps of the Hong Kong market: from, to, step (HKD). */
    static final double[][] SPREADS = {
        {0.01, 0.25, 0.001}, {0.25, 0.50, 0.005}, {0.50, 10.00, 0.010}, {10.00, 20.00, 0.020},
        {20.00, 100.00, 0.050}, {100.00, 200.00, 0.100}, {200.00, 500.00, 0.200}, {500.00, 1000.00, 0.500},
        {1000.00, 2000.00, 1.000}, {2000.00, 5000.00, 2.000}, {5000.00, 9995.00, 5.000}};

    private final Book book;
    /** Yuan per HKD. */
    private final double rate;

    private Connect(Book book) throws IOException {
        this.book = book;
        double r = 0;
        for (String[] c : Csv.read(new File(book.directory(), "currencies.csv"))) {
            if ("HKD".equals(c[0]) && "CNY".equals(c[2])) {
                r = Double.parseDouble(c[4]);
            }
        }
        rate = r;
        // data/positions.csv gives a Hong Kong share's cost price in HKD; the book keeps the cost paid, in yuan
        for (Book.Account a : book.accounts()) {
            for (Book.Position p : a.positions.values()) {
                Instrument i = book.market().find(p.code);
                if (i != null && (i.type & 0xF000) == 0x2000) {
                    p.cost = Book.round2(p.cost * rate);
                }
            }
        }
    }

    static void register(Gateway g, Book book) {
        Connect connect;
        try {
            connect = new Connect(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(connect::spreads, 7761);
        g.on(c -> connect.enable(c, false), 7762);
        g.on(c -> connect.enable(c, true), 7763);
        g.on(connect::entrust, 7764);
        g.on(connect::cancel, 7765);
        g.on(connect::holdings, 7766);
        g.on(connect::assets, 7767);
        g.on(connect::orders, 7768);
    }

    /** 7767: the money for Connect trading (yuan) and the Connect holdings' value in yuan at the HKD rate. */
    Rows assets(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        double value = 0;
        for (Book.Position p : a.positions.values()) {
            Instrument i = book.market().find(p.code);
            if (i != null && (i.type & 0xF000) == 0x2000) {
                value += yuan(i.last() * p.amount);
            }
        }
        return new Rows().row().put("money_type", "0").put("money_name", "人民币")
                .money("asset_balance", a.cash + value).money("current_balance", a.cash)
                .money("enable_balance", a.enableBalance()).money("enable_balance_g", a.enableBalance() / rate)
                .money("entrust_frozen_balance", a.frozen).money("fetch_balance", book.fetchBalance(a))
                .money("market_value", value);
    }

    /** 7768: the Connect orders of a market (exchange_type G or S); query_kind 1 keeps the open ones (to cancel). */
    Rows orders(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchangeType = c.f("exchange_type");
        Rows r = new Rows();
        for (Book.Order o : a.orders) {
            if ((o.instrument.type & 0xF000) != 0x2000 || ("1".equals(c.f("query_kind")) && !o.open())
                    || (!exchangeType.isEmpty() && !o.stockAccount.equals(holder(a, exchangeType).stockAccount))) {
                continue;
            }
            Stocks.order(r.row(), o).put("exchange_type", exchangeType.isEmpty() ? "G" : exchangeType)
                    .put("money_type", "2");
        }
        return c.page(r);
    }

    static boolean isConnect(String exchangeType) {
        return "G".equals(exchangeType) || "S".equals(exchangeType);
    }

    /** The shareholder account of a Connect market (data/holders.csv: the Shanghai or Shenzhen A account). */
    private static Book.Holder holder(Book.Account a, String exchangeType) throws Refused {
        if (!isConnect(exchangeType)) {
            throw new Refused(Refused.NOT_ALLOWED, "交易类别错误: " + exchangeType);
        }
        Book.Holder h = a.holder(exchangeType);
        if (h == null) {
            throw new Refused(Refused.NO_HOLDER, "没有" + ("G".equals(exchangeType) ? "沪" : "深") + "港通股东账户");
        }
        return h;
    }

    private Instrument security(String code, String exchangeType) throws Refused {
        Instrument i = book.market().find(code);
        if (i == null || i.isIndex() || (i.type & 0xF000) != 0x2000 || !i.exchangeType.equals(exchangeType)) {
            throw new Refused(Refused.NO_SECURITY, "港股通证券代码不存在: " + code);
        }
        return i;
    }

    private double yuan(double hkd) {
        return Book.round2(hkd * rate);
    }

    /** 7761: the price steps (spread_type 2, the Hong Kong main board). */
    Rows spreads(Gateway.Call c) {
        Rows r = new Rows();
        for (double[] s : SPREADS) {
            r.row().put("spread_type", "2").put("begin_price", Book.fmt(s[0], 3)).put("end_price", Book.fmt(s[1], 3))
                    .put("step_price", Book.fmt(s[2], 3));
        }
        return r;
    }

    /** 7762 / 7763: the shares the account may sell, or buy at the price (whole lots, fee included). */
    Rows enable(Gateway.Call c, boolean buy) throws Refused {
        Book.Account a = c.account();
        Instrument i = security(c.f("stock_code"), c.f("exchange_type"));
        Book.Holder h = holder(a, c.f("exchange_type"));
        long amount;
        if (buy) {
            double price = c.f("entrust_price").isEmpty() ? i.last() : c.number("entrust_price");
            long lots = price <= 0 ? 0 : (long) (a.enableBalance() / yuan(price * i.lot()));
            while (lots > 0 && yuan(lots * i.lot() * price) + Book.fare(yuan(lots * i.lot() * price)) > a.enableBalance()) {
                lots--;
            }
            amount = lots * i.lot();
        } else {
            amount = book.enableSell(a, i);
        }
        return Stocks.security(new Rows().row(), i).put("exchange_type", c.f("exchange_type"))
                .put("stock_account", h.stockAccount).put("enable_amount", amount).put("amount_per_hand", i.lot())
                .put("money_type", "2");
    }

    /** 7764: an order (entrust_bs 1 buy, 2 sell; price in HKD). */
    Rows entrust(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchangeType = c.f("exchange_type");
        Book.Holder h = holder(a, exchangeType);
        if (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount)) {
            throw new Refused(Refused.NO_HOLDER, "股东账户不属于该资金账户: " + c.f("stock_account"));
        }
        Instrument i = security(c.f("stock_code"), c.f("exchange_type"));
        String bs = c.f("entrust_bs");
        if (!"1".equals(bs) && !"2".equals(bs)) {
            throw new Refused(Refused.NOT_ALLOWED, "买卖方向错误");
        }
        double price = c.number("entrust_price");
        if (price <= 0) {
            throw new Refused(Refused.BAD_PRICE, "委托价格必须大于0");
        }
        if (Math.abs(i.round(price) - price) > 1e-9) {
            throw new Refused(Refused.BAD_PRICE, "委托价格不是最小价位的整数倍");
        }
        long amount = c.whole("entrust_amount");
        if (amount <= 0 || amount % i.lot() != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须是每手股数" + i.lot() + "的整数倍");
        }
        double last = i.last();
        boolean fills = "1".equals(bs) ? price >= last : price <= last;
        if ("1".equals(bs)) {
            double need = yuan(price * amount);
            if (need + Book.fare(need) > a.enableBalance() + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可用资金不足，需要" + Book.fmt(need + Book.fare(need), 2) + "元，可用"
                        + Book.fmt(a.enableBalance(), 2) + "元");
            }
        } else if (amount > book.enableSell(a, i)) {
            throw new Refused(Refused.NO_SHARES, "可用股份不足，可卖" + book.enableSell(a, i) + "股");
        }
        int[] now = book.now();
        Book.Order o = new Book.Order(book.newEntrustNo(), a.fundAccount, now[0], now[1], i, h.stockAccount, bs,
                c.f("entrust_prop").isEmpty() ? "0" : c.f("entrust_prop"), "0", price, amount);
        a.orders.add(o);
        if (fills) {
            fill(a, o, last, now);
        } else if ("1".equals(bs)) {
            double need = yuan(price * amount);
            o.frozenCash = Book.round2(need + Book.fare(need));
            a.frozen = Book.round2(a.frozen + o.frozenCash);
        } else {
            a.position(i.code).frozen += amount;
        }
        return new Rows().row().put("entrust_no", o.entrustNo).put("init_date", o.date).put("entrust_status", o.status)
                .put("business_amount", o.dealt).put("exchange_type", exchangeType);
    }

    /** Deals the whole order at the market price, in yuan at the HKD rate. */
    private void fill(Book.Account a, Book.Order o, double price, int[] now) {
        Instrument i = o.instrument;
        double money = yuan(price * o.amount);
        double fare = Book.fare(money);
        double tax = "2".equals(o.bs) ? Book.round2(money * Book.STAMP_TAX) : 0;
        a.deals.add(new Book.Deal("H" + o.entrustNo, o.entrustNo, now[0], now[1], i, o.stockAccount, o.bs, price, o.amount,
                fare, tax));
        o.dealt = o.amount;
        o.dealtBalance = Book.round2(price * o.amount);
        o.status = "8";
        Book.Position p = a.positions.computeIfAbsent(i.code, Book.Position::new);
        if ("1".equals(o.bs)) {
            p.amount += o.amount;
            p.boughtToday += o.amount;
            p.cost = Book.round2(p.cost + money + fare);
            a.cash = Book.round2(a.cash - money - fare);
        } else {
            double costOut = p.amount == 0 ? 0 : p.cost * o.amount / p.amount;
            p.amount -= o.amount;
            p.cost = Book.round2(p.cost - costOut);
            if (p.amount == 0 && p.frozen == 0) {
                a.positions.remove(i.code);
            }
            a.cash = Book.round2(a.cash + money - fare - tax);
        }
    }

    /** 7765: cancels an open Connect order. */
    Rows cancel(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Book.Order o = book.cancel(a, c.f("entrust_no"));
        return new Rows().row().put("entrust_no", o.cancelNo).put("withdraw_no", o.entrustNo).put("entrust_status", o.status);
    }

    /** 7766: the Connect holdings (market value in HKD at the last price). */
    Rows holdings(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchangeType = c.f("exchange_type").isEmpty() ? "G" : c.f("exchange_type");
        Book.Holder h = holder(a, exchangeType);
        Rows r = new Rows();
        for (Book.Position p : a.positions.values()) {
            Instrument i = book.market().find(p.code);
            if (i == null || (i.type & 0xF000) != 0x2000 || p.amount == 0 || !i.exchangeType.equals(exchangeType)) {
                continue;
            }
            double cost = p.amount == 0 ? 0 : p.cost / rate / p.amount;
            double value = i.last() * p.amount;
            r.row().put("exchange_type", exchangeType).put("stock_account", h.stockAccount).put("stock_code", i.code)
                    .put("stock_name", i.name).put("current_amount", p.amount).put("enable_amount", p.enable())
                    .put("cost_price", Book.fmt(cost, 3)).put("last_price", Book.fmt(i.last(), 3))
                    .money("market_value", value).money("income_balance", value - cost * p.amount)
                    .put("money_type", "2");
        }
        return r;
    }
}
