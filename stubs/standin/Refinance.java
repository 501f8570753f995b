/*
 * Stand-in (test/start support, not part of the app): the refinancing (转融通) functions of the
 * stand-in trading gateway, as the screens of hsactivity.trade.refinance send and read them.
 * Lending securities to the securities finance company (出借): the reference rate of a term (9003,
 * data/refinance_rates.csv), the shares of a lendable code (data/refinance_stocks.csv) the account
 * may lend (9050), and a lending order (9051): an intent order (意向) or, with the agreement number
 * of a deal already made (cbpconfer_id), a firm one (确定); the lent shares are frozen in the
 * account until the loan ends. The shares that may be lent are those held and free in the account.
 * The account's lending orders of the day (9055; action_in 1: those that may still be cancelled) and
 * the cancel of an order still reported (9052), which frees its shares again. The account's lending
 * contracts (9056, data/loan_contracts.csv; with compact_id the one asked for), the lender's own record
 * (9057: client and fund account) and the early recall of
 * a contract (9053, 提前索还: a day from today to before its end, and a reason); the agreement to the
 * finance company's extension of a contract (9054, 同意展期: its number of the contract, the shares kept
 * lent for another term, at most those lent, not after an early recall).
 * Refinancing by agreement (约定融资) of a credit account: the most money it may still apply for in a
 * mode (9011: its financing quota less what it used and what its open applications take), an
 * application for money for a term at the reference rate (9013) and the account's applications
 * (9018, action_in 1: only those that may still be cancelled); an application still open may be
 * cancelled (9017), which gives its money back to what may be applied for. The account's contracts of
 * refinancing by agreement (9019, data/convention_contracts.csv) and an application to pay money of a
 * contract back early (9016, 约定归还) or to extend money of it by another term (9015, 约定展期), each at
 * most what is not yet applied for. The conversion of money of a contract (9020, 头寸合约转换) from its
 * shared position (共用头寸) into an order position (订单头寸) for a term (trans_flag 0), or back (1).
 * Borrowing securities by agreement (约定融券) of a credit account: the securities that may be borrowed
 * (9012, those of data/refinance_stocks.csv), the most shares of one it may still apply for (9010: its
 * securities-lending quota less what it used and what its open applications for securities take, at
 * the last price) and an application for shares for a term (9014), listed with the others (9018).
 * History of the dates asked (begin_date to end_date, by the day begun): the lending orders (9092, with
 * those the contracts were dealt from), the lending contracts (9093) and the deals they began with (28365);
 * the applications by agreement (9090, with those its contracts began with) and their contracts (9091).
 * Special margin (专项融资融券): a margin buy or a short sale served from the account's special position
 * (debit_source 1, data/special_positions.csv) takes the shares it may buy (702) or sell short (703) and
 * the order (704) within what is left of that position, which its contract uses by its money; market
 * kinds (entrust_prop other than 0) take the market price, the app sending 1 as their price. Other credit
 * orders go to the margin functions. The special position's money, what of it is used and what is left (740);
 * its shares, a code a row, less those its short sales sold (741).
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
        public String status = "2"; // 2 reported, 6 cancelled, 8 dealt (a contract's)

        public boolean open() {
            return "2".equals(status);
        }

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

    /** A lending contract of the account (转融通出借合约): the shares lent to the finance company. */
    public static final class LoanContract {
        public final String compactId;
        public final int date;
        public final Instrument instrument;
        public final String stockAccount;
        public final long amount;
        public final int term;
        public final double rate;
        /** Early recall asked for (提前索还): its day and reason, "" when none. */
        public String preendDate = "";
        public String preendReason = "";
        /** The finance company's number of the contract, and the shares agreed to be lent another term. */
        public final String oppcsfcCompactId;
        public long extended;
        public String preendFlag = "";

        LoanContract(String compactId, int date, Instrument instrument, String stockAccount, long amount, int term,
                double rate, String oppcsfcCompactId) {
            this.oppcsfcCompactId = oppcsfcCompactId;
            this.compactId = compactId;
            this.date = date;
            this.instrument = instrument;
            this.stockAccount = stockAccount;
            this.amount = amount;
            this.term = term;
            this.rate = rate;
        }

        public int endDate() {
            return Otc.plusDays(date, term);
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
        public String status = "0"; // 0 applied, 1 granted (a contract's), 2 cancelled
        /** Of an application for securities (约定融券): the code and shares; "" and 0 for money. */
        public String stockCode = "";
        public long amount;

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

    /** A contract of refinancing by agreement of a credit account (约定融资合约). */
    public static final class ConventionContract {
        public final String compactId;
        public final int date;
        public final double balance;
        public final int term;
        public final double rate;
        /** Money applied for to be paid back early (约定归还申请) and to be extended (约定展期申请). */
        public double returnApplied;
        public double extendApplied;
        /** Money of it turned into an order position (订单头寸) and that position's term; the rest is shared. */
        public double orderPosition;
        public int orderTerm;

        ConventionContract(String compactId, int date, double balance, int term, double rate) {
            this.compactId = compactId;
            this.date = date;
            this.balance = balance;
            this.term = term;
            this.rate = rate;
        }
    }

    private final Book book;
    /** "type/bs/term" -> year rate in percent. */
    private final Map<String, Double> rates = new LinkedHashMap<>();
    private final Set<String> lendable = new HashSet<>();
    /** Credit account -> money of its special position. */
    private final Map<String, Double> special = new LinkedHashMap<>();
    /** Credit account -> code -> shares of its special position and those sold short from it. */
    private final Map<String, Map<String, long[]>> specialShares = new LinkedHashMap<>();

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
            if (!r[1].isEmpty()) {
                special.put(r[0], Double.parseDouble(r[1]));
            }
            specialShares.computeIfAbsent(r[0], k -> new LinkedHashMap<>()).put(r[2], new long[] {Long.parseLong(r[3]), 0});
        }
        for (String[] r : Csv.read(new File(data, "convention_contracts.csv"))) {
            book.account(r[0]).conventionContracts.add(new ConventionContract(r[1],
                    Otc.plusDays(book.market().tradeDate(), -Integer.parseInt(r[5])), Double.parseDouble(r[2]),
                    Integer.parseInt(r[3]), Double.parseDouble(r[4])));
        }
        for (String[] r : Csv.read(new File(data, "loan_contracts.csv"))) {
            Book.Account a = book.account(r[0]);
            Instrument i = book.market().find(r[2]);
            a.loanContracts.add(new LoanContract(r[1], Otc.plusDays(book.market().tradeDate(), -Integer.parseInt(r[6])),
                    i, a.holder(i.exchangeType).stockAccount, Long.parseLong(r[3]), Integer.parseInt(r[4]),
                    Double.parseDouble(r[5]), r[7]));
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
        g.on(r::loans, 9055, 9092);
        g.on(r::cancelLoan, 9052);
        g.on(r::cancelConvention, 9017);
        g.on(r::loanContracts, 9056, 9093, 28365);
        g.on(r::lender, 9057);
        g.on(r::recall, 9053);
        g.on(r::agreeExtension, 9054);
        g.on(r::conventionContracts, 9019, 9091);
        g.on(r::returnEarly, 9016);
        g.on(r::extend, 9015);
        g.on(r::convert, 9020);
        g.on(r::highBalance, 9011);
        g.on(r::apply, 9013);
        g.on(r::conventions, 9018, 9090);
        g.on(r::borrowable, 9012);
        g.on(r::highAmount, 9010);
        g.on(r::applySecurities, 9014);
        g.on(r::specialMoney, 740);
        g.on(r::specialStock, 741);
        Gateway.Function enable = g.function(702);
        Gateway.Function enableSlo = g.function(703);
        Gateway.Function entrust = g.function(704);
        g.on(c -> "1".equals(c.f("debit_source")) ? r.enableSpecial(c) : enable.answer(c), 702);
        g.on(c -> "1".equals(c.f("debit_source")) ? r.enableSpecial(c) : enableSlo.answer(c), 703);
        g.on(c -> "1".equals(c.f("debit_source")) ? r.specialEntrust(c) : entrust.answer(c), 704);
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

    /** A code that may be lent (or borrowed by agreement). */
    private Instrument lendable(Gateway.Call c) throws Refused {
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        if (!lendable.contains(i.code)) {
            throw new Refused(Refused.NOT_ALLOWED, i.code + "不是转融通标的证券");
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

    /**
     * 9055: the account's lending orders of the day (action_in 1: those that may still be cancelled); 9092: those
     * of the dates asked, with the orders its lending contracts were dealt from (已成).
     */
    Rows loans(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        boolean open = "1".equals(c.f("action_in"));
        int today = book.market().tradeDate();
        int[] range = c.function == 9055 ? new int[] {today, today} : Stocks.range(c);
        java.util.List<Loan> all = new java.util.ArrayList<>();
        for (LoanContract k : c.function == 9055 ? java.util.List.<LoanContract>of() : a.loanContracts) {
            all.add(new Loan(k.compactId, k.date, k.instrument, k.stockAccount, k.amount, k.term, k.rate, ""));
            all.get(all.size() - 1).status = "8";
        }
        all.addAll(a.loans);
        Rows r = new Rows();
        for (Loan l : all) {
            if (l.date < range[0] || l.date > range[1] || (open && !l.open())) {
                continue;
            }
            Stocks.security(r.row(), l.instrument).put("position_str", l.entrustNo).put("entrust_no", l.entrustNo)
                    .put("allot_no", l.entrustNo).put("init_date", l.date).put("entrust_date", l.date)
                    .put("fund_account", a.fundAccount).put("stock_account", l.stockAccount)
                    .put("entrust_amount", l.amount).put("ref_term", l.term).put("ref_rate", Book.fmt(l.rate, 2))
                    .put("cbpconfer_id", l.conferId).put("entrust_status", l.status)
                    .put("status_name", Gateway.statusName(l.status));
        }
        return c.page(r);
    }

    /** 9052: cancels a lending order still reported; its shares are free again. */
    Rows cancelLoan(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        for (Loan l : a.loans) {
            if (l.entrustNo.equals(c.f("entrust_no"))) {
                if (!l.open()) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "该委托已撤销，不能撤单");
                }
                l.status = "6";
                a.position(l.instrument.code).frozen -= l.amount;
                return new Rows().row().put("entrust_no", l.entrustNo);
            }
        }
        throw new Refused(Refused.NO_ORDER, "委托不存在: " + c.f("entrust_no"));
    }

    /**
     * 9056: the account's lending contracts (with compact_id: that one); 9093 / 28365: those begun on the dates
     * asked, as contracts / as the deals they began with.
     */
    Rows loanContracts(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        int[] range = Stocks.range(c);
        Rows r = new Rows();
        for (LoanContract k : a.loanContracts) {
            if ((!c.f("compact_id").isEmpty() && !c.f("compact_id").equals(k.compactId)) || k.date < range[0]
                    || k.date > range[1]) {
                continue;
            }
            Stocks.security(r.row(), k.instrument).put("position_str", k.compactId).put("compact_id", k.compactId)
                    .put("fund_account", a.fundAccount).put("stock_account", k.stockAccount)
                    .put("init_date", k.date).put("compact_amount", k.amount).put("business_amount", k.amount)
                    .put("ref_term", k.term)
                    .put("ref_rate", Book.fmt(k.rate, 2)).put("end_date", k.endDate())
                    .put("preend_date", k.preendDate).put("oppcsfc_compact_id", k.oppcsfcCompactId)
                    .put("extended_amount", k.extended)
                    .put("status_name", !k.preendDate.isEmpty() ? "提前索还已申报" : k.extended > 0 ? "已同意展期" : "未到期");
        }
        return c.page(r);
    }

    /** 9057: the lender's own record (转融通出借人信息查询): the client and fund account asking. */
    Rows lender(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        return new Rows().row().put("client_name", a.client.name).put("client_id", a.client.id)
                .put("fund_account", a.fundAccount);
    }

    private static LoanContract loanContract(Gateway.Call c, Book.Account a) throws Refused {
        for (LoanContract x : a.loanContracts) {
            if (x.compactId.equals(c.f("compact_id"))) {
                return x;
            }
        }
        throw new Refused(Refused.NO_ORDER, "出借合约不存在: " + c.f("compact_id"));
    }

    /** 9054: agrees to the finance company's extension of a lending contract (同意展期). */
    Rows agreeExtension(Gateway.Call c) throws Refused {
        LoanContract k = loanContract(c, c.account());
        if (!k.oppcsfcCompactId.equals(c.f("oppcsfc_compact_id"))) {
            throw new Refused(Refused.NOT_ALLOWED, "对手方证金合约编号与合约不符");
        }
        if (!k.preendDate.isEmpty()) {
            throw new Refused(Refused.NOT_ALLOWED, "该合约已申报提前索还，不能展期");
        }
        long amount = c.whole("entrust_amount");
        if (amount <= 0 || amount > k.amount) {
            throw new Refused(Refused.BAD_AMOUNT, "展期数量须大于0且不超过" + k.amount + "股");
        }
        k.extended = amount;
        k.preendFlag = c.f("preend_flag");
        return new Rows().row().put("entrust_no", book.newEntrustNo()).put("compact_id", k.compactId);
    }

    /** 9053: asks for a lending contract back before its end (提前索还). */
    Rows recall(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        LoanContract k = loanContract(c, a);
        if (!k.preendDate.isEmpty()) {
            throw new Refused(Refused.NOT_ALLOWED, "该合约已申报提前索还");
        }
        String day = c.f("preend_date").replace("-", "");
        if (!day.matches("\\d{8}") || Integer.parseInt(day) < book.market().tradeDate()
                || Integer.parseInt(day) >= k.endDate()) {
            throw new Refused(Refused.NOT_ALLOWED, "提前索还日期须在今天和合约到期日" + k.endDate() + "之前");
        }
        k.preendDate = day;
        k.preendReason = c.f("preend_reason");
        return new Rows().row().put("entrust_no", book.newEntrustNo()).put("compact_id", k.compactId);
    }

    /** 9019: the credit account's contracts of refinancing by agreement; 9091: those begun on the dates asked. */
    Rows conventionContracts(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        int[] range = Stocks.range(c);
        Rows r = new Rows();
        for (ConventionContract k : a.conventionContracts) {
            if (k.date < range[0] || k.date > range[1]) {
                continue;
            }
            r.row().put("position_str", k.compactId).put("compact_id", k.compactId).put("cashcompact_id", k.compactId)
                    .put("precompact_id", k.compactId).money("order_balance", k.orderPosition)
                    .put("fund_account", a.fundAccount).put("client_id", a.client.id).put("init_date", k.date)
                    .money("compact_balance", k.balance).put("ref_term", k.term).put("ref_rate", Book.fmt(k.rate, 2))
                    .put("end_date", Otc.plusDays(k.date, k.term)).money("return_balance", k.returnApplied)
                    .money("extend_balance", k.extendApplied)
                    .put("status_name", k.returnApplied > 0 || k.extendApplied > 0 ? "已申请" : "未了结");
        }
        return c.page(r);
    }

    /** The contract of refinancing by agreement a request names (cashcompact_id). */
    private static ConventionContract conventionContract(Gateway.Call c, Book.Account a) throws Refused {
        for (ConventionContract k : a.conventionContracts) {
            if (k.compactId.equals(c.f("cashcompact_id"))) {
                return k;
            }
        }
        throw new Refused(Refused.NO_ORDER, "约定合约不存在: " + c.f("cashcompact_id"));
    }

    /** The contract a request names (cashcompact_id) and the money it asks for, within what is not yet applied for. */
    private static ConventionContract applied(Gateway.Call c, Book.Account a, String what) throws Refused {
        ConventionContract k = conventionContract(c, a);
        double left = Book.round2(k.balance - k.returnApplied - k.extendApplied);
        double amount = c.number("entrust_amount");
        if (amount <= 0 || amount > left + 1e-9) {
            throw new Refused(Refused.BAD_AMOUNT, what + "金额须大于0且不超过" + Book.fmt(left, 2) + "元");
        }
        return k;
    }

    /** 9016: applies to pay money of a contract back early. */
    Rows returnEarly(Gateway.Call c) throws Refused {
        ConventionContract k = applied(c, c.credit(), "归还");
        k.returnApplied = Book.round2(k.returnApplied + c.number("entrust_amount"));
        return new Rows().row().put("refpreapply_id", book.newEntrustNo()).put("compact_id", k.compactId);
    }

    /** 9015: applies to extend money of a contract by another term. */
    Rows extend(Gateway.Call c) throws Refused {
        ConventionContract k = applied(c, c.credit(), "展期");
        k.extendApplied = Book.round2(k.extendApplied + c.number("entrust_amount"));
        return new Rows().row().put("refpreapply_id", book.newEntrustNo()).put("compact_id", k.compactId);
    }

    /** 9020: turns money of a contract from its shared position into an order position for a term (trans_flag 0), or back (1). */
    Rows convert(Gateway.Call c) throws Refused {
        ConventionContract k = conventionContract(c, c.credit());
        boolean toOrder = "0".equals(c.f("trans_flag"));
        if (!toOrder && !"1".equals(c.f("trans_flag"))) {
            throw new Refused(Refused.NOT_ALLOWED, "转换方向不正确: " + c.f("trans_flag"));
        }
        double most = toOrder ? Book.round2(k.balance - k.orderPosition) : k.orderPosition;
        double amount = c.number("trans_amount");
        if (amount <= 0 || amount > most + 1e-9) {
            throw new Refused(Refused.BAD_AMOUNT, "转换金额须大于0且不超过" + Book.fmt(most, 2) + "元");
        }
        if (toOrder) {
            rate("0", "1", c.f("ref_term"));
            k.orderTerm = Integer.parseInt(c.f("ref_term"));
        }
        k.orderPosition = Book.round2(k.orderPosition + (toOrder ? amount : -amount));
        return new Rows().row().put("refpreapply_id", book.newEntrustNo()).put("compact_id", k.compactId);
    }

    /** 9017: cancels an open application for refinancing by agreement. */
    Rows cancelConvention(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        for (Convention k : a.conventions) {
            if (k.applyNo.equals(c.f("refpreapply_id"))) {
                if (!k.open()) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "该申请已撤销，不能撤单");
                }
                k.status = "2";
                return new Rows().row().put("refpreapply_id", k.applyNo);
            }
        }
        throw new Refused(Refused.NO_ORDER, "申请不存在: " + c.f("refpreapply_id"));
    }

    /** Money a credit account may still apply for: quota less what it used and what open applications take. */
    private static double highBalance(Book.Account a) {
        return Book.round2(Math.max(0, a.finQuota - a.finUsed() - taken(a, false)));
    }

    /** The money the credit account's open applications for money (or for securities) take. */
    private static double taken(Book.Account a, boolean securities) {
        double taken = 0;
        for (Convention k : a.conventions) {
            if (k.open() && k.stockCode.isEmpty() != securities) {
                taken += k.balance;
            }
        }
        return taken;
    }

    private static String mode(Gateway.Call c) throws Refused {
        String mode = c.f("refpreapply_mode");
        if (!mode.matches("[012]")) {
            throw new Refused(Refused.NOT_ALLOWED, "约定模式不正确: " + mode);
        }
        return mode;
    }

    /** The start and end days of an application: today for modes 0 and 1, those given for mode 2 (mixed). */
    private String[] dates(Gateway.Call c, String mode) throws Refused {
        String today = String.valueOf(book.market().tradeDate());
        String start = "2".equals(mode) ? c.f("start_date").replace("-", "") : today;
        String end = "2".equals(mode) ? c.f("end_date").replace("-", "") : today;
        if (!start.matches("\\d{8}") || !end.matches("\\d{8}") || end.compareTo(start) < 0) {
            throw new Refused(Refused.NOT_ALLOWED, "起始日期和结束日期不正确");
        }
        return new String[] {start, end};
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
        String[] dates = dates(c, mode);
        String start = dates[0];
        String end = dates[1];
        Convention k = new Convention(book.newEntrustNo(), book.market().tradeDate(), mode, Book.round2(balance),
                Integer.parseInt(term), rate, start, end);
        a.conventions.add(k);
        return new Rows().row().put("refpreapply_id", k.applyNo).put("init_date", k.date);
    }

    /** 9012: the securities that may be borrowed by agreement. */
    Rows borrowable(Gateway.Call c) throws Refused {
        c.credit();
        Rows r = new Rows();
        for (String code : lendable) {
            Instrument i = book.market().find(code);
            Stocks.security(r.row(), i).put("position_str", code).put("last_price", Book.fmt(i.last(), 2));
        }
        return r;
    }

    /** The most shares of a code a credit account may still apply for by agreement. */
    private static long highAmount(Book.Account a, Instrument i) {
        double left = Math.max(0, a.sloQuota - a.sloUsed() - taken(a, true));
        return (long) (left / i.last()) / 100 * 100;
    }

    /** 9010: the most shares of a code the credit account may apply for by agreement. */
    Rows highAmount(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        Instrument i = lendable(c);
        return Stocks.security(new Rows().row(), i).put("refpreapply_mode", mode(c)).put("high_amount", highAmount(a, i));
    }

    /** 9014: applies for shares of a code for a term at the reference rate of securities. */
    Rows applySecurities(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        String mode = mode(c);
        Instrument i = lendable(c);
        long amount = c.whole("entrust_amount");
        if (amount <= 0 || amount % 100 != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "申请数量必须是100股的整数倍");
        }
        if (amount > highAmount(a, i)) {
            throw new Refused(Refused.NO_QUOTA, "申请数量超过可申请数量" + highAmount(a, i) + "股");
        }
        String term = c.f("ref_term");
        double rate = rate("1", "1", term);
        String[] dates = dates(c, mode);
        String start = dates[0];
        String end = dates[1];
        Convention k = new Convention(book.newEntrustNo(), book.market().tradeDate(), mode,
                Book.round2(amount * i.last()), Integer.parseInt(term), rate, start, end);
        k.stockCode = i.code;
        k.amount = amount;
        a.conventions.add(k);
        return new Rows().row().put("refpreapply_id", k.applyNo).put("init_date", k.date);
    }

    /**
     * 9018: the credit account's applications (action_in 1: those open); 9090: those of the dates asked, with the
     * applications for money its contracts began with (已成交).
     */
    Rows conventions(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        boolean open = "1".equals(c.f("action_in"));
        int[] range = Stocks.range(c);
        java.util.List<Convention> all = new java.util.ArrayList<>();
        for (ConventionContract k : c.function == 9090 ? a.conventionContracts : java.util.List.<ConventionContract>of()) {
            all.add(new Convention(k.compactId, k.date, "", k.balance, k.term, k.rate, String.valueOf(k.date),
                    String.valueOf(Otc.plusDays(k.date, k.term))));
            all.get(all.size() - 1).status = "1";
        }
        all.addAll(a.conventions);
        Rows r = new Rows();
        for (Convention k : all) {
            if ((open && !k.open()) || k.date < range[0] || k.date > range[1]) {
                continue;
            }
            r.row().put("position_str", k.applyNo).put("refpreapply_id", k.applyNo).put("entrust_no", k.applyNo)
                    .put("init_date", k.date)
                    .put("fund_account", a.fundAccount).put("client_id", a.client.id)
                    .put("refpreapply_mode", k.mode).money("entrust_balance", k.balance)
                    .put("ref_term", k.term).put("ref_rate", Book.fmt(k.rate, 2))
                    .put("start_date", k.startDate).put("end_date", k.endDate)
                    .put("stock_code", k.stockCode).put("entrust_amount", k.amount)
                    .put("status_name", k.open() ? "已申请" : "2".equals(k.status) ? "已撤销" : "已成交");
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

    /** 740: the money of the credit account's special position, used and left. */
    Rows specialMoney(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        double left = specialLeft(a);
        return new Rows().row().put("fund_account", a.fundAccount).money("fin_balance", special.get(a.fundAccount))
                .money("fin_used_balance", a.specialFinUsed).money("fin_enable_balance", left);
    }

    /** 741: the shares of the credit account's special position and those left of them, a code a row. */
    Rows specialStock(Gateway.Call c) throws Refused {
        Rows r = new Rows();
        for (Map.Entry<String, long[]> e : specialShares.getOrDefault(c.credit().fundAccount, Map.of()).entrySet()) {
            Stocks.security(r.row(), book.market().find(e.getKey())).put("position_str", e.getKey())
                    .put("slo_amount", e.getValue()[0]).put("enable_amount", e.getValue()[0] - e.getValue()[1]);
        }
        return c.page(r);
    }

    /** The price of a special order: the market's for market kinds, else the price sent. */
    private static double price(Gateway.Call c, Instrument i) throws Refused {
        String prop = c.f("entrust_prop");
        return prop.isEmpty() || "0".equals(prop) ? c.number("entrust_price") : i.last();
    }

    /** 702 / 703 (debit_source 1): shares a special financing buy / short sale can take. */
    Rows enableSpecial(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        double price = price(c, i);
        long n = price <= 0 ? 0 : (long) (specialLeft(a) / price) / i.lot() * i.lot();
        return Stocks.security(new Rows().row(), i).put("enable_amount", Math.min(n, c.function == 703
                ? book.enableSloSell(a, i, price) : book.enableFinBuy(a, i, price)))
                .money("special_enable_balance", specialLeft(a));
    }

    /** 704 (debit_source 1): a margin buy (entrust_type 6) or a short sale (7) from the special position. */
    Rows specialEntrust(Gateway.Call c) throws Refused {
        Book.Account a = c.credit();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        String type = c.f("entrust_type");
        if (!("6".equals(type) ? "1" : "7".equals(type) ? "2" : "").equals(c.f("entrust_bs"))) {
            throw new Refused(Refused.NOT_ALLOWED, "专项头寸只能融资买入或融券卖出");
        }
        long amount = c.whole("entrust_amount");
        double balance = price(c, i) * amount;
        if (balance > specialLeft(a) + 1e-9) {
            throw new Refused(Refused.NO_QUOTA, "专项头寸资金不足，剩余" + Book.fmt(specialLeft(a), 2) + "元");
        }
        String prop = c.f("entrust_prop");
        boolean market = !prop.isEmpty() && !"0".equals(prop);
        int compacts = a.compacts.size();
        Book.Order o = book.entrust(a, c.f("exchange_type"), c.f("stock_account"), c.f("stock_code"),
                c.f("entrust_bs"), prop, type,
                market ? 0 : c.number("entrust_price"), amount);
        for (Book.Compact k : a.compacts.subList(compacts, a.compacts.size())) {
            a.specialFinUsed = Book.round2(a.specialFinUsed + k.balance);
            long[] shares = specialShares.getOrDefault(a.fundAccount, Map.of()).get(k.instrument.code);
            if (!k.fin && shares != null) {
                shares[1] += k.amount;
            }
        }
        return new Rows().row().put("entrust_no", o.entrustNo).put("init_date", o.date)
                .put("entrust_status", o.status).put("business_amount", o.dealt);
    }
}
