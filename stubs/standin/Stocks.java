/*
 * Stand-in (test/start support, not part of the app): the stock functions of the stand-in trading
 * gateway (login, accounts, enable amounts, orders, cancels, order/deal/holding/money queries, bank
 * transfers, client data, cash movements (资金流水), after-hours orders, delisting and risk warning
 * agreements), for normal accounts (subsystem 103) and, with the same numbers, for the
 * collateral side of credit accounts (subsystem 112). Field names are the ones the app's request and
 * answer classes read.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stock trading functions.
 */
final class Stocks {

    private Stocks() {
    }

    static void register(Gateway g, Book book) {
        g.on(c -> login(c, book), 200, 28017);
        g.on(c -> password(c, book), 201, 28018);
        g.on(c -> enableAmount(c, book), 300);
        g.on(c -> entrust(c, book), 302, 7714, 332);
        g.on(c -> cancel(c, book), 304, 334, 7715);
        g.on(c -> quote(c, book), 400);
        g.on(c -> base(c, book), 105);
        g.on(c -> orders(c, book, null), 401, 333);
        g.on(c -> deals(c, book, null), 402);
        g.on(c -> holdings(c, book), 403);
        g.on(c -> money(c, book), 405);
        g.on(c -> holders(c, book), 407);
        g.on(c -> profile(c, book), 415);
        g.on(c -> banks(c, book), 452);
        g.on(c -> MultiBank.accounts(c, book, true), 9601);
        g.on(c -> MultiBank.accounts(c, book, false), 9602);
        g.on(c -> MultiBank.move(c, book), 9603);
        g.on(c -> MultiBank.today(c, book), 9604);
        g.on(c -> transfer(c, book), 500);
        g.on(c -> transfers(c, book), 501);
        g.on(c -> bankBalance(c, book), 502);
        g.on(c -> status(c, book), 28989);
        g.on(c -> rights(c, book), 28544);
        g.on(c -> reserve(c, book), 65032);
        g.on(c -> afterHoursOrders(c, book), 7724);
        g.on(c -> sign(c, book, true), 262);
        g.on(c -> sign(c, book, false), 264);
        List<String[]> past;
        try {
            File f = new File(book.directory(), "fund_flow.csv");
            past = f.exists() ? Csv.read(f) : new ArrayList<>();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(c -> flow(c, book, past), 308);
        g.on(c -> orders(c, book, pastDeals(c, book, past)), 411);
        g.on(c -> deals(c, book, pastDeals(c, book, past)), 412);
        g.on(c -> deals(c, book, pastDeals(c, book, past)), 414); // 交割单: the deals of the dates with their fees and settled amounts
    }

    /**
     * The account's deals before the trade date: the buys and sells of data/fund_flow.csv (serial numbers as 308
     * gives them), oldest first, for the history queries (411, 412, 414) beside the trade date's deals.
     */
    static List<Book.Deal> pastDeals(Gateway.Call c, Book book, List<String[]> past) throws Refused {
        Book.Account a = c.account();
        List<Book.Deal> out = new ArrayList<>();
        for (int k = 0; k < past.size(); k++) {
            String[] f = past.get(k);
            if (!f[0].equals(a.fundAccount) || !("b".equals(f[3]) || "s".equals(f[3]))) {
                continue;
            }
            int date = Integer.parseInt(Market.toDate(book.market().tradeDate()).minusDays(Long.parseLong(f[1]))
                    .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            Instrument i = book.market().find(f[4]);
            Book.Holder h = a.holder(i.exchangeType);
            double value = Book.round2(Long.parseLong(f[5]) * Double.parseDouble(f[6]));
            String serial = String.format("%d%03d", date, k);
            out.add(new Book.Deal(serial, serial, date, Integer.parseInt(f[2]), i, h == null ? "" : h.stockAccount,
                    "b".equals(f[3]) ? "1" : "2", Double.parseDouble(f[6]), Long.parseLong(f[5]), Book.fare(value),
                    "s".equals(f[3]) ? Book.round2(value * Book.STAMP_TAX) : 0));
        }
        out.sort(Comparator.comparingInt((Book.Deal d) -> d.date).thenComparingInt(d -> d.time));
        return out;
    }

    /**
     * 308: the cash movements (资金流水) of a date range (none: the trade date): the earlier ones of
     * data/fund_flow.csv and the trade date's deals and bank transfers, newest first, each with the cash after it (counted back
     * from the cash now).
     */
    static Rows flow(Gateway.Call c, Book book, List<String[]> past) throws Refused {
        Book.Account a = c.account();
        int today = book.market().tradeDate();
        // without dates: the trade date's (当日资金流水)
        int[] range = c.any("start_date", "begin_date", "end_date").isEmpty() ? new int[] {today, today} : range(c);
        // date, time, business name, instrument (or null), amount, price, cash moved, serial number
        List<Object[]> all = new ArrayList<>();
        for (int k = 0; k < past.size(); k++) {
            String[] f = past.get(k);
            if (!f[0].equals(a.fundAccount)) {
                continue;
            }
            int date = Integer.parseInt(Market.toDate(book.market().tradeDate()).minusDays(Long.parseLong(f[1]))
                    .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            Instrument i = f[4].isEmpty() ? null : book.market().find(f[4]);
            long amount = f[5].isEmpty() ? 0 : Long.parseLong(f[5]);
            double price = f[6].isEmpty() ? 0 : Double.parseDouble(f[6]);
            double value = Book.round2(amount * price);
            double moved = "b".equals(f[3]) ? -(value + Book.fare(value))
                    : "s".equals(f[3]) ? value - Book.fare(value) - Book.round2(value * Book.STAMP_TAX)
                    : "2".equals(f[3]) ? -Double.parseDouble(f[7]) : Double.parseDouble(f[7]);
            all.add(new Object[] {date, Integer.parseInt(f[2]), flowName(f[3]), i, amount, price, Book.round2(moved),
                    String.format("%d%03d", date, k)});
        }
        for (Book.Deal d : a.deals) {
            double moved = "1".equals(d.bs) ? -(d.balance() + d.fare) : d.balance() - d.fare - d.tax;
            all.add(new Object[] {d.date, d.time, flowName("1".equals(d.bs) ? "b" : "s"), d.instrument, d.amount, d.price,
                    Book.round2(moved), d.serialNo});
        }
        for (Book.Transfer t : a.transfers) {
            if ("1".equals(t.direction) || "2".equals(t.direction)) {
                all.add(new Object[] {t.date, t.time, flowName(t.direction), null, 0L, 0.0,
                        "2".equals(t.direction) ? -t.balance : t.balance, t.serialNo});
            }
        }
        all.sort(Comparator.comparingInt((Object[] e) -> (Integer) e[0]).thenComparingInt(e -> (Integer) e[1]));
        Rows r = new Rows();
        double after = a.cash;
        for (int k = all.size() - 1; k >= 0; k--) {
            Object[] e = all.get(k);
            int date = (Integer) e[0];
            if (date >= range[0] && date <= range[1]) {
                Instrument i = (Instrument) e[3];
                r.row().put("position_str", e[7])
                        .put("serial_no", e[7])
                        .put("init_date", date)
                        .put("business_time", e[1])
                        .put("business_name", e[2])
                        .put("stock_code", i == null ? "" : i.code)
                        .put("stock_name", i == null ? "" : i.name)
                        .put("business_amount", e[4])
                        .put("business_price", i == null ? "" : Book.fmt((Double) e[5], i.decimals))
                        .money("occur_balance", (Double) e[6])
                        .money("post_balance", after)
                        .put("money_type", a.moneyType);
            }
            after = Book.round2(after - (Double) e[6]);
        }
        return c.page(r);
    }

    private static String flowName(String kind) {
        switch (kind) {
            case "b":
                return "证券买入";
            case "s":
                return "证券卖出";
            case "1":
                return "银行转证券";
            default:
                return "证券转银行";
        }
    }

    /** 7724: the trade date's orders of one kind (en_entrust_prop, e.g. PFP after-hours fixed price), newest first. */
    static Rows afterHoursOrders(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String prop = c.f("en_entrust_prop");
        Rows r = new Rows();
        for (int k = a.orders.size() - 1; k >= 0; k--) {
            Book.Order o = a.orders.get(k);
            if (prop.isEmpty() || prop.equals(o.prop)) {
                order(r.row(), o);
            }
        }
        return c.page(r);
    }

    /**
     * 262 (退市整理 delisting) and 264 (风险警示 risk warning): signs the agreement for the shareholder
     * account of batch_info ("exchange type,stock account"); the shareholder query (407) then reports it
     * signed (Y).
     */
    static Rows sign(Gateway.Call c, Book book, boolean delisting) throws Refused {
        Book.Account a = c.account();
        String[] info = c.f("batch_info").split(",");
        Book.Holder h = info.length < 2 ? null : a.holder(info[0].trim());
        if (h == null || !h.stockAccount.equals(info[1].trim())) {
            throw new Refused(Refused.NO_HOLDER, "没有该股东账户: " + c.f("batch_info"));
        }
        if (delisting) {
            h.delistSigned = true;
        } else {
            h.riskSigned = true;
        }
        return new Rows().row().put("error_code", "0")
                .put("error_result", (delisting ? "退市整理" : "风险警示") + "协议签署成功: " + h.stockAccount);
    }

    /** 200: login. Subsystem 112 logs into the client's credit account. */
    static Rows login(Gateway.Call c, Book book) throws Refused {
        String kind = Derivatives.kindOf(c.subsystem);
        String[] in = book.login(c.any("account_content", "fund_account", "client_id"), c.f("input_content"),
                c.f("password"), c.subsystem == 112);
        Book.Account a = book.account(in[0]);
        if (kind != null && !a.derivativeCash.containsKey(Derivatives.key(c.subsystem))) {
            // the password is right, but no such account is open
            throw new Refused(Refused.NO_ACCOUNT, "客户" + a.client.id + "未开立" + kind + "账户");
        }
        Book.Client cl = a.client;
        int[] now = book.now();
        Rows r = new Rows().row()
                .put("fund_account", a.fundAccount)
                .put("client_id", cl.id)
                .put("client_name", cl.name)
                .put("branch_no", cl.branch)
                .put("op_branch_no", cl.branch)
                .put("SessionNo", in[1])
                .put("UserCode", cl.id)
                .put("session_no", in[1])
                .put("init_date", now[0])
                .put("login_date", now[0])
                .put("login_time", now[1])
                .put("sys_status", "0")
                .put("valid_flag", "1")
                .put("asset_type", c.subsystem == Derivatives.FUTURES ? "" : a.credit ? "7" : "0") // none on the futures counter
                .put("organ_flag", "0")
                .put("client_rights", "")
                .put("corp_risk_level", cl.corpRiskLevel())
                .put("corp_risklevel_name", cl.riskLevelName)
                .put("corp_end_date", cl.riskEndDate)
                .put("corp_valid_flag", "1")
                .put("last_op_station", "")
                .put("last_login_region", "")
                .put("user_reserve_mesg", a.reserveMessage)
                .put("risk_alert_info", "")
                .put("id_card_alert_info", "")
                .put("UserParam1", "")
                .put("UserParam2", "")
                .put("UserParam3", "");
        return r;
    }

    /** 65032: sets the reserved message (reserve_action 1) or reads it back. */
    static Rows reserve(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        if ("1".equals(c.f("reserve_action"))) {
            if (c.f("user_reserve_mesg").isEmpty()) {
                throw new Refused(Refused.NOT_ALLOWED, "预留信息不能为空");
            }
            a.reserveMessage = c.f("user_reserve_mesg");
        }
        return new Rows().row().put("fund_account", a.fundAccount).put("user_reserve_mesg", a.reserveMessage);
    }

    /** 201: trading password change. */
    static Rows password(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String newPassword = c.f("new_password");
        if (!c.f("new_password_check").isEmpty() && !c.f("new_password_check").equals(newPassword)) {
            throw new Refused(Refused.BAD_PASSWORD, "两次输入的新密码不一致");
        }
        book.changePassword(a, c.any("old_password", "password"), newPassword);
        return new Rows().row().put("fund_account", a.fundAccount).put("error_info", "密码修改成功");
    }

    /** 300/301: the shares an order could take, with the security's trading figures. */
    static Rows enableAmount(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        double price = c.number("entrust_price");
        String bs = c.f("entrust_bs").isEmpty() ? "1" : c.f("entrust_bs");
        long enable = "2".equals(bs) ? book.enableSell(a, i) : book.enableBuy(a, i, price);
        Book.Holder h = a.holder(i.exchangeType);
        return security(new Rows().row(), i)
                .put("enable_amount", enable)
                .put("stock_account", h == null ? "" : h.stockAccount)
                .put("entrust_bs", bs)
                .put("entrust_prop", c.f("entrust_prop").isEmpty() ? "0" : c.f("entrust_prop"))
                .put("alert_info", "");
    }

    /** The trading figures of a security. */
    static Rows security(Rows r, Instrument i) {
        return r.put("stock_code", i.code)
                .put("stock_name", i.name)
                .put("exchange_type", i.exchangeType)
                .put("stock_type", i.type & 0xFF)
                .put("buy_unit", i.lot())
                .put("store_unit", i.lot())
                .put("price_step", Book.fmt(i.priceUnit(), i.decimals))
                .put("last_price", Book.fmt(i.last(), i.decimals))
                .put("up_price", Book.fmt(i.upLimit(), i.decimals))
                .put("down_price", Book.fmt(i.downLimit(), i.decimals))
                .put("high_amount", 1000000)
                .put("low_amount", i.lot());
    }

    /** 302: an order. */
    static Rows entrust(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        if ("799999".equals(c.f("stock_code"))) {
            return designate(c, a, book);
        }
        Book.Order o = book.entrust(a, c.f("exchange_type"), c.f("stock_account"), c.f("stock_code"),
                c.f("entrust_bs"), c.f("entrust_prop"), c.f("entrust_type"), c.number("entrust_price"),
                c.whole("entrust_amount"));
        return new Rows().row()
                .put("entrust_no", o.entrustNo)
                .put("batch_no", o.entrustNo)
                .put("init_date", o.date)
                .put("entrust_status", o.status)
                .put("business_amount", o.dealt)
                .put("business_price", Book.fmt(o.dealtPrice(), o.instrument.decimals));
    }

    /** 302 for 799999 (登记指定): registers the Shanghai shareholder account for designated trading. */
    static Rows designate(Gateway.Call c, Book.Account a, Book book) throws Refused {
        Book.Holder h = a.holder("1");
        if (h == null || !h.stockAccount.equals(c.f("stock_account"))) {
            throw new Refused(Refused.NO_HOLDER, "没有该上海股东账户: " + c.f("stock_account"));
        }
        if (a.designated) {
            throw new Refused(Refused.NOT_ALLOWED, "该股东账户已指定交易");
        }
        a.designated = true;
        return new Rows().row().put("entrust_no", book.newEntrustNo()).put("entrust_status", "8");
    }

    /** 304: cancel an order. */
    static Rows cancel(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Order o = book.cancel(a, c.f("entrust_no"));
        return new Rows().row().put("entrust_no", o.cancelNo).put("withdraw_no", o.entrustNo)
                .put("entrust_status", o.status);
    }

    /** 400: a quote with five levels. */
    /** 105: a security's base data (StockBaseRequest: stock type, sub type, innovation flag). */
    static Rows base(Gateway.Call c, Book book) throws Refused {
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        return security(new Rows().row(), i).put("sub_stock_type", "").put("innovation_flag", "0");
    }

    static Rows quote(Gateway.Call c, Book book) throws Refused {
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        Rows r = security(new Rows().row(), i)
                .put("open_price", Book.fmt(i.open(), i.decimals))
                .put("close_price", Book.fmt(i.prevClose, i.decimals))
                .put("high_price", Book.fmt(i.high(), i.decimals))
                .put("low_price", Book.fmt(i.low(), i.decimals))
                .put("business_amount", i.volume())
                .put("business_balance", Book.fmt(i.amount(), 2));
        double[] bids = i.bids();
        double[] asks = i.asks();
        long[] bidV = i.depth(true);
        long[] askV = i.depth(false);
        for (int k = 0; k < 5; k++) {
            r.put("buy_price" + (k + 1), Book.fmt(bids[k], i.decimals)).put("buy_amount" + (k + 1), bidV[k]);
            r.put("sale_price" + (k + 1), Book.fmt(asks[k], i.decimals)).put("sale_amount" + (k + 1), askV[k]);
        }
        return r;
    }

    /** 401/333 (past null; action_in 1: only those that may be cancelled); 411: by date range, the earlier deals (past) as the filled orders they were. */
    static Rows orders(Gateway.Call c, Book book, List<Book.Deal> past) throws Refused {
        Book.Account a = c.account();
        boolean cancellable = "1".equals(c.f("action_in"));
        int[] range = past != null ? range(c) : null;
        String code = c.f("stock_code");
        List<Book.Order> all = new ArrayList<>();
        for (Book.Deal d : past == null ? new ArrayList<Book.Deal>() : past) {
            Book.Order o = new Book.Order(d.entrustNo, a.fundAccount, d.date, d.time, d.instrument, d.stockAccount, d.bs,
                    "0", "0", d.price, d.amount);
            o.dealt = d.amount;
            o.dealtBalance = d.balance();
            o.status = "8";
            all.add(o);
        }
        all.addAll(a.orders);
        // the day's orders (401, 333) also list the day's new-share subscriptions (Ipo), by entrust number
        List<Ipo.Subscription> subs = past != null || cancellable ? new ArrayList<>() : a.subscriptions;
        int s = subs.size() - 1;
        Rows r = new Rows();
        for (int k = all.size() - 1; k >= 0; k--) {
            Book.Order o = all.get(k);
            for (; s >= 0 && Long.parseLong(subs.get(s).entrustNo) > Long.parseLong(o.entrustNo); s--) {
                subscription(r, a, subs.get(s), code);
            }
            if ((cancellable && !o.open()) || (!code.isEmpty() && !code.equals(o.instrument.code))) {
                continue;
            }
            if (range != null && (o.date < range[0] || o.date > range[1])) {
                continue;
            }
            order(r.row(), o);
        }
        for (; s >= 0; s--) {
            subscription(r, a, subs.get(s), code);
        }
        // and the day's ETF creations and redemptions (Etf), dealt at once
        for (int k = a.etfOrders.size() - 1; k >= 0 && past == null && !cancellable; k--) {
            Etf.Order o = a.etfOrders.get(k);
            if (o.date == book.market().tradeDate() && (code.isEmpty() || code.equals(o.etf.code))) {
                r.row().put("position_str", o.entrustNo).put("entrust_no", o.entrustNo).put("init_date", o.date)
                        .put("entrust_date", o.date).put("entrust_time", o.time).put("stock_code", o.etf.code)
                        .put("stock_name", o.etf.name).put("exchange_type", o.etf.exchangeType)
                        .put("stock_account", o.stockAccount).put("bs_name", o.business).put("entrust_price", "0.000")
                        .put("entrust_amount", o.amount).put("business_amount", o.amount)
                        .money("business_balance", o.balance).put("entrust_status", "8").put("status_name", "已成");
            }
        }
        return c.page(r);
    }

    /** The row of a new-share subscription as the order queries answer it (reported; no cash frozen, none dealt). */
    private static void subscription(Rows r, Book.Account a, Ipo.Subscription s, String code) {
        Ipo.Issue i = s.issue;
        if (!code.isEmpty() && !code.equals(i.code)) {
            return;
        }
        Book.Holder h = a.holder(i.exchangeType);
        r.row().put("position_str", s.entrustNo).put("entrust_no", s.entrustNo).put("init_date", s.date)
                .put("entrust_date", s.date).put("entrust_time", s.time).put("report_time", s.time)
                .put("stock_code", i.code).put("stock_name", i.name).put("exchange_type", i.exchangeType)
                .put("exchange_name", Gateway.exchangeName(i.exchangeType))
                .put("stock_account", h == null ? "" : h.stockAccount).put("entrust_bs", "1")
                .put("bs_name", Gateway.bsName("1")).put("entrust_prop", "0").put("entrust_type", "0")
                .put("entrust_price", Book.fmt(i.price, 2)).put("entrust_amount", s.amount).put("business_amount", 0)
                .put("business_price", Book.fmt(0, 2)).put("business_balance", Book.fmt(0, 2)).put("withdraw_amount", 0)
                .put("entrust_status", "2").put("status_name", Gateway.statusName("2"))
                .put("entrust_status_name", Gateway.statusName("2")).put("withdraw_flag", "0").put("cancel_info", "");
    }

    /** The row of an order as the order queries (401, 333) answer it, put in the row r was last given. */
    static Rows order(Rows r, Book.Order o) {
        Instrument i = o.instrument;
        return r.put("position_str", o.entrustNo)
                .put("entrust_no", o.entrustNo)
                .put("init_date", o.date)
                .put("entrust_date", o.date)
                .put("entrust_time", o.time)
                .put("report_time", o.time)
                .put("stock_code", i.code)
                .put("stock_name", i.name)
                .put("exchange_type", i.exchangeType)
                .put("exchange_name", Gateway.exchangeName(i.exchangeType))
                .put("stock_account", o.stockAccount)
                .put("entrust_bs", o.bs)
                .put("bs_name", Gateway.bsName(o.bs))
                .put("entrust_prop", o.prop)
                .put("entrust_type", o.type)
                .put("entrust_price", Book.fmt(o.price, i.decimals))
                .put("entrust_amount", o.amount)
                .put("business_amount", o.dealt)
                .put("business_price", Book.fmt(o.dealtPrice(), i.decimals))
                .put("business_balance", Book.fmt(o.dealtBalance, 2))
                .put("withdraw_amount", "6".equals(o.status) ? o.amount - o.dealt : 0)
                .put("entrust_status", o.status)
                .put("status_name", Gateway.statusName(o.status))
                .put("entrust_status_name", Gateway.statusName(o.status))
                .put("withdraw_flag", o.open() ? "1" : "0")
                .put("cancel_info", "");
    }

    /** 402 (past null); 412, 414: by date range, with the earlier deals (past). */
    static Rows deals(Gateway.Call c, Book book, List<Book.Deal> past) throws Refused {
        Book.Account a = c.account();
        int[] range = past != null ? range(c) : null;
        List<Book.Deal> all = new ArrayList<>(past == null ? new ArrayList<Book.Deal>() : past);
        all.addAll(a.deals);
        Rows r = new Rows();
        for (int k = all.size() - 1; k >= 0; k--) {
            Book.Deal d = all.get(k);
            if (range != null && (d.date < range[0] || d.date > range[1])) {
                continue;
            }
            Instrument i = d.instrument;
            r.row().put("position_str", d.serialNo)
                    .put("serial_no", d.serialNo)
                    .put("business_id", d.serialNo)
                    .put("entrust_no", d.entrustNo)
                    .put("date", d.date)
                    .put("init_date", d.date)
                    .put("business_time", d.time)
                    .put("stock_code", i.code)
                    .put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType)
                    .put("stock_account", d.stockAccount)
                    .put("entrust_bs", d.bs)
                    .put("bs_name", Gateway.bsName(d.bs))
                    .put("business_price", Book.fmt(d.price, i.decimals))
                    .put("business_amount", d.amount)
                    .put("business_balance", Book.fmt(d.balance(), 2))
                    .put("fare0", Book.fmt(d.fare, 2))
                    .put("fare1", Book.fmt(d.tax, 2))
                    .put("clear_balance", Book.fmt("1".equals(d.bs) ? -(d.balance() + d.fare)
                            : d.balance() - d.fare - d.tax, 2))
                    .put("real_type", "0")
                    .put("real_status", "0")
                    .put("business_status", "0");
        }
        return c.page(r);
    }

    /** 403: holdings at the market's last prices. */
    static Rows holdings(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String code = c.f("stock_code");
        Rows r = new Rows();
        for (Book.Position p : a.positions.values()) {
            Instrument i = book.market().find(p.code);
            if (i == null || (!code.isEmpty() && !code.equals(p.code))) {
                continue;
            }
            Book.Holder h = a.holder(i.exchangeType);
            double value = Book.round2(p.amount * i.last());
            double income = Book.round2(value - p.cost);
            r.row().put("position_str", p.code)
                    .put("stock_code", i.code)
                    .put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType)
                    .put("exchange_name", Gateway.exchangeName(i.exchangeType))
                    .put("stock_account", h == null ? "" : h.stockAccount)
                    .put("current_amount", p.amount)
                    .put("hold_amount", p.amount)
                    .put("enable_amount", Math.max(0, p.enable()))
                    .put("frozen_amount", p.frozen)
                    .put("real_buy_amount", p.boughtToday)
                    .put("cost_price", Book.fmt(p.costPrice(), 3))
                    .put("keep_cost_price", Book.fmt(p.costPrice(), 3))
                    .put("av_buy_price", Book.fmt(p.costPrice(), 3))
                    .put("last_price", Book.fmt(i.last(), i.decimals))
                    .put("market_value", Book.fmt(value, 2))
                    .put("income_balance", Book.fmt(income, 2))
                    .put("profit_ratio", Book.fmt(p.cost == 0 ? 0 : income * 100 / p.cost, 2))
                    .put("income_balance_ratio", Book.fmt(p.cost == 0 ? 0 : income * 100 / p.cost, 2)) // 我的账户's holdings
                    .put("assure_ratio", Book.fmt(book.assureRatios.getOrDefault(i.code, 0.0), 2));
        }
        // the LOF shares held in the shareholder account (Lof)
        for (java.util.Map.Entry<String, Double> e : a.lofShares.entrySet()) {
            Instrument i = book.market().find(e.getKey());
            if (i == null || e.getValue() <= 0 || (!code.isEmpty() && !code.equals(i.code))) {
                continue;
            }
            Book.Holder h = a.holder(i.exchangeType);
            r.row().put("position_str", i.code).put("stock_code", i.code).put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType).put("exchange_name", Gateway.exchangeName(i.exchangeType))
                    .put("stock_account", h == null ? "" : h.stockAccount).money("current_amount", e.getValue())
                    .money("enable_amount", e.getValue()).put("last_price", Book.fmt(i.last(), i.decimals))
                    .put("market_value", Book.fmt(e.getValue() * i.last(), 2));
        }
        return c.page(r);
    }

