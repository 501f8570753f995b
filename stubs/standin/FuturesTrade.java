/*
 * Stand-in (test/start support, not part of the app): the futures functions (subsystem 111) of the
 * stand-in trading gateway, for a client with a futures account (data/derivative_accounts.csv, kind
 * futures; the login, 28017, is Stocks.login). The trading codes and seats per futures exchange (1500,
 * data/futures_seats.csv), the contracts taken (1510, data/futures_contracts.csv: exchange, price step,
 * multiplier, margin ratio; names and prices are the market's), orders (1004: opening checks the margin
 * against the money available, closing the positions held not yet in open closing orders; a buy at or
 * above the contract's last price, a sell at or below it, deals at once at the last price, others stay
 * open, an opening one holding its margin), cancels (1005), the day's orders (1504), the positions
 * (1503, computed from the dealt orders: long and short per contract at their average opening price) and
 * the money (1508: cash with the closed positions' profit, margin held, floating profit, risk).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Futures trading functions.
 */
public final class FuturesTrade {

    /** A contract taken for orders (one row of futures_contracts.csv). */
    static final class Contract {
        final String code;
        final String exchange;
        final String priceStep;
        final int multiplier;
        final double marginRatio;

        Contract(String[] r) {
            code = r[0];
            exchange = r[1];
            priceStep = r[2];
            multiplier = Integer.parseInt(r[3]);
            marginRatio = Double.parseDouble(r[4]);
        }
    }

    /** A futures order of the day. */
    public static final class Order {
        public final String entrustNo;
        public final String contractCode;
        public final String bs; // 1 buy, 2 sell
        public final String direction; // 1 open, 2 close, 4 close today
        public final double price;
        public final long amount;
        public final int time;
        public String status = "2"; // 2 reported, 6 cancelled, 8 dealt
        public long dealt;
        public double dealtPrice;

        Order(String entrustNo, String contractCode, String bs, String direction, double price, long amount, int time) {
            this.entrustNo = entrustNo;
            this.contractCode = contractCode;
            this.bs = bs;
            this.direction = direction;
            this.price = price;
            this.amount = amount;
            this.time = time;
        }

        boolean opening() {
            return "1".equals(direction);
        }

        /** The side of the position the order acts on: 1 long, 2 short. */
        String side() {
            return opening() == "1".equals(bs) ? "1" : "2";
        }
    }

    /** A position: one side of one contract. */
    static final class Position {
        long amount;
        double cost; // opening price times amount of the contracts still held
    }

    private final Book book;
    private final Map<String, Contract> contracts = new LinkedHashMap<>();
    /** fund account -> its seat rows (futu_exch_type, futures_account, seat_no, main_flag). */
    private final Map<String, List<String[]>> seats = new LinkedHashMap<>();

    private FuturesTrade(Book book) throws IOException {
        this.book = book;
        for (String[] r : Csv.read(new File(book.directory(), "futures_contracts.csv"))) {
            contracts.put(r[0], new Contract(r));
        }
        for (String[] r : Csv.read(new File(book.directory(), "futures_seats.csv"))) {
            seats.computeIfAbsent(r[0], k -> new ArrayList<>()).add(r);
        }
    }

