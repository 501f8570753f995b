/*
 * Stand-in (test/start support, not part of the app): converting convertible bonds into shares
 * (债券转股), as the app's debt-swap page (trade.bus.stock.DebtSwapPage) sends it through the stock
 * functions with entrust_prop 7, and exercising call warrants (权证行权, QuanZhengActivity) with
 * entrust_prop P: what may be converted / exercised (300, 301) and the conversion / exercise (302,
 * entrust_bs 2). The bonds and warrants are instruments of data/instruments.csv; data/convertibles.csv
 * gives each bond its underlying share and conversion price, data/warrants.csv each warrant its
 * underlying share and strike price. One bond is 100 yuan of face value: N bonds become
 * floor(N * 100 / price) shares, the rest of the face value is paid out in cash; N warrants become N
 * shares for N times the strike price. Putting bonds back (股转回售, DebtSwapRequrchaseActivity, entrust_prop 8)
 * sells them back to the issuer: data/convertibles.csv holds no put price, so each bond is paid its par
 * value of 100 yuan. Other requests go to the functions registered before.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Convertible bond conversion.
 */
final class Convertibles {

    /** Face value of one bond, yuan. */
    static final int FACE = 100;

    private final Book book;
    /** bond code -> {bond code, underlying code, conversion price}. */
    private final Map<String, String[]> terms = new LinkedHashMap<>();
    /** warrant code -> {warrant code, underlying code, strike price}. */
    private final Map<String, String[]> warrants = new LinkedHashMap<>();

    private Convertibles(Book book) throws IOException {
        this.book = book;
        File f = new File(book.directory(), "convertibles.csv");
        if (f.exists()) {
            for (String[] r : Csv.read(f)) {
                terms.put(r[0], r);
            }
        }
        File w = new File(book.directory(), "warrants.csv");
        if (w.exists()) {
            for (String[] r : Csv.read(w)) {
                warrants.put(r[0], r);
            }
        }
    }

    static void register(Gateway g, Book book) {
        Convertibles cb;
        try {
            cb = new Convertibles(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        Gateway.Function entrust = g.function(302);
        Gateway.Function enable = g.function(300);
        Gateway.Function eligibility = g.function(301);
        g.on(c -> cb.converts(c) ? cb.enable(c) : enable.answer(c), 300);
        g.on(c -> cb.converts(c) ? cb.enable(c) : eligibility.answer(c), 301);
        g.on(c -> cb.converts(c) ? ("8".equals(c.f("entrust_prop")) ? cb.putBack(c) : cb.convert(c))
                : entrust.answer(c), 302);
    }

    /** A conversion request: entrust_prop 7 (or 8, put-back) on a convertible bond, or P (exercise) on a warrant. */
    boolean converts(Gateway.Call c) {
        return (("7".equals(c.f("entrust_prop")) || "8".equals(c.f("entrust_prop")))
                && terms.containsKey(c.f("stock_code")))
                || ("P".equals(c.f("entrust_prop")) && warrants.containsKey(c.f("stock_code")));
    }

    /** 300 / 301: the bonds held that may be converted. */
    Rows enable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        Book.Position p = a.position(i.code);
        Book.Holder h = a.holder(i.exchangeType);
        return Stocks.security(new Rows().row(), i).put("enable_amount", p == null ? 0 : p.enable())
                .put("stock_account", h == null ? "" : h.stockAccount).put("entrust_bs", "2")
                .put("entrust_prop", c.f("entrust_prop")).put("alert_info", "");
    }

    /** 302: converts the bonds into shares of the underlying; the order is dealt at once. */
    Rows convert(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument bond = book.security(c.f("stock_code"), c.f("exchange_type"));
        boolean warrant = warrants.containsKey(bond.code);
        String[] t = warrant ? warrants.get(bond.code) : terms.get(bond.code);
        Instrument share = book.market().find(t[1]);
        double price = Double.parseDouble(t[2]);
        long bonds = c.whole("entrust_amount");
        Book.Position p = a.position(bond.code);
        if (bonds <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, (warrant ? "行权" : "转股") + "数量必须大于0");
        }
        if (p == null || bonds > p.enable()) {
            throw new Refused(Refused.NO_SHARES, (warrant ? "可行权权证不足，可行权" : "可转债券不足，可转")
                    + (p == null ? 0 : p.enable()) + (warrant ? "份" : "张"));
        }
        long shares = warrant ? bonds : (long) Math.floor(bonds * FACE / price);
        // a warrant's holder pays the strike price; a bond's the rest of the face value is paid out
        double rest = warrant ? -Book.round2(bonds * price) : Book.round2(bonds * FACE - shares * price);
        if (warrant && -rest > a.enableBalance() + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，行权需要" + Book.fmt(-rest, 2) + "元");
        }
        double cost = p.amount == 0 ? 0 : p.cost * bonds / p.amount;
        p.amount -= bonds;
        p.cost -= cost;
        Book.Position to = a.positions.computeIfAbsent(share.code, Book.Position::new);
        to.amount += shares;
        to.cost += cost - rest;
        a.cash = Book.round2(a.cash + rest);
        int[] now = book.now();
        Book.Order o = new Book.Order(book.newEntrustNo(), a.fundAccount, now[0], now[1], bond,
                a.holder(bond.exchangeType).stockAccount, "2", warrant ? "P" : "7", "0", 0, bonds);
        o.dealt = bonds;
        o.status = "8";
        a.orders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo).put("batch_no", o.entrustNo).put("init_date", o.date)
                .put("entrust_status", o.status).put("business_amount", shares);
    }

    /** 302 with entrust_prop 8: puts the bonds back at par (FACE a bond); the order is dealt at once. */
    Rows putBack(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument bond = book.security(c.f("stock_code"), c.f("exchange_type"));
        long bonds = c.whole("entrust_amount");
        Book.Position p = a.position(bond.code);
        if (bonds <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "回售数量必须大于0");
        }
        if (p == null || bonds > p.enable()) {
            throw new Refused(Refused.NO_SHARES, "可回售债券不足，可回售" + (p == null ? 0 : p.enable()) + "张");
        }
        p.cost -= p.amount == 0 ? 0 : p.cost * bonds / p.amount;
        p.amount -= bonds;
        a.cash = Book.round2(a.cash + bonds * FACE);
        int[] now = book.now();
        Book.Order o = new Book.Order(book.newEntrustNo(), a.fundAccount, now[0], now[1], bond,
                a.holder(bond.exchangeType).stockAccount, "2", "8", "0", FACE, bonds);
        o.dealt = bonds;
        o.dealtBalance = bonds * FACE;
        o.status = "8";
        a.orders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo).put("batch_no", o.entrustNo).put("init_date", o.date)
                .put("entrust_status", o.status).put("business_amount", bonds);
    }
}