    /** 405: money. */
    static Rows money(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String moneyType = c.f("money_type");
        if (!moneyType.isEmpty() && !moneyType.equals(a.moneyType)) {
            return new Rows();
        }
        double value = a.marketValue();
        double cost = 0;
        for (Book.Position p : a.positions.values()) {
            cost += p.cost;
        }
        return new Rows().row()
                .put("money_type", a.moneyType)
                .put("money_name", "人民币")
                .money("current_balance", a.cash)
                .money("enable_balance", a.enableBalance())
                .money("fetch_balance", book.fetchBalance(a))
                .money("fetch_cash", book.fetchBalance(a))
                .money("frozen_balance", a.frozen)
                .money("entrust_buy_balance", a.frozen)
                .money("market_value", value)
                .money("fund_balance", a.cash)
                .money("asset_balance", a.asset() + a.fundValue())
                .money("fund_asset", a.fundValue())
                .money("income_balance", value - cost);
    }

    /** 407: shareholder accounts. */
    static Rows holders(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String exchange = c.f("exchange_type");
        Rows r = new Rows();
        for (Book.Holder h : a.holders) {
            if (!exchange.isEmpty() && !exchange.equals(h.exchangeType)) {
                continue;
            }
            r.row().put("exchange_type", h.exchangeType)
                    .put("exchange_name", Gateway.exchangeName(h.exchangeType))
                    .put("stock_account", h.stockAccount)
                    .put("seat_no", h.seat)
                    .put("main_flag", h.main ? "1" : "0")
                    .put("holder_status", "0")
                    .put("holder_kind", "0")
                    .put("holder_rights", "")
                    .put("fund_account", a.fundAccount)
                    .put("client_id", a.client.id)
                    .put("risk_agreement_status", h.riskSigned ? "Y" : "1")
                    .put("delist_agreement_status", h.delistSigned ? "Y" : "1");
        }
        return r;
    }

