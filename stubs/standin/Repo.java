/*
 * Stand-in (test/start support, not part of the app): the quote repurchase (报价回购) functions of the
 * stand-in trading gateway, as the repurchase screens (hsactivity.trade.baojiahuigou for Shanghai,
 * szbjhg for Shenzhen) send and read them: the products (7700, 28516), what one may lend (7701) and at
 * which year rate (28427), lending money on one (7702, 28517), cancelling that on the same day (7703),
 * buying back early (7704, 28518; the contracts for it 7721 and 28351), setting whether a contract renews at its end (7706), and the account's
 * contracts (7720, 7727, 28512, 7737) and orders of a date range (7750, 28515), and the Shenzhen agreements
 * (28524 status, 28523 signing or ending; lending in Shenzhen needs agreement 702). Products come from
 * data/repo.csv; a contract earns its year rate over its term, or the early rate when bought back before
 * the end. The Shenzhen screens (szbjhg) also reserve withdrawals of money lent and cancel them (28513,
 * listed by 28514), list the day's lendings (28519), the contracts in force (28520) and the history
 * (28522), and reserve an early end on a later day or cancel that (28521; Shanghai 7705, whose reservations
 * 28352 lists).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Quote repurchase functions.
 */
final class Repo {

    /** A product. */
    static final class Product {
        final String code;
        final String name;
        final String exchangeType;
        final int termDays;
        final double rate;
        final double earlyRate;
        final double low;
        final double high;
        final double unit;
        final boolean canPostpone;

        Product(String[] r) {
            code = r[0];
            name = r[1];
            exchangeType = r[2];
            termDays = Integer.parseInt(r[3]);
            rate = Double.parseDouble(r[4]);
            earlyRate = Double.parseDouble(r[5]);
            low = Double.parseDouble(r[6]);
            high = Double.parseDouble(r[7]);
            unit = Double.parseDouble(r[8]);
            canPostpone = "1".equals(r[9]);
        }
    }

    /** A contract of the account. */
    static final class Contract {
        final String serialNo;
        final Product product;
        final String stockAccount;
        final double balance;
        final int date;
        final int time;
        final int endDate;
        boolean postpone;
        String status = "0"; // 0 in force, 1 bought back early, 2 cancelled
        int closeDate;
        double paid; // principal and interest paid back
        int preDate; // Shenzhen: the day a reserved early end falls on (0 none)
        double preBalance; // and the amount it ends

        Contract(String serialNo, Product product, String stockAccount, double balance, int date, int time,
                int endDate) {
            this.serialNo = serialNo;
            this.product = product;
            this.stockAccount = stockAccount;
            this.balance = balance;
            this.date = date;
            this.time = time;
            this.endDate = endDate;
        }
    }

    private final Book book;
    private final Map<String, Product> products = new LinkedHashMap<>();

    private Repo(Book book) throws IOException {
        this.book = book;
        for (String[] r : Csv.read(new File(book.directory(), "repo.csv"))) {
            products.put(r[0], new Product(r));
        }
    }