    static void register(Gateway g, Book book) {
        FuturesTrade t;
        try {
            t = new FuturesTrade(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(t::seats, 1500);
        g.on(t::contract, 1510);
        g.on(t::order, 1004);
        g.on(t::cancel, 1005);
        g.on(t::orders, 1504);
        g.on(t::positions, 1503);
        g.on(t::money, 1508);
    }

    /** The account of a request that has a futures account open, or the refusal. */
    private Book.Account account(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        if (!a.derivativeCash.containsKey("futures")) {
            Derivatives.refuse(c, "期货");
        }
        return a;
    }

    private Contract contract(String code) throws Refused {
        Contract k = contracts.get(code.toUpperCase());
        if (k == null || book.market().find(k.code) == null) {
            throw new Refused(Refused.NO_SECURITY, "期货合约不存在: " + code);
        }
        return k;
    }

    private Instrument instrument(Contract k) {
        return book.market().find(k.code);
    }

    /** 1500: the trading codes and seats of the client's futures exchanges. */
    Rows seats(Gateway.Call c) throws Refused {
        Book.Account a = account(c);
        Rows r = new Rows();
        for (String[] s : seats.getOrDefault(a.fundAccount, new ArrayList<>())) {
            r.row().put("futu_exch_type", s[1]).put("futures_account", s[2]).put("seat_no", s[3])
                    .put("main_flag", s[4]);
        }
        return r;
    }

    /** 1510: one contract (contract_code): its exchange, price step and multiplier. */
    Rows contract(Gateway.Call c) throws Refused {
        account(c);
        Contract k = contract(c.f("contract_code"));
        Instrument i = instrument(k);
        return new Rows().row().put("contract_code", k.code).put("contract_name", i.name)
                .put("futu_exch_type", k.exchange).put("futu_price_step", k.priceStep)
                .put("amount_per_hand", k.multiplier).put("futu_last_price", Book.fmt(i.last(), i.decimals));
    }

    /** Positions per contract and side ("IF2612/1"), from the dealt orders, in the order opened. */
    private Map<String, Position> positions(Book.Account a) {
        Map<String, Position> held = new LinkedHashMap<>();
        for (Order o : a.futuresOrders) {
            if (o.dealt == 0) {
                continue;
            }
            Position p = held.computeIfAbsent(o.contractCode + "/" + o.side(), k -> new Position());
            if (o.opening()) {
                p.cost += o.dealtPrice * o.dealt;
            } else {
                p.cost -= p.cost / p.amount * o.dealt;
            }
            p.amount += o.opening() ? o.dealt : -o.dealt;
        }
        held.values().removeIf(p -> p.amount == 0);
        return held;
    }

    /** What the open orders of the account hold: the margin of opening ones. */
    private double frozen(Book.Account a) {
        double f = 0;
        for (Order o : a.futuresOrders) {
            if ("2".equals(o.status) && o.opening()) {
                Contract k = contracts.get(o.contractCode);
                f += o.price * o.amount * k.multiplier * k.marginRatio;
            }
        }
        return Book.round2(f);
    }

    /** Margin held by the positions and their floating profit at the last price: {margin, income}. */
    private double[] held(Book.Account a) {
        double margin = 0;
        double income = 0;
        for (Map.Entry<String, Position> e : positions(a).entrySet()) {
            String[] key = e.getKey().split("/");
            Contract k = contracts.get(key[0]);
            Position p = e.getValue();
            double last = instrument(k).last();
            margin += last * p.amount * k.multiplier * k.marginRatio;
            income += (last * p.amount - p.cost) * k.multiplier * ("1".equals(key[1]) ? 1 : -1);
        }
        return new double[] {Book.round2(margin), Book.round2(income)};
    }

    private double enable(Book.Account a) {
        double[] h = held(a);
        return Book.round2(a.derivativeCash.get("futures") + h[1] - h[0] - frozen(a));
    }

    /** 1004: a futures order. */
    Rows order(Gateway.Call c) throws Refused {
        Book.Account a = account(c);
        Contract k = contract(c.f("contract_code"));
        Instrument i = instrument(k);
        String bs = c.f("entrust_bs");
        String direction = c.f("futures_direction");
        if (!("1".equals(bs) || "2".equals(bs)) || !("1".equals(direction) || "2".equals(direction)
                || "4".equals(direction))) {
            throw new Refused(Refused.NOT_ALLOWED, "买卖方向或开平方向错误");
        }
        if (!c.f("futu_exch_type").isEmpty() && !k.exchange.equals(c.f("futu_exch_type"))) {
            throw new Refused(Refused.NOT_ALLOWED, "合约" + k.code + "不在交易所" + c.f("futu_exch_type") + "交易");
        }
        boolean ownCode = false;
        for (String[] s : seats.getOrDefault(a.fundAccount, new ArrayList<>())) {
            ownCode |= s[1].equals(k.exchange) && s[2].equals(c.f("futures_account"));
        }
        if (!ownCode) {
            throw new Refused(Refused.NO_HOLDER, "交易编码不存在: " + c.f("futures_account"));
        }
        long amount = c.whole("entrust_amount");
        double price = c.number("futu_entrust_price");
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须大于0");
        }
        if (price <= 0) {
            throw new Refused(Refused.BAD_PRICE, "委托价格必须大于0");
        }
        Order o = new Order(book.newEntrustNo(), k.code, bs, direction, price, amount, book.now()[1]);
        if (o.opening()) {
            double margin = Book.round2(price * amount * k.multiplier * k.marginRatio);
            double enable = enable(a);
            if (margin > enable + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可用资金不足，需保证金" + Book.fmt(margin, 2) + "元，可用"
                        + Book.fmt(enable, 2) + "元");
            }
        } else {
            // closing: the positions of the side the order closes, less those in open closing orders
            Position p = positions(a).get(k.code + "/" + o.side());
            long free = p == null ? 0 : p.amount;
            for (Order other : a.futuresOrders) {
                free -= "2".equals(other.status) && !other.opening() && other.contractCode.equals(k.code)
                        && other.side().equals(o.side()) ? other.amount : 0;
            }
            if (amount > free) {
                throw new Refused(Refused.NO_SHARES, "可平仓数量不足，可平" + free + "手");
            }
        }
        double last = i.last();
        if ("1".equals(bs) ? price >= last : price <= last) {
            if (!o.opening()) {
                // the closed contracts' profit against their average opening price goes to the cash
                Position p = positions(a).get(k.code + "/" + o.side());
                double profit = (last - p.cost / p.amount) * amount * k.multiplier * ("1".equals(o.side()) ? 1 : -1);
                a.derivativeCash.put("futures", Book.round2(a.derivativeCash.get("futures") + profit));
            }
            o.status = "8";
            o.dealt = amount;
            o.dealtPrice = last;
        }
        a.futuresOrders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo);
    }

    /** 1005: cancels an open futures order of the day. */
    Rows cancel(Gateway.Call c) throws Refused {
        Book.Account a = account(c);
        for (Order o : a.futuresOrders) {
            if (o.entrustNo.equals(c.f("entrust_no"))) {
                if (!"2".equals(o.status)) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "委托已成交或已撤销，不能撤单");
                }
                o.status = "6";
                return new Rows().row().put("entrust_no", o.entrustNo);
            }
        }
        throw new Refused(Refused.NO_ORDER, "委托不存在: " + c.f("entrust_no"));
    }

    /** 1504: the day's futures orders, the last first. */
    Rows orders(Gateway.Call c) throws Refused {
        Book.Account a = account(c);
        Rows r = new Rows();
        for (int n = a.futuresOrders.size() - 1; n >= 0; n--) {
            Order o = a.futuresOrders.get(n);
            Contract k = contracts.get(o.contractCode);
            Instrument i = instrument(k);
            r.row().put("entrust_no", o.entrustNo).put("contract_code", o.contractCode).put("contract_name", i.name)
                    .put("futu_exch_type", k.exchange).put("entrust_bs", o.bs).put("futures_direction", o.direction)
                    .put("bs_name", Gateway.bsName(o.bs) + (o.opening() ? "开仓" : "平仓"))
                    .put("futu_entrust_price", Book.fmt(o.price, i.decimals)).put("entrust_amount", o.amount)
                    .put("business_amount", o.dealt).put("entrust_status", o.status)
                    .put("status_name", Gateway.statusName(o.status)).put("entrust_time", o.time)
                    .put("position_str", o.entrustNo);
        }
        return c.page(r);
    }

    /** 1503: the positions (of one contract when contract_code is given), at the last price. */
    Rows positions(Gateway.Call c) throws Refused {
        Book.Account a = account(c);
        Rows r = new Rows();
        for (Map.Entry<String, Position> e : positions(a).entrySet()) {
            String[] key = e.getKey().split("/");
            if (!c.f("contract_code").isEmpty() && !c.f("contract_code").equalsIgnoreCase(key[0])) {
                continue;
            }
            Contract k = contracts.get(key[0]);
            Instrument i = instrument(k);
            Position p = e.getValue();
            long closing = 0;
            for (Order o : a.futuresOrders) {
                closing += "2".equals(o.status) && !o.opening() && o.contractCode.equals(k.code)
                        && o.side().equals(key[1]) ? o.amount : 0;
            }
            double last = i.last();
            r.row().put("contract_code", k.code).put("contract_name", i.name).put("futu_exch_type", k.exchange)
                    .put("entrust_bs", key[1]).put("bs_name", "1".equals(key[1]) ? "买" : "卖")
                    .put("current_amount", p.amount).put("enable_amount", p.amount - closing)
                    .put("futu_average_price", Book.fmt(p.cost / p.amount, i.decimals + 1))
                    .put("futu_last_price", Book.fmt(last, i.decimals))
                    .money("hold_margin", last * p.amount * k.multiplier * k.marginRatio)
                    .money("income_balance", (last * p.amount - p.cost) * k.multiplier * ("1".equals(key[1]) ? 1 : -1))
                    .put("position_str", e.getKey());
        }
        return c.page(r);
    }

    /** 1508: the futures account's money. */
    Rows money(Gateway.Call c) throws Refused {
        Book.Account a = account(c);
        double cash = a.derivativeCash.get("futures");
        double[] h = held(a);
        double equity = Book.round2(cash + h[1]);
        return new Rows().row().put("money_type", "0").put("money_name", "人民币").money("current_balance", cash)
                .money("enable_balance", enable(a)).money("frozen_balance", frozen(a)).money("hold_margin", h[0])
                .money("income_balance", h[1]).money("asset_balance", equity)
                .put("client_risk", equity <= 0 ? "0.00%" : Book.fmt(h[0] / equity * 100, 2) + "%");
    }
}