    /** 415: client data. */
    static Rows profile(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Client cl = a.client;
        return new Rows().row()
                .put("client_id", cl.id)
                .put("client_name", cl.name)
                .put("fund_account", a.fundAccount)
                .put("branch_no", cl.branch)
                .put("id_kind", cl.idKind)
                .put("id_no", cl.idNo)
                .put("mobiletelephone", cl.mobile)
                .put("organ_flag", "0")
                .put("client_status", "0")
                .put("corp_risk_level", cl.corpRiskLevel())
                .put("corp_risklevel_name", cl.riskLevelName)
                // as the risk level query screen (STAdequacyQuery) reads them
                .put("corp_risk_level_name", cl.riskLevelName)
                .put("corp_end_date", cl.riskEndDate)
                // the test clients are people who control their own accounts, for their own benefit,
                // with no bad credit record (code 0): the fund/cash account screens check these are filled
                .put("account_control_person", cl.name)
                .put("benefit_person", cl.name)
                .put("combi_no_crdt", "0");
    }

    /** 452: linked bank accounts. */
    static Rows banks(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (Book.Bank b : a.banks) {
            r.row().put("bank_no", b.bankNo)
                    .put("bank_name", b.name)
                    .put("bank_account", b.account)
                    .put("money_type", a.moneyType)
                    // one digit per operation (the app's RiskOption): bank to securities and the bank
                    // balance ask for the bank password (2), securities to bank for the fund one (1)
                    .put("showpassword", "212")
                    .put("bank_password_require", "212");
        }
        return r;
    }