    static void register(Gateway g, Book book) {
        Repo repo;
        try {
            repo = new Repo(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(repo::products, 7700, 28516);
        g.on(repo::enable, 7701);
        g.on(repo::rates, 28427);
        g.on(repo::lend, 7702, 28517);
        g.on(repo::cancel, 7703);
        g.on(repo::buyBack, 7704, 28518);
        g.on(repo::inForceOne, 7721, 28351);
        g.on(repo::postpone, 7706);
        g.on(c -> repo.contracts(c, false), 7720, 7727, 28512, 7737);
        g.on(c -> repo.contracts(c, true), 7750, 28515);
        g.on(repo::agreement, 28524);
        g.on(repo::sign, 28523);
        g.on(repo::cashOrder, 28513);
        g.on(repo::cashOrders, 28514);
        g.on(repo::shenzhenOrders, 28519);
        g.on(repo::inForce, 28520);
        g.on(repo::reserveEnd, 28521, 7705);
        g.on(c -> repo.reserved(repo.contracts(c, false)), 28352);
        g.on(c -> repo.shenzhen(repo.contracts(c, true)), 28522);
    }

    /** A reserved withdrawal of money lent in Shenzhen (预约取款), 28513/28514. */
    static final class CashOrder {
        final String serialNo;
        final double balance;
        final int date;
        boolean cancelled;

        CashOrder(String serialNo, double balance, int date) {
            this.serialNo = serialNo;
            this.balance = balance;
            this.date = date;
        }
    }

    /** Reserved withdrawals by fund account. */
    private final Map<String, java.util.List<CashOrder>> cashOrders = new LinkedHashMap<>();

    /** Shenzhen repurchase agreements: 702 the repurchase agreement, 701 automatic renewal with money kept out. */
    static boolean agreementType(String type) {
        return "701".equals(type) || "702".equals(type);
    }

    /** 28524: whether the account signed an agreement (account_status 0 signed, 1 not) and the money it keeps out. */
    Rows agreement(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String type = c.f("agreement_type");
        if (!agreementType(type)) {
            throw new Refused(Refused.NOT_ALLOWED, "协议类型错误: " + type);
        }
        Double reserve = a.repoAgreements.get(type);
        return new Rows().row().put("fund_account", a.fundAccount).put("agreement_type", type)
                .put("account_status", reserve == null ? "1" : "0").money("reserve_balance", reserve == null ? 0 : reserve);
    }

    /** 28523: signs (action_in 1, with reserve_balance) or ends (2) an agreement. */
    Rows sign(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String type = c.f("agreement_type");
        if (!agreementType(type)) {
            throw new Refused(Refused.NOT_ALLOWED, "协议类型错误: " + type);
        }
        if (a.holder("2") == null) {
            throw new Refused(Refused.NO_HOLDER, "没有深圳股东账户");
        }
        if ("1".equals(c.f("action_in"))) {
            double reserve = c.number("reserve_balance");
            if (reserve < 0) {
                throw new Refused(Refused.BAD_AMOUNT, "保留金额不能为负");
            }
            a.repoAgreements.put(type, Book.round2(reserve));
        } else if ("2".equals(c.f("action_in"))) {
            if (a.repoAgreements.remove(type) == null) {
                throw new Refused(Refused.NOT_ALLOWED, "尚未签署该协议");
            }
        } else {
            throw new Refused(Refused.NOT_ALLOWED, "操作类别错误: " + c.f("action_in"));
        }
        return new Rows().row().put("serial_no", book.newEntrustNo()).put("agreement_type", type);
    }

    private Product product(Gateway.Call c) throws Refused {
        Product p = products.get(c.any("stock_code", "component_code"));
        if (p == null) {
            throw new Refused(Refused.NO_SECURITY, "报价回购产品不存在: " + c.any("stock_code", "component_code"));
        }
        return p;
    }

    /** 7700 / 28516: the products (exchange_type, stock_code pick). */
    Rows products(Gateway.Call c) throws Refused {
        String exchange = c.f("exchange_type").isEmpty() && c.function == 28516 ? "2" : c.f("exchange_type");
        String code = c.f("stock_code");
        Rows r = new Rows();
        for (Product p : products.values()) {
            if ((!exchange.isEmpty() && !exchange.equals(p.exchangeType)) || (!code.isEmpty() && !code.equals(p.code))) {
                continue;
            }
            r.row().put("stock_code", p.code).put("stock_name", p.name).put("component_code", p.code)
                    .put("component_name", p.name).put("exchange_type", p.exchangeType).put("bond_term", p.termDays)
                    .put("expire_year_rate", Book.fmt(p.rate * 100, 3)).put("preend_year_rate", Book.fmt(p.earlyRate * 100, 3))
                    .money("low_balance", p.low).money("high_balance", p.high).put("buy_unit", Book.fmt(p.unit, 0))
                    .put("buy_flag", "1").put("appterm_date_flag", "1").put("end_date_flag", "1")
                    .put("can_postpone_flag", p.canPostpone ? "1" : "0").put("code_postpone_flag", p.canPostpone ? "1" : "0")
                    .put("advance_buy_flag", "1");
        }
        return r;
    }

    /** 7701: what the account may lend on a product: its usable money and the most one order may lend. */
    Rows enable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Product p = product(c);
        return new Rows().row().put("stock_code", p.code).put("exchange_type", p.exchangeType)
                .money("enable_balance", a.enableBalance()).money("enable_quota", p.high);
    }

    /** 28427: the year rate of a product by the amount lent (one band here: the product's whole range). */
    Rows rates(Gateway.Call c) throws Refused {
        Product p = product(c);
        return new Rows().row().put("stock_code", p.code).money("low_balance", p.low).money("high_balance", p.high)
                .put("expire_year_rate", Book.fmt(p.rate * 100, 3));
    }

    /** 7702 / 28517: lends money on a product (entrust_balance, or entrust_amount in yuan). */
    Rows lend(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Product p = product(c);
        Book.Holder h = a.holder(p.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        if ("2".equals(p.exchangeType) && !a.repoAgreements.containsKey("702")) {
            throw new Refused(Refused.NOT_ALLOWED, "请先签署报价回购协议");
        }
        double balance = c.f("entrust_balance").isEmpty() ? c.number("entrust_amount") : c.number("entrust_balance");
        if (balance < p.low || balance > p.high) {
            throw new Refused(Refused.BAD_AMOUNT, "金额须在" + Book.fmt(p.low, 2) + "到" + Book.fmt(p.high, 2) + "元之间");
        }
        if (Math.abs(balance / p.unit - Math.rint(balance / p.unit)) > 1e-9) {
            throw new Refused(Refused.BAD_AMOUNT, "金额必须是" + Book.fmt(p.unit, 0) + "元的整数倍");
        }
        if (balance > a.enableBalance() + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，可用" + Book.fmt(a.enableBalance(), 2) + "元");
        }
        int[] now = book.now();
        Contract k = new Contract(book.newEntrustNo(), p, h.stockAccount, Book.round2(balance), now[0], now[1],
                Otc.plusDays(now[0], p.termDays));
        k.postpone = p.canPostpone && "1".equals(c.f("postpone_flag"));
        a.cash = Book.round2(a.cash - balance);
        a.repos.add(k);
        return new Rows().row().put("entrust_no", k.serialNo).put("serial_no", k.serialNo).put("end_date", k.endDate)
                .put("init_date", k.date);
    }

    private Contract find(Book.Account a, String no) throws Refused {
        for (Contract k : a.repos) {
            if (k.serialNo.equals(no.trim())) {
                return k;
            }
        }
        throw new Refused(Refused.NO_ORDER, "合约不存在: " + no);
    }

    /** 7703: cancels a lending of the day. */
    Rows cancel(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Contract k = find(a, c.any("entrust_no", "serial_no"));
        if (!"0".equals(k.status) || k.date != book.market().tradeDate()) {
            throw new Refused(Refused.NOT_CANCELLABLE, "只能撤销当日未了结的委托");
        }
        k.status = "2";
        k.closeDate = k.date;
        k.paid = k.balance;
        a.cash = Book.round2(a.cash + k.balance);
        return new Rows().row().put("entrust_no", k.serialNo);
    }

    /** 7704 / 28518: buys a contract back before its end, at the early rate for the days held. */
    Rows buyBack(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Contract k = find(a, c.any("serial_no", "entrust_no"));
        if (!"0".equals(k.status)) {
            throw new Refused(Refused.NOT_ALLOWED, "合约已了结");
        }
        int today = book.market().tradeDate();
        long days = Book.daysBetween(k.date, today);
        double interest = Book.round2(k.balance * k.product.earlyRate * days / 365);
        k.status = "1";
        k.closeDate = today;
        k.paid = Book.round2(k.balance + interest);
        a.cash = Book.round2(a.cash + k.paid);
        return new Rows().row().put("entrust_no", k.serialNo).put("serial_no", k.serialNo)
                .money("occur_balance", k.paid).money("interest", interest);
    }

    /**
     * 7721 (提前购回: the contracts one may buy back early, or with serial_no the one contract and its money)
     * and 28351 (预约查询: the contracts one may reserve an early buy-back for): the contracts in force.
     */
    Rows inForceOne(Gateway.Call c) throws Refused {
        Rows r = contracts(c, false);
        String no = c.f("serial_no");
        if (!no.isEmpty()) {
            r.list().removeIf(m -> !no.equals(m.get("serial_no")));
            if (r.size() == 0) {
                throw new Refused(Refused.NO_ORDER, "合约不存在: " + no);
            }
        }
        return r;
    }

    /** 7706: whether the contract renews at its end (qrp_change_type 1 renews, 0 not). */
    Rows postpone(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Contract k = find(a, c.any("serial_no", "entrust_no"));
        if (!"0".equals(k.status)) {
            throw new Refused(Refused.NOT_ALLOWED, "合约已了结");
        }
        if (!k.product.canPostpone) {
            throw new Refused(Refused.NOT_ALLOWED, k.product.name + "不能续做");
        }
        k.postpone = "1".equals(c.f("qrp_change_type"));
        return new Rows().row().put("serial_no", k.serialNo).put("postpone_flag", k.postpone ? "1" : "0");
    }

    /** The account's contracts in force, or (history) all of a date range. */
    Rows contracts(Gateway.Call c, boolean history) throws Refused {
        Book.Account a = c.account();
        int[] range = Stocks.range(c);
        String exchange = c.f("exchange_type");
        Rows r = new Rows();
        for (int i = a.repos.size() - 1; i >= 0; i--) {
            Contract k = a.repos.get(i);
            if ((history ? k.date < range[0] || k.date > range[1] : !"0".equals(k.status))
                    || (!exchange.isEmpty() && !exchange.equals(k.product.exchangeType))) {
                continue;
            }
            double expected = Book.round2(k.balance * k.product.rate * k.product.termDays / 365);
            r.row().put("serial_no", k.serialNo).put("entrust_no", k.serialNo).put("stock_code", k.product.code)
                    .put("stock_name", k.product.name).put("exchange_type", k.product.exchangeType)
                    .put("stock_account", k.stockAccount).money("entrust_balance", k.balance)
                    .put("entrust_date", k.date).put("init_date", k.date).put("bjhg_entrust_date", k.date)
                    .put("date_back", k.endDate).put("end_date", k.endDate)
                    .put("expire_year_rate", Book.fmt(k.product.rate * 100, 3))
                    .put("preend_year_rate", Book.fmt(k.product.earlyRate * 100, 3))
                    .money("expect_income", expected)
                    .put("postpone_flag", k.postpone ? "1" : "0").put("postpone_name", k.postpone ? "续做" : "不续做")
                    .put("prev_status", k.status)
                    .put("status_name", "0".equals(k.status) ? "未到期" : "1".equals(k.status) ? "提前购回" : "已撤单")
                    .put("cancel_flag", "0".equals(k.status) && k.date == book.market().tradeDate() ? "1" : "0")
                    .put("position_str", k.serialNo).put("pre_date", k.preDate);
        }
        return c.page(r);
    }

    /** 28352 (预约撤销查询): the contracts in force with an early buy-back reserved (7705). */
    Rows reserved(Rows rows) {
        rows.list().removeIf(m -> "0".equals(m.get("pre_date")));
        return rows;
    }

    /** The Shenzhen rows of an answer (the szbjhg screens send no exchange_type). */
    Rows shenzhen(Rows rows) {
        rows.list().removeIf(m -> !"2".equals(m.get("exchange_type")));
        return rows;
    }

    /** The money of the account's Shenzhen contracts in force, less the withdrawals reserved. */
    private double withdrawable(Book.Account a) {
        double total = 0;
        for (Contract k : a.repos) {
            if ("0".equals(k.status) && "2".equals(k.product.exchangeType)) {
                total += k.balance;
            }
        }
        for (CashOrder o : cashOrders.getOrDefault(a.fundAccount, java.util.Collections.emptyList())) {
            total -= o.cancelled ? 0 : o.balance;
        }
        return Book.round2(total);
    }

    /** 28513: reserves a withdrawal of money lent (action_in 1) or cancels one of the same amount (2). */
    Rows cashOrder(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        double balance = Book.round2(c.number("entrust_balance"));
        java.util.List<CashOrder> orders = cashOrders.computeIfAbsent(a.fundAccount, k -> new java.util.ArrayList<>());
        if ("1".equals(c.f("action_in"))) {
            if (balance <= 0) {
                throw new Refused(Refused.BAD_AMOUNT, "请输入取款金额");
            }
            if (balance > withdrawable(a) + 1e-9) {
                throw new Refused(Refused.NO_CASH, "可取金额不足，可取" + Book.fmt(withdrawable(a), 2) + "元");
            }
            CashOrder o = new CashOrder(book.newEntrustNo(), balance, book.market().tradeDate());
            orders.add(o);
            return new Rows().row().put("serial_no", o.serialNo);
        } else if ("2".equals(c.f("action_in"))) {
            for (CashOrder o : orders) {
                if (!o.cancelled && Math.abs(o.balance - balance) < 0.005) {
                    o.cancelled = true;
                    return new Rows().row().put("serial_no", o.serialNo);
                }
            }
            throw new Refused(Refused.NO_ORDER, "没有该金额的预约取款: " + Book.fmt(balance, 2));
        }
        throw new Refused(Refused.NOT_ALLOWED, "操作类别错误: " + c.f("action_in"));
    }

    /** 28514: the account's reserved withdrawals not cancelled. */
    Rows cashOrders(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (CashOrder o : cashOrders.getOrDefault(a.fundAccount, java.util.Collections.emptyList())) {
            if (!o.cancelled) {
                r.row().put("fund_account", a.fundAccount).put("serial_no", o.serialNo).put("init_date", o.date)
                        .money("occur_balance", o.balance).put("status_name", "已预约");
            }
        }
        return c.page(r);
    }

    /** 28519: the Shenzhen lendings of the day (action_in 1: those that may still be cancelled). */
    Rows shenzhenOrders(Gateway.Call c) throws Refused {
        Rows r = shenzhen(contracts(c, true));
        int today = book.market().tradeDate();
        r.list().removeIf(m -> !String.valueOf(today).equals(m.get("entrust_date"))
                || ("1".equals(c.f("action_in")) && !"1".equals(m.get("cancel_flag"))));
        return r;
    }

    /** 28520: the Shenzhen contracts in force (action_in 2: those of an amount a reserved end is for). */
    Rows inForce(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (Contract k : a.repos) {
            if (!"0".equals(k.status) || !"2".equals(k.product.exchangeType) || k.preDate != 0) {
                continue;
            }
            r.row().put("serial_no", k.serialNo).put("component_code", k.product.code)
                    .put("component_name", k.product.name).put("stock_name", k.product.name)
                    .put("exchange_type", k.product.exchangeType).put("stock_account", k.stockAccount)
                    .money("entrust_balance", k.balance).put("entrust_date", k.date).put("end_date", k.endDate)
                    .put("expire_year_rate", Book.fmt(k.product.rate * 100, 3));
        }
        return c.page(r);
    }

    /**
     * 28521 (Shenzhen) and 7705 (Shanghai 预约购回): reserves the early end of a contract on pre_date
     * (qrp_pre_type 0) or cancels that reservation (1).
     */
    Rows reserveEnd(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Contract k = find(a, c.f("serial_no"));
        if (!"0".equals(k.status)) {
            throw new Refused(Refused.NOT_ALLOWED, "合约已了结");
        }
        if ("0".equals(c.f("qrp_pre_type"))) {
            int pre;
            try {
                // 7705 (Shanghai): the whole contract, on pre_date or, without one, the next day
                pre = c.function == 7705 && c.f("pre_date").isEmpty() ? Otc.plusDays(book.market().tradeDate(), 1)
                        : Integer.parseInt(c.f("pre_date"));
            } catch (NumberFormatException e) {
                throw new Refused(Refused.NOT_ALLOWED, "预约日期格式错误(YYYYMMDD)");
            }
            if (pre <= book.market().tradeDate() || pre >= k.endDate) {
                throw new Refused(Refused.NOT_ALLOWED, "预约日期须在今日之后、到期日之前");
            }
            double balance = c.function == 7705 ? k.balance : c.number("entrust_balance");
            if (balance <= 0 || balance > k.balance + 1e-9) {
                throw new Refused(Refused.BAD_AMOUNT, "预约金额须在0到" + Book.fmt(k.balance, 2) + "元之间");
            }
            k.preDate = pre;
            k.preBalance = Book.round2(balance);
        } else if ("1".equals(c.f("qrp_pre_type"))) {
            if (k.preDate == 0) {
                throw new Refused(Refused.NOT_ALLOWED, "该合约没有预约终止");
            }
            k.preDate = 0;
            k.preBalance = 0;
        } else {
            throw new Refused(Refused.NOT_ALLOWED, "预约类别错误: " + c.f("qrp_pre_type"));
        }
        return new Rows().row().put("serial_no", k.serialNo).put("pre_date", k.preDate);
    }
}
