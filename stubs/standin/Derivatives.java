/*
 * Stand-in (test/start support, not part of the app): the futures (subsystem 111) and stock option
 * (subsystem 18) functions of the stand-in trading gateway. A client logs in to the futures or option
 * account opened on its fund account (data/derivative_accounts.csv); a client without one is refused as
 * a trading system refuses it, at the login and in the business functions. Stock options: the contracts
 * of an underlying (9100: the option contracts of the stand-in market, OptionSeries and instruments.csv, at
 * their last price there), orders (9111: buys to open and sells to close of
 * contracts held; a buy at or above the contract's last price, a sell at or below it, deals at once at
 * the last price, others stay open, a buy holding its premium; covered writing (备兑开仓: selling to open
 * against locked underlying shares) and its buying to close; uncovered writing is refused; exercise
 * (entrust_oc X), a non-trade order reported for the day's settlement, which the stand-in's day does not
 * reach: it holds the contracts and, for a call, the exercise price times the contract unit of the option
 * cash, for a put the underlying shares), the contracts an exercise may take (9110),
 * covered locking and unlocking of underlying shares (9131: from available to locked and back; 9130
 * the shares that may be moved, or the locked underlyings), cancels (9112), the day's orders (9120) and deals (9121),
 * the option account's money (9122) and the contracts held (9123, computed from the dealt orders), the option
 * accounts and seats (28511: the Shanghai and Shenzhen shareholder accounts), the client's accounts by asset
 * property (602: the option account is kept on the fund account), the day's non-trade orders (28730, exercises;
 * action_in 1: those still reported) and their cancel (28732), which frees what they held, and a contract's
 * last, opening and previous closing price (395). The futures orders and queries are FuturesTrade's. Not
 * answered yet (refused as without the account): the Stock Connect sellable amount that shares 9130 (odd_flag).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Futures and option functions.
 */
public final class Derivatives {

    static final int FUTURES = 111;
    static final int OPTIONS = 18;

    /** An option contract of the market (a row of option_series.csv, named and priced by its instrument). */
    static final class Contract {
        final String code;
        final String name;
        final String underlying;
        final String exchangeType;
        final String type;
        final double exercisePrice;
        final String endDate;
        final int multiplier;
        final double last;

        Contract(Market market, OptionSeries.Contract c) {
            code = c.code;
            name = market.find(c.code).name;
            underlying = c.underlying;
            exchangeType = market.find(c.underlying).exchangeType;
            type = c.side;
            exercisePrice = c.exercisePrice;
            endDate = String.valueOf(c.expiry(market.tradeDate()));
            multiplier = c.unit;
            last = market.find(c.code).last();
        }
    }

    /** An option order of the day. */
    public static final class Order {
        public final String entrustNo;
        public final String optionCode;
        public final String bs; // 1 buy, 2 sell
        public final String oc; // O open, C close
        public final double price;
        public final long amount;
        public final int time;
        final Contract contract;
        public String status = "2"; // 2 reported, 6 cancelled, 8 dealt
        public long dealt;
        public double held; // premium held for an open buy, the money for a call exercised
        public boolean covered; // a covered order (备兑: sold to open against locked shares, or bought to close)

        Order(String entrustNo, Contract contract, String bs, String oc, double price, long amount, int time) {
            this.entrustNo = entrustNo;
            this.contract = contract;
            this.optionCode = contract.code;
            this.bs = bs;
            this.oc = oc;
            this.price = price;
            this.amount = amount;
            this.time = time;
        }
    }

    private final Book book;
    private final Map<String, Contract> contracts = new LinkedHashMap<>();

    private Derivatives(Book book) throws IOException {
        this.book = book;
        for (OptionSeries.Contract c : book.market().optionSeries.values()) {
            contracts.put(c.code, new Contract(book.market(), c));
        }
        for (String[] r : Csv.read(new File(book.directory(), "derivative_accounts.csv"))) {
            book.account(r[0]).derivativeCash.put(r[1], Double.parseDouble(r[2]));
        }
    }

