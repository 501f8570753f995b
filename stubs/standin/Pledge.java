/*
 * Stand-in (test/start support, not part of the app): agreed repurchase (约定购回) of the stand-in
 * trading gateway, as the app's initial application screen (hsactivity.trade.yuedinggouhui) sends
 * it: the initial trade (7770) sells shares of the account to the broker for money, to be bought
 * back on the repurchase date (date_back). The money may be at most INITIAL_RATIO of the shares'
 * market value; the shares leave the account and the money comes in at once.
 * Stock pledge repurchase (股票质押式回购): the account's contracts (7786, data/pledge_contracts.csv)
 * with the market value of the pledged shares, the cover ratio (market value / money lent) and the
 * risk group the app sorts them by (risk_type 0 below the liquidation line LIQUIDATION_RATIO, 1 below
 * the warning line ALERT_RATIO, 0H above it); the fees of pledging shares (7790: trading fee
 * FARE_RATE of the market value, registration fee SDC_RATE per share); and a top-up of a contract
 * (7789): held shares move into the contract; 7789 with entrust_type 2 is an extension (展期): the
 * repurchase date moves to a later day.
 * Pledge financing products (新易融/快易融, data/srp_products.csv): the products of a funder (7785)
 * with their term and rate; for a code and term, the shares the account may pledge and the most
 * money they raise at the product's pledge ratio, and for an amount of money the shares it takes
 * (28762); and the pledge borrowing (7797): the shares go into a new contract, the money comes in.
 * The risk questionnaire of the financing products (28339: the questions of data/risk_questions.csv,
 * one row per choice) and its answers (28340: "question,choice,score;" per single-choice question, all
 * of which must be answered, the questionnaire's own scores counted; the total gives the client's risk
 * level, as the fund questionnaire's does); the date the client's assessment holds until (7424).
 * The pledge orders of the day (7787: borrowings, more collateral and repurchases of the financing
 * products; all dealt at once, so query_type 1, those that may still be cancelled, lists none).
 * The summary of the account's debt on its contracts (28540): the money lent, the interest run up to
 * today and the interest settled (none: interest is paid with the repurchase).
 * More collateral for a contract (补充担保品: 28762 with action_in 1 and join_contract_id gives the shares
 * that may be added and the cover ratio they bring; 7797 with join_contract_id moves them in).
 * The repurchase of a contract (7798, 还款解质/购回): the money lent and its interest (year rate, by
 * the days since the initial trade, a year of 365 days) are paid from the cash, the pledged shares
 * come back to the holdings and the contract ends (it is no longer listed).
 */
package standin;

/**
 * Agreed repurchase functions.
 */
public final class Pledge {

    /** Most money of an initial trade, as a share of the market value of the shares sold. */
    static final double INITIAL_RATIO = 0.5;

    /** Cover ratios of the warning and the liquidation line, and the pledge fee rates. */
    static final double ALERT_RATIO = 1.5;
    static final double LIQUIDATION_RATIO = 1.3;
    static final double FARE_RATE = 0.0001;
    static final double SDC_RATE = 0.001;

    /** A stock pledge repurchase contract of the account (股票质押合约). */
    public static final class Contract {
        public final String id;
        public final String funderNo;
        public final String srpKind;
        public final Instrument instrument;
        public final String stockAccount;
        /** Pledged shares: code -> shares (the first code is the contract's). */
        public final java.util.Map<String, Long> pledged = new java.util.LinkedHashMap<>();
        public final double balance;
        public final double yearRate;
        public final int entrustDate;
        public int backDate; // moved by an extension
        public final String papercontId;
        public final String fundUsage;
        /** Set when the contract has been bought back (还款解质). */
        public boolean repaid;

        Contract(String id, String funderNo, String srpKind, Instrument instrument, String stockAccount, long amount,
                double balance, double yearRate, int entrustDate, int backDate, String fundUsage) {
            this.id = id;
            this.funderNo = funderNo;
            this.srpKind = srpKind;
            this.instrument = instrument;
            this.stockAccount = stockAccount;
            pledged.put(instrument.code, amount);
            this.balance = balance;
            this.yearRate = yearRate;
            this.entrustDate = entrustDate;
            this.backDate = backDate;
            this.papercontId = id;
            this.fundUsage = fundUsage;
        }

