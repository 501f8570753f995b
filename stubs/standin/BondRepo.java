/*
 * Stand-in (test/start support, not part of the app): bond reverse repurchase (债券逆回购) on the
 * exchange, as the app's bond repo screen (hsactivity.trade.stock.BondActivity) sends it through the
 * stock functions: the amount one may lend (300, 301) and lending (302, entrust_bs 2) of a repo code
 * (Shanghai 204xxx, Shenzhen 1318xx; the instruments are in data/instruments.csv, their price is the
 * year rate in percent). One unit is 100 yuan, lent in whole lots of 10 (1000 yuan); a lending order
 * is dealt at once at its rate, the money leaves the account, and the fee is 0.001% of the money per
 * day of the term (the term in days is the number at the end of the name, e.g. GC001). Other codes go
 * to the functions registered before (stocks, new issues, LOF). A buy of a repo code borrows money
 * (正回购, the bond repo screen hsactivity.trade.stock.BondRepurchaseActivity): as much as the standard
 * value of the account's collateral bonds allows (data/repo_collateral.csv: face value x ratio, less what
 * it has borrowed), told by 409 (bond_fin_amount) and 300/301 with entrust_bs 1; the money comes in at once.
 */
package standin;

/**
 * Bond reverse repurchase functions.
 */
final class BondRepo {

    /** Yuan per unit, and units per lot. */
    static final int UNIT = 100;
    static final int LOT = 10;

    private final Book book;
    /** Collateral bonds and their standard-bond ratio (data/repo_collateral.csv). */
    private final java.util.Map<String, Double> collateral = new java.util.HashMap<>();
    /** Money borrowed on repo codes, by fund account (to be paid back at the end of the term). */
    private final java.util.Map<String, Double> borrowed = new java.util.HashMap<>();