    static void register(Gateway g, Book book) {
        Derivatives d;
        try {
            d = new Derivatives(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(d::optionQuote, 395);
        g.on(d::exerciseAmount, 9110);
        g.on(d::coveredAmount, 9130);
        g.on(d::coveredTransfer, 9131);
        g.on(d::optionContracts, 9100);
        g.on(d::optionOrder, 9111);
        g.on(d::optionCancel, 9112, 28732);
        g.on(d::optionOrders, 9120, 28730);
        g.on(d::optionSeats, 28511);
        g.on(d::optionDeals, 9121);
        g.on(d::optionMoney, 9122);
        g.on(d::optionHoldings, 9123);
        g.on(d::assetProps, 602);
    }

    /** 602: the client's fund accounts by asset property (0 the main normal account, B the option account). */
    Rows assetProps(Gateway.Call c) throws Refused {
        // the app sends this one with an empty fund_account: the session tells the account
        String session = c.any("SessionNo", "session_no");
        Book.Account a = book.check(book.sessionAccount(session), c.f("password"), session);
        if (!a.derivativeCash.containsKey("option")) {
            throw new Refused(Refused.NO_ACCOUNT, "客户" + a.client.id + "未开立股票期权账户");
        }
        return new Rows().row().put("asset_prop", "0").put("main_flag", "1").put("fund_account", a.fundAccount)
                .row().put("asset_prop", "B").put("main_flag", "1").put("fund_account", a.fundAccount);
    }

    /** Contracts held per option code: bought to open less sold to close and exercised (dealt orders), in code order. */
    private Map<String, Long> held(Book.Account a) {
        Map<String, Long> held = new java.util.TreeMap<>();
        for (Order o : a.optionOrders) {
            if (!o.covered) {
                held.merge(o.optionCode, "1".equals(o.bs) && !"X".equals(o.oc) ? o.dealt : -o.dealt, Long::sum);
            }
        }
        held.values().removeIf(n -> n == 0);
        return held;
    }

    /** Covered contracts written per option code: sold to open less bought to close (dealt covered orders). */
    private Map<String, Long> covered(Book.Account a) {
        Map<String, Long> held = new java.util.TreeMap<>();
        for (Order o : a.optionOrders) {
            if (o.covered) {
                held.merge(o.optionCode, "2".equals(o.bs) ? o.dealt : -o.dealt, Long::sum);
            }
        }
        held.values().removeIf(n -> n == 0);
        return held;
    }

    /** 9121: the day's dealt option orders, the last first. */
    Rows optionDeals(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        Rows r = new Rows();
        for (int i = a.optionOrders.size() - 1; i >= 0; i--) {
            Order o = a.optionOrders.get(i);
            if (o.dealt == 0) {
                continue;
            }
            r.row().put("entrust_no", o.entrustNo).put("serial_no", o.entrustNo).put("option_code", o.optionCode)
                    .put("option_name", o.contract.name).put("exchange_type", o.contract.exchangeType)
                    .put("bs_name", bsName(o))
                    .put("business_price", Book.fmt(o.contract.last, 4)).put("business_amount", o.dealt)
                    .money("business_balance", o.contract.last * o.dealt * o.contract.multiplier)
                    .put("business_time", o.time).put("position_str", o.entrustNo);
        }
        return c.page(r);
    }

    /** 9122: the option account's money: cash, what open orders hold, and the value of the contracts held. */
    Rows optionMoney(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        double cash = a.derivativeCash.get("option");
        double value = 0;
        for (Map.Entry<String, Long> e : held(a).entrySet()) {
            Contract k = contracts.get(e.getKey());
            value += k.last * e.getValue() * k.multiplier;
        }
        for (Map.Entry<String, Long> e : covered(a).entrySet()) {
            Contract k = contracts.get(e.getKey());
            value -= k.last * e.getValue() * k.multiplier;
        }
        return new Rows().row().put("money_type", "0").put("money_name", "人民币").money("current_balance", cash)
                .money("enable_balance", cash - held(a.optionOrders)).money("frozen_balance", held(a.optionOrders))
                .money("market_value", value).money("asset_balance", cash + value);
    }

    private static double held(java.util.List<Order> orders) {
        double h = 0;
        for (Order o : orders) {
            h += "2".equals(o.status) ? o.held : 0;
        }
        return h;
    }

    /** 9123: the option contracts held (right side: bought), at the last price. */
    Rows optionHoldings(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        Rows r = new Rows();
        for (Map.Entry<String, Long> e : held(a).entrySet()) {
            Contract k = contracts.get(e.getKey());
            Book.Holder h = a.holder(k.exchangeType);
            r.row().put("option_code", k.code).put("option_name", k.name).put("stock_code", k.underlying)
                    .put("exchange_type", k.exchangeType).put("option_account", h == null ? "" : h.stockAccount)
                    .put("opthold_type", "0").put("opthold_name", "权利仓").put("current_amount", e.getValue())
                    .put("enable_amount", e.getValue()).put("opt_last_price", Book.fmt(k.last, 4))
                    .money("market_value", k.last * e.getValue() * k.multiplier);
        }
        for (Map.Entry<String, Long> e : covered(a).entrySet()) {
            Contract k = contracts.get(e.getKey());
            Book.Holder h = a.holder(k.exchangeType);
            r.row().put("option_code", k.code).put("option_name", k.name).put("stock_code", k.underlying)
                    .put("exchange_type", k.exchangeType).put("option_account", h == null ? "" : h.stockAccount)
                    .put("opthold_type", "2").put("opthold_name", "备兑仓").put("current_amount", e.getValue())
                    .put("enable_amount", e.getValue()).put("opt_last_price", Book.fmt(k.last, 4))
                    .money("market_value", -k.last * e.getValue() * k.multiplier);
        }
        return c.page(r);
    }

    /** 28511: the option accounts (the shareholder accounts the options trade on) and their seats. */
    Rows optionSeats(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        Rows r = new Rows();
        for (Book.Holder h : a.holders) {
            if ("1".equals(h.exchangeType) || "2".equals(h.exchangeType)) {
                r.row().put("exchange_type", h.exchangeType).put("option_account", h.stockAccount)
                        .put("seat_no", h.seat).put("main_flag", h.main ? "1" : "0");
            }
        }
        return r;
    }

    /** The key of a subsystem's accounts in Account.derivativeCash (null for the stock subsystems). */
    static String key(int subsystem) {
        return subsystem == FUTURES ? "futures" : subsystem == OPTIONS ? "option" : null;
    }

    /** The account of a request that has an option account open, or the refusal. */
    private Book.Account optionAccount(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        if (!a.derivativeCash.containsKey("option")) {
            refuse(c, "股票期权");
        }
        return a;
    }

    /**
     * 9100: the contracts of an underlying (stock_code: its code or, as the market's T-quote names it, one of its
     * contracts' codes) or one contract (option_code); all without either.
     */
    Rows optionContracts(Gateway.Call c) throws Refused {
        optionAccount(c);
        String underlying = OptionSeries.underlying(book.market(), c.f("stock_code"));
        Rows r = new Rows();
        for (Contract k : contracts.values()) {
            if ((!underlying.isEmpty() && !underlying.equals(k.underlying))
                    || (!c.f("option_code").isEmpty() && !c.f("option_code").equals(k.code))) {
                continue;
            }
            r.row().put("option_code", k.code).put("option_name", k.name).put("stock_code", k.underlying)
                    .put("exchange_type", k.exchangeType).put("option_type", k.type)
                    .put("exercise_price", Book.fmt(k.exercisePrice, 4)).put("exe_end_date", k.endDate)
                    .put("amount_per_hand", k.multiplier).put("opt_last_price", Book.fmt(k.last, 4));
        }
        return c.page(r);
    }

    /** 9111: an option order; an opening buy holds its premium until it deals or is cancelled. */
    Rows optionOrder(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        Contract k = contracts.get(c.f("option_code"));
        if (k == null || (!c.f("exchange_type").isEmpty() && !c.f("exchange_type").equals(k.exchangeType))) {
            throw new Refused(Refused.NO_SECURITY, "期权合约不存在: " + c.f("option_code"));
        }
        String bs = c.f("entrust_bs");
        String oc = c.f("entrust_oc");
        if ("X".equals(oc)) {
            return exercise(a, k, c.whole("entrust_amount"));
        }
        if (!("1".equals(bs) || "2".equals(bs)) || !("O".equals(oc) || "C".equals(oc))) {
            throw new Refused(Refused.NOT_ALLOWED, "买卖方向或开平仓方向错误");
        }
        long amount = c.whole("entrust_amount");
        double price = c.number("entrust_price");
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须大于0");
        }
        if (price <= 0) {
            throw new Refused(Refused.BAD_PRICE, "委托价格必须大于0");
        }
        double cash = a.derivativeCash.get("option");
        if ("2".equals(bs) && "C".equals(oc)) {
            // selling to close contracts held: those not yet in open sells
            long free = held(a).getOrDefault(k.code, 0L);
            for (Order o : a.optionOrders) {
                free -= "2".equals(o.status) && ("2".equals(o.bs) || "X".equals(o.oc)) && o.contract == k ? o.amount : 0;
            }
            if (amount > free) {
                throw new Refused(Refused.NO_SHARES, "可平仓数量不足，可平" + free + "张");
            }
            Order o = new Order(book.newEntrustNo(), k, bs, oc, price, amount, book.now()[1]);
            if (price <= k.last) {
                o.status = "8";
                o.dealt = amount;
                a.derivativeCash.put("option", Book.round2(cash + Book.round2(k.last * amount * k.multiplier)));
            }
            a.optionOrders.add(o);
            return new Rows().row().put("entrust_no", o.entrustNo);
        }
        if ("1".equals(c.f("covered_flag"))) {
            return coveredOrder(a, k, bs, oc, price, amount);
        }
        if (!"1".equals(bs) || !"O".equals(oc)) {
            throw new Refused(Refused.NOT_ALLOWED, "模拟柜台不受理非备兑的卖出开仓(义务仓)与买入平仓");
        }
        double premium = Book.round2(price * amount * k.multiplier);
        if (premium > cash - held(a.optionOrders) + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用保证金不足，需" + Book.fmt(premium, 2) + "元");
        }
        Order o = new Order(book.newEntrustNo(), k, bs, oc, price, amount, book.now()[1]);
        if (price >= k.last) {
            o.status = "8";
            o.dealt = amount;
            a.derivativeCash.put("option", Book.round2(cash - Book.round2(k.last * amount * k.multiplier)));
        } else {
            o.held = premium;
        }
        a.optionOrders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo);
    }