        Contract(String[] r, Instrument instrument, String stockAccount, int today) {
            id = r[1];
            funderNo = r[2];
            srpKind = r[3];
            this.instrument = instrument;
            this.stockAccount = stockAccount;
            pledged.put(r[4], Long.parseLong(r[5]));
            balance = Double.parseDouble(r[6]);
            yearRate = Double.parseDouble(r[7]);
            entrustDate = Otc.plusDays(today, -Integer.parseInt(r[8]));
            backDate = Otc.plusDays(entrustDate, Integer.parseInt(r[9]));
            papercontId = r[10];
            fundUsage = r[11];
        }
    }

    /** An agreed repurchase contract of the account (约定购回合约). */
    public static final class Repurchase {
        public final String serialNo;
        public final int date;
        public final Instrument instrument;
        public final String stockAccount;
        public final long amount;
        public final double balance;
        public final int backDate;
        public final String usage;

        Repurchase(String serialNo, int date, Instrument instrument, String stockAccount, long amount, double balance,
                int backDate, String usage) {
            this.serialNo = serialNo;
            this.date = date;
            this.instrument = instrument;
            this.stockAccount = stockAccount;
            this.amount = amount;
            this.balance = balance;
            this.backDate = backDate;
            this.usage = usage;
        }
    }

    /** A pledge order of the day (质押委托) of a financing product. */
    static final class Order {
        final String entrustNo;
        final int date;
        final Instrument instrument;
        final long amount;
        final double balance;
        final String business;
        final String funderNo;

        Order(String entrustNo, int date, Instrument instrument, long amount, double balance, String business,
                String funderNo) {
            this.entrustNo = entrustNo;
            this.date = date;
            this.instrument = instrument;
            this.amount = amount;
            this.balance = balance;
            this.business = business;
            this.funderNo = funderNo;
        }
    }

    private final Book book;
    /** Fund account -> its pledge orders of the financing products. */
    private final java.util.Map<String, java.util.List<Order>> orders = new java.util.HashMap<>();
    /** The financing products: funder_no, srp_kind, code, name, days, year rate, pledge ratio. */
    private final java.util.List<String[]> products;

    private Pledge(Book book) throws java.io.IOException {
        this.book = book;
        products = Csv.read(new java.io.File(book.directory(), "srp_products.csv"));
        int today = book.market().tradeDate();
        for (String[] r : Csv.read(new java.io.File(book.directory(), "pledge_contracts.csv"))) {
            Book.Account a = book.account(r[0]);
            Instrument i = book.market().find(r[4]);
            a.pledges.add(new Contract(r, i, a.holder(i.exchangeType).stockAccount, today));
        }
    }

