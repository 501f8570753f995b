/*
 * Stand-in (test/start support, not part of the app): the cash-management functions of the stand-in
 * trading gateway, as the cash-management screens (hsactivity.trade.xianjinbao) send and read them:
 * the agreement (7470 query, 7475 signing, 7471 status, 7476 ending it), the cash kept out of the
 * product (28503 set, 28504 query), the shares that may be taken (7472), redemption (7473) and quick
 * withdrawal (7488), the product's orders (7450), and reserved withdrawals: the dates open for them
 * (28413), the account's reservations (513) and making (28412), changing (511) and cancelling (512)
 * one; the earnings of past days (28414). The product is the data's cash-management product (products.csv, kind cash); everything is
 * computed from standin.Book.
 */
package standin;

import java.util.Map;

/**
 * Cash-management functions.
 */
final class Cash {

    /** Reserved withdrawals may be made for this many trading days ahead. */
    static final int RESERVE_DAYS = 5;
    /** Earnings are kept for this many trading days back. */
    static final int EARNING_DAYS = 30;

    private Cash() {
    }

    static void register(Gateway g, Book book) {
        g.on(c -> agreement(c, book), 7470);
        g.on(c -> sign(c, book), 7475);
        g.on(c -> status(c, book), 7471);
        g.on(c -> end(c, book), 7476);
        g.on(c -> keep(c, book), 28503);
        g.on(c -> kept(c, book), 28504);
        g.on(c -> enable(c, book), 7472);
        g.on(c -> redeem(c, book), 7473, 7488);
        g.on(c -> Funds.orders(c, book, "cash", false), 7450);
        g.on(c -> reserveDates(c, book), 28413);
        g.on(c -> reservations(c, book), 513);
        g.on(c -> reserve(c, book, true), 28412);
        g.on(c -> reserve(c, book, false), 511);
        g.on(c -> cancelReserve(c, book), 512);
        g.on(c -> earnings(c, book), 28414);
    }

    /** The cash-management product a request names (fund_code or stock_code), or the data's one. */
    static Book.Product product(Gateway.Call c, Book book) throws Refused {
        String code = c.any("fund_code", "stock_code", "prod_code");
        if (!code.isEmpty()) {
            Book.Product p = book.product(code, null);
            if (!"cash".equals(p.kind)) {
                throw new Refused(Refused.NO_SECURITY, p.name + "不是现金管理产品");
            }
            return p;
        }
        for (Book.Product p : book.products("cash")) {
            return p;
        }
        throw new Refused(Refused.NO_SECURITY, "没有现金管理产品");
    }

    static Book.Account signed(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        if (a.cashAgreement.isEmpty()) {
            throw new Refused(Refused.NOT_ALLOWED, "尚未签约现金管理产品");
        }
        return a;
    }

    static double value(Book.Account a, Book.Product p) {
        Book.Holding h = a.holdings.get(p.code);
        return h == null ? 0 : Book.round2((h.share - h.frozen) * p.nav);
    }

    /** 7470: the agreement of the account (no row when none is signed). */
    static Rows agreement(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        if (a.cashAgreement.isEmpty()) {
            return r;
        }
        Book.Product p = product(c, book);
        Book.Holder h = a.holder("1");
        return r.row().put("fund_code", p.code).put("fund_name", p.name).put("fund_company", p.company)
                .put("company_name", p.company).put("trans_account", "SC" + a.fundAccount)
                .put("stock_account", h == null ? "" : h.stockAccount)
                .put("ofcash_status", a.cashStatus).put("ofcash_status_name", "0".equals(a.cashStatus) ? "正常" : "暂停")
                .money("ofcash_balance", a.reserveBalance).money("enable_balance", value(a, p))
                .put("expiry_date", "20991231").put("pause_expiry_date", "1".equals(a.cashStatus) ? "20991231" : "")
                .put("entrust_no", a.cashAgreement).put("position_str", a.cashAgreement);
    }