    private BondRepo(Book book) {
        this.book = book;
        try {
            for (String[] r : Csv.read(new java.io.File(book.directory(), "repo_collateral.csv"))) {
                collateral.put(r[0], Double.parseDouble(r[1]));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
    }

    static void register(Gateway g, Book book) {
        BondRepo repo = new BondRepo(book);
        g.on(repo::borrowable, 409);
        Gateway.Function entrust = g.function(302);
        Gateway.Function enable = g.function(300);
        Gateway.Function eligibility = g.function(301);
        g.on(c -> isRepo(c.f("stock_code")) ? repo.enable(c) : enable.answer(c), 300);
        g.on(c -> isRepo(c.f("stock_code")) ? repo.enable(c) : eligibility.answer(c), 301);
        g.on(c -> !isRepo(c.f("stock_code")) ? entrust.answer(c) : "1".equals(c.f("entrust_bs")) ? repo.borrow(c)
                : repo.lend(c), 302);
    }

    /** The money the account may still borrow: its collateral bonds' standard value less what it owes. */
    double standard(Book.Account a) {
        double value = 0;
        for (Book.Position p : a.positions.values()) {
            Double ratio = collateral.get(p.code);
            if (ratio != null) {
                value += p.enable() * UNIT * ratio;
            }
        }
        return Book.round2(value - borrowed.getOrDefault(a.fundAccount, 0.0));
    }

    /** 409: the units (of 100 yuan, in lots of 10) the account may borrow on a repo code (bond_fin_amount). */
    Rows borrowable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        if (!isRepo(i.code)) {
            throw new Refused(Refused.NOT_ALLOWED, "不是债券回购代码: " + i.code);
        }
        long lots = (long) (Math.max(0, standard(a)) / (UNIT * LOT));
        return Stocks.security(new Rows().row(), i).put("bond_fin_amount", lots * LOT)
                .money("standard_balance", standard(a));
    }

    /** 302 with entrust_bs 1 on a repo code: borrows money against the collateral bonds (正回购). */
    Rows borrow(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        Book.Holder h = a.holder(i.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        double rate = c.number("entrust_price");
        if (rate <= 0) {
            throw new Refused(Refused.BAD_PRICE, "委托价格必须大于0");
        }
        long amount = c.whole("entrust_amount");
        if (amount <= 0 || amount % LOT != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须是" + LOT + "的整数倍");
        }
        double money = Book.round2((double) amount * UNIT);
        if (money > standard(a) + 1e-9) {
            throw new Refused(Refused.NOT_ALLOWED, "可用标准券不足，可融" + (long) (Math.max(0, standard(a)) / (UNIT * LOT)) * LOT
                    + "张");
        }
        double fee = fee(i, money);
        int[] now = book.now();
        String no = book.newEntrustNo();
        Book.Order o = new Book.Order(no, a.fundAccount, now[0], now[1], i, h.stockAccount, "1", c.f("entrust_prop"),
                "0", rate, amount);
        o.dealt = amount;
        o.dealtBalance = money;
        o.status = "8";
        a.orders.add(o);
        a.deals.add(new Book.Deal("R" + no, no, now[0], now[1], i, h.stockAccount, "1", rate, amount, fee, 0));
        borrowed.merge(a.fundAccount, money, Double::sum);
        a.cash = Book.round2(a.cash + money - fee);
        return new Rows().row().put("entrust_no", no).put("batch_no", no).put("init_date", now[0])
                .put("entrust_status", o.status).put("business_amount", amount)
                .put("business_price", Book.fmt(rate, i.decimals));
    }

    static boolean isRepo(String code) {
        return code.startsWith("204") || code.startsWith("1318");
    }

    /** The term in days: the number the name ends with (GC001 1, GC007 7). */
    static int termDays(Instrument i) {
        String digits = i.name.replaceAll("^.*?(\\d+)$", "$1");
        return digits.equals(i.name) ? 1 : Math.max(1, Integer.parseInt(digits));
    }

    static double fee(Instrument i, double money) {
        return Book.round2(money * 0.00001 * termDays(i));
    }

    /** 300 / 301: the units the account may lend (or, entrust_bs 1, borrow). */
    Rows enable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        // a buy borrows (正回购): as many lots as the collateral's standard value covers
        long lots = "1".equals(c.f("entrust_bs")) ? (long) (Math.max(0, standard(a)) / (UNIT * LOT))
                : (long) (a.enableBalance() / (UNIT * LOT));
        while (!"1".equals(c.f("entrust_bs")) && lots > 0 && lots * UNIT * LOT + fee(i, lots * UNIT * LOT) > a.enableBalance()) {
            lots--;
        }
        Book.Holder h = a.holder(i.exchangeType);
        return Stocks.security(new Rows().row(), i).put("enable_amount", lots * LOT)
                .put("stock_account", h == null ? "" : h.stockAccount).put("entrust_bs", "1".equals(c.f("entrust_bs")) ? "1" : "2")
                .put("entrust_prop", c.f("entrust_prop"));
    }

    /** 302: lends money on a repo code at the year rate given as the price (entrust_bs 2). */
    Rows lend(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        Book.Holder h = a.holder(i.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        if (!"2".equals(c.f("entrust_bs"))) {
            throw new Refused(Refused.NOT_ALLOWED, "逆回购只能融券（借出资金）");
        }
        double rate = c.number("entrust_price");
        if (rate <= 0) {
            throw new Refused(Refused.BAD_PRICE, "委托价格必须大于0");
        }
        long amount = c.whole("entrust_amount");
        if (amount <= 0 || amount % LOT != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须是" + LOT + "的整数倍");
        }
        double money = Book.round2((double) amount * UNIT);
        double fee = fee(i, money);
        if (money + fee > a.enableBalance() + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，需要" + Book.fmt(money + fee, 2) + "元，可用"
                    + Book.fmt(a.enableBalance(), 2) + "元");
        }
        int[] now = book.now();
        String no = book.newEntrustNo();
        Book.Order o = new Book.Order(no, a.fundAccount, now[0], now[1], i, h.stockAccount, "2", c.f("entrust_prop"),
                "0", rate, amount);
        o.dealt = amount;
        o.dealtBalance = money;
        o.status = "8";
        a.orders.add(o);
        a.deals.add(new Book.Deal("R" + no, no, now[0], now[1], i, h.stockAccount, "2", rate, amount, fee, 0));
        a.cash = Book.round2(a.cash - money - fee);
        return new Rows().row().put("entrust_no", no).put("batch_no", no).put("init_date", now[0])
                .put("entrust_status", o.status).put("business_amount", amount)
                .put("business_price", Book.fmt(rate, i.decimals));
    }
}