    static void register(Gateway g, Book book) {
        Pledge p;
        try {
            p = new Pledge(book);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(p::initial, 7770);
        g.on(p::contracts, 7786);
        g.on(p::fees, 7790);
        g.on(p::topUp, 7789);
        g.on(p::products, 7785);
        g.on(p::pledgeInfo, 28762);
        g.on(p::borrow, 7797);
        g.on(p::repay, 7798);
        g.on(p::debtSummary, 28540);
        g.on(p::calendar, 28539);
        g.on(p::orders, 7787);
        g.on(p::questions, 28339);
        g.on(p::evaluate, 28340);
        g.on(c -> new Rows().row().put("valid_date", c.account().client.riskEndDate), 7424);
    }

    /** 7785: the financing products of a funder and kind (the year rate in percent, as the screens show it). */
    Rows products(Gateway.Call c) throws Refused {
        c.account();
        int today = book.market().tradeDate();
        Rows r = new Rows();
        for (String[] k : products) {
            if ((!c.f("funder_no").isEmpty() && !c.f("funder_no").equals(k[0]))
                    || (!c.f("srp_kind").isEmpty() && !c.f("srp_kind").equals(k[1]))) {
                continue;
            }
            r.row().put("funder_no", k[0]).put("srp_kind", k[1]).put("srp_kind_code", k[2]).put("srp_kind_name", k[3])
                    .put("srp_kind_days", k[4])
                    .put("srp_interest_ratio", Book.fmt(Double.parseDouble(k[5]) * 100, 2)).put("exchange_type", c.f("exchange_type"))
                    .put("entrust_date", today).put("date_back", Otc.plusDays(today, Integer.parseInt(k[4])))
                    .put("report_unit", 100);
        }
        return r;
    }

    /** The product of a funder with a term in days. */
    private String[] product(String funder, String days) throws Refused {
        for (String[] k : products) {
            if (k[0].equals(funder) && k[4].equals(days)) {
                return k;
            }
        }
        throw new Refused(Refused.NOT_ALLOWED, "没有" + days + "天期的融资产品");
    }

    /** The most money shares raise at a pledge ratio, in whole hundreds. */
    private static double most(long shares, Instrument i, double ratio) {
        return Math.floor(shares * i.last() * ratio / 100) * 100;
    }

    /** The shares (in lots) a sum of money takes at a pledge ratio. */
    private static long needed(double balance, Instrument i, double ratio) {
        return (long) Math.ceil(balance / (i.last() * ratio) / i.lot()) * i.lot();
    }

    /**
     * 28762: for a code and term (srp_kind_days), the shares the account may pledge, the most money
     * they raise, the pledge ratio (in percent, as the screen shows it) and the repurchase date; with
     * entrust_balance a second row: the shares it takes.
     */
    Rows pledgeInfo(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        if ("1".equals(c.f("action_in")) && !c.f("join_contract_id").isEmpty()) {
            // more collateral for a contract: the free shares, and the cover ratio with those entered added
            Contract k = contract(a, c.f("join_contract_id"));
            Book.Position p = a.position(i.code);
            double added = Math.max(0, c.number("entrust_amount")) * i.last();
            return new Rows().row().put("stock_code", i.code).put("enable_amount", p == null ? 0 : p.enable())
                    .put("date_back", k.backDate).put("margin_ratio", Book.fmt((value(k) + added) / k.balance, 2));
        }
        String[] k = product(c.f("funder_no"), c.f("srp_kind_days"));
        double ratio = Double.parseDouble(k[6]);
        Book.Position p = a.position(i.code);
        long free = p == null ? 0 : p.enable();
        int back = Otc.plusDays(book.market().tradeDate(), Integer.parseInt(k[4]));
        Rows r = new Rows().row().put("stock_code", i.code).put("enable_amount", free)
                .money("entrust_balance", most(free, i, ratio)).put("date_back", back)
                .put("margin_ratio", Book.fmt(ratio * 100, 2)).put("av_margin_ratio", k[6]);
        if (!c.f("entrust_balance").isEmpty()) {
            double balance = c.number("entrust_balance");
            if (balance > most(free, i, ratio)) {
                throw new Refused(Refused.NO_SHARES, "可质押股份不足，最多可借" + Book.fmt(most(free, i, ratio), 2) + "元");
            }
            r.row().put("stock_code", i.code).put("entrust_amount", needed(balance, i, ratio)).put("date_back", back);
        }
        return r;
    }

    /** 7797: pledge borrowing: the shares go into a new contract and the money comes in. */
    Rows borrow(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        if (!c.f("join_contract_id").isEmpty()) {
            // more collateral for the contract (补充担保品): held shares move into it
            Contract k = contract(a, c.f("join_contract_id"));
            long amount = pledgeable(c, a, i);
            Book.Position p = a.position(i.code);
            p.cost = Book.round2(p.cost * (p.amount - amount) / p.amount);
            p.amount -= amount;
            k.pledged.merge(i.code, amount, Long::sum);
            return new Rows().row().put("entrust_no", order(a, i, amount, 0, "补充质押", k.funderNo))
                    .put("join_contract_id", k.id);
        }
        int today = book.market().tradeDate();
        String[] k = null;
        for (String[] x : products) {
            if (x[0].equals(c.f("funder_no")) && x[1].equals(c.f("srp_kind"))
                    && String.valueOf(Otc.plusDays(today, Integer.parseInt(x[4]))).equals(c.f("date_back"))) {
                k = x;
            }
        }
        if (k == null) {
            throw new Refused(Refused.NOT_ALLOWED, "没有购回日期为" + c.f("date_back") + "的融资产品");
        }
        double ratio = Double.parseDouble(k[6]);
        double balance = c.number("entrust_balance");
        if (balance <= 0 || balance % 100 != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "借款金额必须是100元的整数倍");
        }
        long amount = pledgeable(c, a, i);
        if (amount < needed(balance, i, ratio)) {
            throw new Refused(Refused.NO_SHARES, "质押数量不足，需质押" + needed(balance, i, ratio) + "股");
        }
        Book.Position p = a.position(i.code);
        p.cost = Book.round2(p.cost * (p.amount - amount) / p.amount);
        p.amount -= amount;
        a.cash = Book.round2(a.cash + balance);
        String no = order(a, i, amount, balance, "初始交易", k[0]);
        a.pledges.add(new Contract("ZY" + today + no, k[0], k[1], i, a.holder(i.exchangeType).stockAccount, amount,
                balance, Double.parseDouble(k[5]), today, Integer.parseInt(c.f("date_back")), ""));
        return new Rows().row().put("entrust_no", no);
    }