    /** 7475: signs the agreement with its status (0 in force, 1 paused) and the cash to keep out. */
    static Rows sign(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = product(c, book);
        if (!a.cashAgreement.isEmpty()) {
            throw new Refused(Refused.NOT_ALLOWED, "已签约" + p.name);
        }
        if (Integer.parseInt(p.riskLevel) > Integer.parseInt(a.client.riskLevel)) {
            throw new Refused(Refused.NOT_ALLOWED, "产品风险等级(" + p.riskLevelName + ")高于您的风险承受能力");
        }
        String status = statusOf(c.f("ofcash_status"));
        double keep = c.number("ofcash_balance");
        if (keep < 0) {
            throw new Refused(Refused.BAD_AMOUNT, "保留金额不能为负");
        }
        a.cashAgreement = book.newEntrustNo();
        a.cashStatus = status;
        setKept(a, book, keep);
        return new Rows().row().put("serial_no", a.cashAgreement).put("entrust_no", a.cashAgreement);
    }

    static String statusOf(String status) throws Refused {
        String s = status.isEmpty() ? "0" : status;
        if (!"0".equals(s) && !"1".equals(s)) {
            throw new Refused(Refused.NOT_ALLOWED, "签约状态错误: " + status);
        }
        return s;
    }

    static void setKept(Book.Account a, Book book, double keep) {
        a.reserveBalance = Book.round2(keep);
        int[] now = book.now();
        a.reserveDate = now[0];
        a.reserveTime = now[1];
    }

    /** 7471: puts the agreement in force (0) or pauses it (1). */
    static Rows status(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        a.cashStatus = statusOf(c.f("ofcash_status"));
        return new Rows().row().put("entrust_no", a.cashAgreement).put("ofcash_status", a.cashStatus);
    }

    /** 7476: ends the agreement; the product's shares are taken back into cash. */
    static Rows end(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        Book.Product p = product(c, book);
        Book.Holding h = a.holdings.get(p.code);
        if (h != null && h.frozen > 0) {
            throw new Refused(Refused.NOT_ALLOWED, "有未完成的委托，不能解约");
        }
        if (h != null && h.share > 0) {
            book.sellProduct(a, p, h.share);
        }
        String no = a.cashAgreement;
        a.cashAgreement = "";
        a.reservations.clear();
        return new Rows().row().put("entrust_no", no);
    }

    /** 28503: sets the cash kept out of the product. */
    static Rows keep(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        double keep = c.number("ofcash_balance");
        if (keep < 0) {
            throw new Refused(Refused.BAD_AMOUNT, "保留金额不能为负");
        }
        setKept(a, book, keep);
        return kept(c, book);
    }

    /** 28504: the cash kept out of the product, and when it was set. */
    static Rows kept(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        return new Rows().row().put("money_type", a.moneyType).money("ofcash_balance", a.reserveBalance)
                // never set: no date nor time
                .put("modify_date", a.reserveDate == 0 ? "" : String.valueOf(a.reserveDate))
                .put("modify_time", a.reserveDate == 0 ? "" : String.format("%06d", a.reserveTime));
    }

    /** 7472: the product's value that may be taken (less what reserved withdrawals hold). */
    static Rows enable(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        Book.Product p = product(c, book);
        double reserved = 0;
        for (double v : a.reservations.values()) {
            reserved += v;
        }
        return new Rows().row().put("fund_code", p.code).put("fund_name", p.name)
                .money("enable_amount", Math.max(0, value(a, p) - reserved)).money("enable_balance", value(a, p));
    }

    /** 7473 redemption and 7488 quick withdrawal: shares of the product back into cash. */
    static Rows redeem(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        Book.Product p = product(c, book);
        double amount = c.number("entrust_amount");
        double reserved = 0;
        for (double v : a.reservations.values()) {
            reserved += v;
        }
        if (amount > value(a, p) - reserved + 1e-9) {
            throw new Refused(Refused.NO_SHARES, "可取金额不足，可取" + Book.fmt(Math.max(0, value(a, p) - reserved), 2) + "元");
        }
        Book.ProductOrder o = book.sellProduct(a, p, Book.round2(amount / p.nav));
        return new Rows().row().put("entrust_no", o.entrustNo).put("serial_no", o.entrustNo)
                .money("entrust_balance", o.balance);
    }

    /** The next trading days (Monday to Friday) after the trade date. */
    static int[] days(Book book) {
        int[] days = new int[RESERVE_DAYS];
        java.time.LocalDate d = Market.toDate(book.market().tradeDate());
        for (int i = 0; i < RESERVE_DAYS; i++) {
            do {
                d = d.plusDays(1);
            } while (d.getDayOfWeek().getValue() > 5);
            days[i] = Market.toInt(d);
        }
        return days;
    }