    /** Contracts of an option code held on the right side that no open order is selling: those an exercise may take. */
    private long exercisable(Book.Account a, Contract k) {
        long free = held(a).getOrDefault(k.code, 0L);
        for (Order o : a.optionOrders) {
            free -= "2".equals(o.status) && ("2".equals(o.bs) || "X".equals(o.oc)) && !o.covered && o.contract == k
                    ? o.amount : 0;
        }
        return free;
    }

    /**
     * An exercise (entrust_oc X), reported for settlement: a call holds the exercise price times the contract
     * unit of the option cash, a put the underlying shares, until it is settled or cancelled (28732).
     */
    private Rows exercise(Book.Account a, Contract k, long amount) throws Refused {
        long free = exercisable(a, k);
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "行权数量必须大于0");
        }
        if (amount > free) {
            throw new Refused(Refused.NO_SHARES, "可行权数量不足，可行权" + free + "张");
        }
        long shares = amount * k.multiplier;
        double money = Book.round2(k.exercisePrice * shares);
        double cash = a.derivativeCash.get("option");
        Book.Position p = a.positions.get(k.underlying);
        if ("C".equals(k.type)) {
            if (money > cash - held(a.optionOrders) + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可用资金不足，行权需" + Book.fmt(money, 2) + "元");
            }
        } else if (p == null || p.enable() < shares) {
            throw new Refused(Refused.NO_SHARES, "标的证券可用数量不足，行权需" + shares + "股");
        } else {
            p.frozen += shares;
        }
        Order o = new Order(book.newEntrustNo(), k, "1", "X", k.exercisePrice, amount, book.now()[1]);
        o.held = "C".equals(k.type) ? money : 0;
        a.optionOrders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo);
    }

    /** Underlying shares locked (9131) that no covered contract written or in an open covered sell holds. */
    private long freeLocked(Book.Account a, String underlying) {
        long free = a.coveredLocked.getOrDefault(underlying, 0L);
        for (Order o : a.optionOrders) {
            if (o.covered && o.contract.underlying.equals(underlying) && "2".equals(o.bs)) {
                free -= ("2".equals(o.status) ? o.amount : o.dealt) * o.contract.multiplier;
            } else if (o.covered && o.contract.underlying.equals(underlying)) {
                free += o.dealt * o.contract.multiplier;
            }
        }
        return free;
    }

    /**
     * A covered order: a sell to open needs locked underlying shares for each contract's unit and takes the
     * premium when it deals; a buy to close closes covered contracts written. Deals as other orders do.
     */
    private Rows coveredOrder(Book.Account a, Contract k, String bs, String oc, double price, long amount)
            throws Refused {
        double cash = a.derivativeCash.get("option");
        boolean sell = "2".equals(bs);
        if (sell != "O".equals(oc) || !"C".equals(k.type)) {
            throw new Refused(Refused.NOT_ALLOWED, "备兑委托只能卖出开仓或买入平仓认购期权");
        }
        if (sell) {
            long free = freeLocked(a, k.underlying) / k.multiplier;
            if (amount > free) {
                throw new Refused(Refused.NO_SHARES, "备兑锁定证券不足，可开" + free + "张");
            }
        } else {
            long free = covered(a).getOrDefault(k.code, 0L);
            for (Order o : a.optionOrders) {
                free -= o.covered && "2".equals(o.status) && "1".equals(o.bs) && o.contract == k ? o.amount : 0;
            }
            if (amount > free) {
                throw new Refused(Refused.NO_SHARES, "可平仓数量不足，可平" + free + "张");
            }
            double premium = Book.round2(price * amount * k.multiplier);
            if (premium > cash - held(a.optionOrders) + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可用资金不足，需" + Book.fmt(premium, 2) + "元");
            }
        }
        Order o = new Order(book.newEntrustNo(), k, bs, oc, price, amount, book.now()[1]);
        o.covered = true;
        if (sell ? price <= k.last : price >= k.last) {
            o.status = "8";
            o.dealt = amount;
            double premium = Book.round2(k.last * amount * k.multiplier);
            a.derivativeCash.put("option", Book.round2(sell ? cash + premium : cash - premium));
        } else if (!sell) {
            o.held = Book.round2(price * amount * k.multiplier);
        }
        a.optionOrders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo);
    }

    /** 395: an option contract's last, opening and previous closing price (the order screen's price when its quote has none). */
    Rows optionQuote(Gateway.Call c) throws Refused {
        optionAccount(c);
        Contract k = contracts.get(c.f("option_code"));
        if (k == null) {
            throw new Refused(Refused.NO_SECURITY, "期权合约不存在: " + c.f("option_code"));
        }
        Instrument i = book.market().find(k.code);
        return new Rows().row().put("option_code", k.code).put("exchange_type", k.exchangeType)
                .put("last_price", Book.fmt(i.last(), 4)).put("open_price", Book.fmt(i.open(), 4))
                .put("close_price", Book.fmt(i.prevClose, 4));
    }

    /** 9110: the contracts of an option code an exercise (entrust_prop OTE) may take. */
    Rows exerciseAmount(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        Contract k = contracts.get(c.f("option_code"));
        if (k == null) {
            throw new Refused(Refused.NO_SECURITY, "期权合约不存在: " + c.f("option_code"));
        }
        if (!"OTE".equals(c.f("entrust_prop"))) {
            throw new Refused(Refused.NOT_ALLOWED, "模拟柜台只计算行权的可委托数量");
        }
        return new Rows().row().put("option_code", k.code).put("enable_amount", exercisable(a, k));
    }

    /**
     * 9130: the underlying shares a covered transfer may move (entrust_bs 1 lock: the shares available;
     * 2 unlock: the locked shares no covered contract holds), for stock_code, or for every locked underlying
     * without one (the covered holdings). The Stock Connect sellable amount (odd_flag) is not answered.
     */
    Rows coveredAmount(Gateway.Call c) throws Refused {
        if (!c.f("odd_flag").isEmpty()) {
            return refuse(c, "股票期权");
        }
        Book.Account a = optionAccount(c);
        boolean lock = "1".equals(c.f("entrust_bs"));
        java.util.Set<String> codes = new java.util.LinkedHashSet<>();
        if (!c.f("stock_code").isEmpty()) {
            codes.add(c.f("stock_code"));
        } else {
            codes.addAll(a.coveredLocked.keySet());
        }
        Rows r = new Rows();
        for (String code : codes) {
            Instrument i = book.market().find(code);
            if (i == null) {
                throw new Refused(Refused.NO_SECURITY, "证券代码不存在: " + code);
            }
            Book.Position p = a.positions.get(code);
            long locked = a.coveredLocked.getOrDefault(code, 0L);
            r.row().put("stock_code", code).put("stock_name", i.name).put("exchange_type", i.exchangeType)
                    .put("current_amount", p == null ? 0 : p.amount).put("locked_amount", locked)
                    .put("enable_amount", lock ? (p == null ? 0 : p.enable()) : freeLocked(a, code));
        }
        return c.page(r);
    }

    /** 9131: locks (entrust_bs 1) underlying shares for covered writing, or unlocks (2) those no contract holds. */
    Rows coveredTransfer(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        String code = c.f("stock_code");
        long amount = c.whole("entrust_amount");
        if (book.market().find(code) == null) {
            throw new Refused(Refused.NO_SECURITY, "证券代码不存在: " + code);
        }
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "划转数量必须大于0");
        }
        Book.Position p = a.positions.get(code);
        if ("1".equals(c.f("entrust_bs"))) {
            long free = p == null ? 0 : p.enable();
            if (amount > free) {
                throw new Refused(Refused.NO_SHARES, "可锁定数量不足，可锁定" + free + "股");
            }
            p.frozen += amount;
            a.coveredLocked.merge(code, amount, Long::sum);
        } else if ("2".equals(c.f("entrust_bs"))) {
            long free = freeLocked(a, code);
            if (amount > free) {
                throw new Refused(Refused.NO_SHARES, "可解锁数量不足，可解锁" + free + "股");
            }
            p.frozen -= amount;
            a.coveredLocked.merge(code, -amount, Long::sum);
            a.coveredLocked.values().removeIf(n -> n == 0);
        } else {
            throw new Refused(Refused.NOT_ALLOWED, "划转方向错误");
        }
        return new Rows().row().put("entrust_no", book.newEntrustNo());
    }

    /** 9112: cancels an open option order of the day; 28732 an exercise still reported, freeing what it held. */
    Rows optionCancel(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        for (Order o : a.optionOrders) {
            if (o.entrustNo.equals(c.f("entrust_no")) && "X".equals(o.oc) == (c.function == 28732)) {
                if (!"2".equals(o.status)) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "委托已成交或已撤销，不能撤单");
                }
                o.status = "6";
                o.held = 0;
                if ("X".equals(o.oc) && "P".equals(o.contract.type)) {
                    a.positions.get(o.contract.underlying).frozen -= o.amount * o.contract.multiplier;
                }
                return new Rows().row().put("entrust_no", o.entrustNo);
            }
        }
        throw new Refused(Refused.NO_ORDER, "委托不存在: " + c.f("entrust_no"));
    }

    /** 9120: the day's option orders, the last first; 28730 its non-trade orders (exercises; action_in 1: still reported). */
    Rows optionOrders(Gateway.Call c) throws Refused {
        Book.Account a = optionAccount(c);
        Rows r = new Rows();
        for (int i = a.optionOrders.size() - 1; i >= 0; i--) {
            Order o = a.optionOrders.get(i);
            if (c.function == 28730 && (!"X".equals(o.oc) || ("1".equals(c.f("action_in")) && !"2".equals(o.status)))) {
                continue;
            }
            Book.Holder h = a.holder(o.contract.exchangeType);
            r.row().put("entrust_no", o.entrustNo).put("option_code", o.optionCode).put("option_name", o.contract.name)
                    .put("exchange_type", o.contract.exchangeType).put("entrust_bs", o.bs)
                    .put("bs_name", bsName(o)).put("entrust_oc", o.oc)
                    .put("entrust_price", Book.fmt(o.price, 4)).put("entrust_amount", o.amount)
                    .put("business_amount", o.dealt).put("entrust_status", o.status)
                    .put("status_name", Gateway.statusName(o.status)).put("entrust_time", o.time)
                    .put("report_seat", h == null ? "" : h.seat).put("position_str", o.entrustNo);
        }
        return c.page(r);
    }

    /** The name of an order's direction: 买入开仓, 卖出平仓, 备兑开仓, 行权... */
    private static String bsName(Order o) {
        if ("X".equals(o.oc)) {
            return "行权";
        }
        return (o.covered ? "备兑" : Gateway.bsName(o.bs)) + ("O".equals(o.oc) ? "开仓" : "平仓");
    }

    /** The refusal of a client without the account (the caller's own account is checked first). */
    static Rows refuse(Gateway.Call c, String kind) throws Refused {
        Book.Account a = c.account();
        throw new Refused(Refused.NO_ACCOUNT, "客户" + a.client.id + "未开立" + kind + "账户");
    }

    /** Whether a login on this subsystem asks for an account the data has none of. */
    static String kindOf(int subsystem) {
        return subsystem == FUTURES ? "期货" : subsystem == OPTIONS ? "股票期权" : null;
    }
}