    /** Market value of a contract's pledged shares. */
    double value(Contract k) {
        double v = 0;
        for (java.util.Map.Entry<String, Long> e : k.pledged.entrySet()) {
            v += e.getValue() * book.market().find(e.getKey()).last();
        }
        return Book.round2(v);
    }

    static String riskType(double ratio) {
        return ratio < LIQUIDATION_RATIO ? "0" : ratio < ALERT_RATIO ? "1" : "0H";
    }

    /** 7786: the account's contracts, below the liquidation line first, then below the warning line. */
    Rows contracts(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (String group : new String[] {"0", "1", "0H"}) {
            for (Contract k : a.pledges) {
                double ratio = value(k) / k.balance;
                if (k.repaid || !group.equals(riskType(ratio))) {
                    continue;
                }
                Instrument i = k.instrument;
                r.row().put("position_str", k.id).put("contract_id", k.id).put("join_contract_id", k.id)
                        .put("fund_account", a.fundAccount).put("client_id", a.client.id)
                        .put("stock_code", i.code).put("stock_name", i.name).put("exchange_type", i.exchangeType)
                        .put("stock_account", k.stockAccount).put("funder_no", k.funderNo).put("srp_kind", k.srpKind)
                        .put("srp_apply_type", "0").put("papercont_id", k.papercontId).put("fund_usage", k.fundUsage)
                        .put("entrust_amount", k.pledged.get(i.code)).money("entrust_balance", k.balance)
                        .put("entrust_date", k.entrustDate).put("date_back", k.backDate)
                        .put("real_date_back", k.backDate).put("expire_year_rate", Book.fmt(k.yearRate, 4))
                        .money("re_market_value", value(k)).put("av_margin_ratio", Book.fmt(ratio * 100, 2))
                        .put("margin_alert_ratio", Book.fmt(ALERT_RATIO * 100, 2)).put("risk_type", group);
            }
        }
        return r;
    }

    /**
     * 28539: the repurchase calendar of 我的购回 (on open): the contracts in force by their repurchase date,
     * with the money due then (the money lent and its interest up to that day).
     */
    Rows calendar(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        java.util.List<Contract> open = new java.util.ArrayList<>();
        for (Contract k : a.pledges) {
            if (!k.repaid) {
                open.add(k);
            }
        }
        open.sort(java.util.Comparator.comparingInt(k -> k.backDate));
        Rows r = new Rows();
        for (Contract k : open) {
            r.row().put("position_str", k.id).put("date_back", k.backDate).put("stock_code", k.instrument.code)
                    .put("stock_name", k.instrument.name).put("contract_id", k.id)
                    .put("entrust_amount", k.pledged.get(k.instrument.code)).money("entrust_balance", k.balance)
                    .money("back_balance", k.balance + interest(k, k.backDate));
        }
        return c.page(r);
    }

    private Contract contract(Book.Account a, String id) throws Refused {
        for (Contract k : a.pledges) {
            if (k.id.equals(id) && !k.repaid) {
                return k;
            }
        }
        throw new Refused(Refused.NOT_ALLOWED, "合约不存在: " + id);
    }