    /** 28413: the dates a withdrawal may be reserved for. */
    static Rows reserveDates(Gateway.Call c, Book book) throws Refused {
        signed(c);
        Rows r = new Rows();
        for (int d : days(book)) {
            r.row().put("valid_date", d);
        }
        return r;
    }

    /** 513: the account's reserved withdrawals. */
    static Rows reservations(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        Book.Product p = product(c, book);
        Rows r = new Rows();
        for (Map.Entry<Integer, Double> e : a.reservations.entrySet()) {
            r.row().put("stock_code", p.code).put("stock_name", p.name).put("valid_date", e.getKey())
                    .money("reserve_balance", e.getValue());
        }
        return r;
    }

    /** 28412 makes a reserved withdrawal for a date; 511 changes the one of that date. */
    static Rows reserve(Gateway.Call c, Book book, boolean make) throws Refused {
        Book.Account a = signed(c);
        Book.Product p = product(c, book);
        int date;
        try {
            date = Integer.parseInt(c.f("valid_date"));
        } catch (NumberFormatException e) {
            throw new Refused(Refused.NOT_ALLOWED, "预约日期错误: " + c.f("valid_date"));
        }
        boolean open = false;
        for (int d : days(book)) {
            open |= d == date;
        }
        if (!open) {
            throw new Refused(Refused.NOT_ALLOWED, date + "不可预约");
        }
        if (make == a.reservations.containsKey(date)) {
            throw new Refused(Refused.NOT_ALLOWED, make ? date + "已有预约" : date + "没有预约");
        }
        double amount = c.number("reserve_balance");
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "预约金额必须大于0");
        }
        double others = 0;
        for (Map.Entry<Integer, Double> e : a.reservations.entrySet()) {
            others += e.getKey() == date ? 0 : e.getValue();
        }
        if (others + amount > value(a, p) + 1e-9) {
            throw new Refused(Refused.NO_SHARES, "预约金额超过可预约金额" + Book.fmt(Math.max(0, value(a, p) - others), 2) + "元");
        }
        a.reservations.put(date, Book.round2(amount));
        return new Rows().row().put("stock_code", p.code).put("valid_date", date).money("reserve_balance", amount);
    }

    /**
     * 28414: the product's earnings of each trading day of begin_date to end_date before the trade
     * date (at most EARNING_DAYS of them, the latest first): the shares held at the product's year
     * yield for one day.
     */
    static Rows earnings(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        Book.Product p = product(c, book);
        Book.Holding h = a.holdings.get(p.code);
        double share = h == null ? 0 : h.share;
        int[] range = Stocks.range(c);
        Rows r = new Rows();
        java.time.LocalDate d = Market.toDate(book.market().tradeDate());
        for (int n = 0; n < EARNING_DAYS; n++) {
            do {
                d = d.minusDays(1);
            } while (d.getDayOfWeek().getValue() > 5);
            int day = Market.toInt(d);
            if (day < range[0]) {
                break;
            }
            if (day <= range[1]) {
                r.row().put("fund_name", p.name).put("fund_code", p.code).put("init_date", day)
                        .money("fund_income", share * p.nav * p.yearRate / 365).money("current_share", share)
                        .put("position_str", day)
                        // as the 收益查询 list reads a day's earnings: paid in shares (business_flag 143)
                        .put("business_flag", 143).put("date", day)
                        .money("shares", share * p.nav * p.yearRate / 365);
            }
        }
        return c.page(r);
    }

    /** 512: cancels the reserved withdrawal of a date. */
    static Rows cancelReserve(Gateway.Call c, Book book) throws Refused {
        Book.Account a = signed(c);
        Book.Product p = product(c, book);
        Integer date = null;
        try {
            date = Integer.parseInt(c.f("valid_date"));
        } catch (NumberFormatException e) {
            date = null;
        }
        if (date == null || a.reservations.remove(date) == null) {
            throw new Refused(Refused.NOT_CANCELLABLE, "没有该日的预约: " + c.f("valid_date"));
        }
        return new Rows().row().put("stock_code", p.code).put("valid_date", date);
    }
}