    /** 500: bank-securities transfer (transfer_direction 1 in, 2 out). */
    static Rows transfer(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        // the quick cash withdrawal (xianjinbao) names no direction, only transfer_type 0: the cash just
        // taken out of the cash-management product goes on to the bank
        String direction = c.f("transfer_direction").isEmpty() && "0".equals(c.f("transfer_type")) ? "2" : c.f("transfer_direction");
        Book.Transfer t = book.transfer(a, c.f("bank_no"), direction, c.number("occur_balance"),
                c.f("bank_password"), c.any("fund_password", "password"));
        return new Rows().row().put("entrust_no", t.serialNo).put("serial_no", t.serialNo);
    }

    /** 501: transfer records (serial_no picks one). */
    static Rows transfers(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String serial = c.f("serial_no");
        int[] range = range(c);
        Rows r = new Rows();
        for (int k = a.transfers.size() - 1; k >= 0; k--) {
            Book.Transfer t = a.transfers.get(k);
            if ((!serial.isEmpty() && !serial.equals(t.serialNo)) || t.date < range[0] || t.date > range[1]) {
                continue;
            }
            String name = "1".equals(t.direction) ? "银行转证券" : "2".equals(t.direction) ? "证券转银行" : "查询银行余额";
            r.row().put("position_str", t.serialNo)
                    .put("entrust_no", t.serialNo)
                    .put("serial_no", t.serialNo)
                    .put("init_date", t.date)
                    .put("entrust_time", t.time)
                    .put("bank_no", t.bankNo)
                    .put("transfer_direction", t.direction)
                    .put("trans_name", name)
                    .money("occur_balance", t.balance)
                    .put("entrust_status", "2")
                    .put("status_name", "成功");
        }
        return c.page(r);
    }