    /** Held shares of a code that may be pledged. */
    private long pledgeable(Gateway.Call c, Book.Account a, Instrument i) throws Refused {
        long amount = c.whole("entrust_amount");
        Book.Position p = a.position(i.code);
        long free = p == null ? 0 : p.enable();
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "质押数量必须大于0");
        }
        if (amount > free) {
            throw new Refused(Refused.NO_SHARES, i.name + "可用股份不足，可用" + free + "股");
        }
        return amount;
    }

    /** 7790: the fees of pledging shares (trial; nothing changes). */
    Rows fees(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        long amount = pledgeable(c, a, i);
        Contract k = c.f("contract_id").isEmpty() ? null : contract(a, c.f("contract_id"));
        return new Rows().row().money("fare0", amount * i.last() * FARE_RATE).money("sdcfare", amount * SDC_RATE)
                .put("expire_year_rate", k == null ? "" : Book.fmt(k.yearRate, 4));
    }

    /** 7789: a top-up: held shares move into the contract. */
    Rows topUp(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Contract k = contract(a, c.f("contract_id"));
        if ("2".equals(c.f("entrust_type"))) {
            String back = c.f("date_back");
            if (!back.matches("\\d{8}") || Integer.parseInt(back) <= k.backDate) {
                throw new Refused(Refused.NOT_ALLOWED, "展期后的购回日期须晚于" + k.backDate);
            }
            k.backDate = Integer.parseInt(back);
            return new Rows().row().put("entrust_no", book.newEntrustNo()).put("contract_id", k.id);
        }
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        long amount = pledgeable(c, a, i);
        Book.Position p = a.position(i.code);
        p.cost = Book.round2(p.cost * (p.amount - amount) / p.amount);
        p.amount -= amount;
        k.pledged.merge(i.code, amount, Long::sum);
        return new Rows().row().put("entrust_no", book.newEntrustNo()).put("contract_id", k.id);
    }

    /** Interest of a contract until a day: year rate by the days since its initial trade. */
    static double interest(Contract k, int date) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(Market.toDate(k.entrustDate), Market.toDate(date));
        return Book.round2(k.balance * k.yearRate * Math.max(0, days) / 365);
    }

    /** 28339: the risk questionnaire, one row per choice of each question. */
    Rows questions(Gateway.Call c) throws Refused {
        c.account();
        Rows r = new Rows();
        for (String[] q : Funds.questionRows(book)) {
            r.row().put("question_no", q[0]).put("question_kind", q[1]).put("question_text", q[2])
                    .put("question_choice", q[3]).put("choice_text", q[4]).put("choice_score", q[5]);
        }
        return r;
    }

    /** 28340: the answers of the single-choice questions; the total score gives the client's risk level. */
    Rows evaluate(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        java.util.Map<String, String> scores = new java.util.HashMap<>();
        java.util.Set<String> questions = new java.util.TreeSet<>();
        for (String[] q : Funds.questionRows(book)) {
            scores.put(q[0] + "/" + q[3], q[5]);
            if ("0".equals(q[1])) {
                questions.add(q[0]);
            }
        }
        java.util.Set<String> answered = new java.util.TreeSet<>();
        int total = 0;
        for (String answer : c.f("batch_entrust_info").split(";")) {
            String[] f = answer.split(",", -1);
            String score = f.length < 2 ? null : scores.get(f[0] + "/" + f[1]);
            if (score == null) {
                throw new Refused(Refused.NOT_ALLOWED, "问卷答案无效: " + answer);
            }
            answered.add(f[0]);
            total += Integer.parseInt(score);
        }
        if (!answered.containsAll(questions)) {
            throw new Refused(Refused.NOT_ALLOWED, "问卷未答完");
        }
        String level = Funds.levelOfScore(total);
        a.client.riskLevel = level;
        a.client.riskLevelName = Funds.clientRiskName(level);
        return new Rows().row().put("corp_risk_level", level).put("total_score", total)
                .put("corp_risk_level_name", a.client.riskLevelName).put("invest_advice", "您的风险承受能力为" + a.client.riskLevelName);
    }

    /** Books a pledge order of the day; its number. */
    private String order(Book.Account a, Instrument i, long amount, double balance, String business, String funderNo) {
        Order o = new Order(book.newEntrustNo(), book.market().tradeDate(), i, amount, balance, business, funderNo);
        orders.computeIfAbsent(a.fundAccount, x -> new java.util.ArrayList<>()).add(o);
        return o.entrustNo;
    }

    /** 7787: the account's pledge orders of the day (query_type 1: those that may be cancelled: none). */
    Rows orders(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        if (!"1".equals(c.f("query_type"))) {
            for (Order o : orders.getOrDefault(a.fundAccount, java.util.List.of())) {
                Stocks.security(r.row(), o.instrument).put("position_str", o.entrustNo).put("entrust_no", o.entrustNo)
                        .put("entrust_date", o.date).put("entrust_amount", o.amount).money("entrust_balance", o.balance)
                        .put("business_name", o.business).put("status_name", "已成").put("funder_no", o.funderNo)
                        .put("funder_type", "1".equals(o.funderNo) ? "01" : "02");
            }
        }
        return r;
    }

    /** 28540: the account's debt on its open contracts. */
    Rows debtSummary(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        double lent = 0;
        double interest = 0;
        for (Contract k : a.pledges) {
            if (!k.repaid) {
                lent += k.balance;
                interest += interest(k, book.market().tradeDate());
            }
        }
        return new Rows().row().money("total_debit", lent).money("interest_debit", interest)
                .money("settle_unre_interest", 0).money("c_used_quota", lent).money("enable_balance", a.enableBalance());
    }

    /** 7798: the repurchase of a contract: money and interest paid back, the pledged shares come back. */
    Rows repay(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Contract k = contract(a, c.f("join_contract_id"));
        double due = Book.round2(k.balance + interest(k, book.market().tradeDate()));
        if (a.enableBalance() < due) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，购回需" + Book.fmt(due, 2) + "元");
        }
        a.cash = Book.round2(a.cash - due);
        for (java.util.Map.Entry<String, Long> e : k.pledged.entrySet()) {
            Book.Position p = a.positions.computeIfAbsent(e.getKey(), Book.Position::new);
            p.cost = Book.round2(p.cost + e.getValue() * p.costPrice());
            p.amount += e.getValue();
        }
        k.repaid = true;
        return new Rows().row().put("entrust_no", order(a, k.instrument, k.pledged.get(k.instrument.code), due, "购回",
                k.funderNo)).put("join_contract_id", k.id);
    }

    /** 7770: the initial trade of an agreed repurchase. */
    Rows initial(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        Book.Holder h = a.holder(i.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        long amount = c.whole("entrust_amount");
        Book.Position p = a.position(i.code);
        long free = p == null ? 0 : p.enable();
        if (amount <= 0 || amount % i.lot() != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "初始交易数量必须是" + i.lot() + "的整数倍");
        }
        if (amount > free) {
            throw new Refused(Refused.NO_SHARES, "可用股份不足，可用" + free + "股");
        }
        double balance = c.number("entrust_balance");
        double most = Book.round2(amount * i.last() * INITIAL_RATIO);
        if (balance <= 0 || balance > most + 1e-9) {
            throw new Refused(Refused.BAD_AMOUNT, "初始交易金额必须大于0且不超过" + Book.fmt(most, 2) + "元");
        }
        String back = c.f("date_back");
        String start = c.f("entrust_date");
        if (!back.matches("\\d{8}") || (start.matches("\\d{8}") && back.compareTo(start) <= 0)) {
            throw new Refused(Refused.NOT_ALLOWED, "购回日期必须晚于初始交易日期");
        }
        p.cost = Book.round2(p.cost * (p.amount - amount) / p.amount);
        p.amount -= amount;
        a.cash = Book.round2(a.cash + balance);
        Repurchase r = new Repurchase(book.newEntrustNo(), book.market().tradeDate(), i, h.stockAccount, amount,
                Book.round2(balance), Integer.parseInt(back), c.f("fund_usage"));
        a.agreedRepurchases.add(r);
        return new Rows().row().put("entrust_no", r.serialNo).put("serial_no", r.serialNo).put("init_date", r.date);
    }
}