    /** 502: bank balance query; recorded like a transfer, its occur_balance is the bank's balance. */
    static Rows bankBalance(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        // 多银行 余额查询 (1-21-7-8) lists the banks of all the client's normal accounts (9601): the bank
        // account names the fund account it is linked to
        for (Book.Account o : book.normalAccounts(a.client)) {
            for (Book.Bank ob : o.banks) {
                a = ob.account.equals(c.f("bank_account")) ? o : a;
            }
        }
        Book.Bank b = book.bank(a, c.f("bank_no"));
        if (!c.f("bank_password").equals(b.password)) {
            throw new Refused(Refused.BAD_PASSWORD, "银行密码错误");
        }
        int[] now = book.now();
        Book.Transfer t = book.recordBalanceQuery(a, b, now);
        return new Rows().row().put("entrust_no", t.serialNo).put("serial_no", t.serialNo)
                .money("enable_balance", b.balance).money("occur_balance", b.balance);
    }

    /** start_date/begin_date and end_date of a query; both default to the trade date. */
    static int[] range(Gateway.Call c) throws Refused {
        String from = c.any("start_date", "begin_date");
        String to = c.f("end_date");
        try {
            int f = from.isEmpty() ? 0 : Integer.parseInt(from);
            int t = to.isEmpty() ? 99991231 : Integer.parseInt(to);
            return new int[] {f, t};
        } catch (NumberFormatException e) {
            throw new Refused(Refused.NOT_ALLOWED, "日期格式错误(YYYYMMDD)");
        }
    }

    /** 28989: a security's trading status and figures (share-transfer market). */
    static Rows status(Gateway.Call c, Book book) throws Refused {
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        return security(new Rows().row(), i)
                .put("stbtrans_status", "0")
                .put("en_stbtrans_status", "0")
                .put("en_exchange_type", i.exchangeType)
                .put("relative_code", "");
    }

    /**
     * 28544: whether the account may do a business (busin_type 000010: share-transfer trading, which
     * needs a share-transfer shareholder account): enable_flags 1 yes, 0 no.
     */
    static Rows rights(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String business = c.f("busin_type");
        boolean enabled = !"000010".equals(business) || a.holder("9") != null;
        return new Rows().row().put("busin_type", business).put("enable_flags", enabled ? "1" : "0");
    }
}
