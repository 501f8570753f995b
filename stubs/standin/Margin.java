/*
 * Stand-in (test/start support, not part of the app): the margin-trading (credit account) functions of
 * the stand-in trading gateway: enable amounts for margin buys and short sales, credit orders,
 * asset and debt summary, contracts, direct repayment of money and shares, collateral transfer and the
 * lists of collateral and target securities. The plain stock functions (orders, holdings, money) of a
 * credit account are those of standin.Stocks.
 */
package standin;

import java.util.Map;

/**
 * Margin functions.
 */
final class Margin {

    private Margin() {
    }

    static void register(Gateway g, Book book) {
        // direct repayments (707, business flag 31014) and share returns (708, 31015) by credit account, in order
        Map<String, java.util.List<String[]>> repaid = new java.util.HashMap<>();
        // the day's collateral transfers (712) by credit account, in order
        Map<String, Rows> moved = new java.util.HashMap<>();
        // the enable amounts as the app's margin pages ask for them: 702 (EntrustOrderRequest) for a
        // margin buy (entrust_type 6) or a buy to return (7), 703 (DebitRequest) for a short sale,
        // 700 (EnableAmountRequest2) for a sale to repay, 701 (EnableAmountRequest) shares to return
        g.on(c -> "7".equals(c.f("entrust_type")) ? enableRepay(c, book, "1") : enableFin(c, book), 702);
        g.on(c -> enableSlo(c, book), 701, 703);
        g.on(c -> enableRepay(c, book, "2"), 700);
        g.on(c -> creditEntrust(c, book), 704);
        g.on(c -> summary(c, book, g), 705);
        g.on(c -> compacts(c, book), 706, 720, 721, 731);
        g.on(c -> c.page(moved.getOrDefault(c.credit().fundAccount, new Rows())), 713);
        // 719: a cancel of a listed transfer, which has moved the shares already
        g.on(c -> {
            for (Map<String, String> t : moved.getOrDefault(c.credit().fundAccount, new Rows()).list()) {
                if (t.get("entrust_no").equals(c.f("entrust_no"))) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "该委托已全部成交，不能撤单");
                }
            }
            throw new Refused(Refused.NO_ORDER, "委托不存在");
        }, 719);
        g.on(c -> repay(c, book, repaid), 707);
        g.on(c -> returnShares(c, book, repaid), 708);
        g.on(c -> collateral(c, book, moved), 712);
        g.on(c -> assureList(c, book), 714);
        g.on(c -> targets(c, book), 715, 727);
        g.on(c -> returnable(c, book), 722);
        g.on(c -> contracts(c, book), 28501);
        g.on(c -> rates(c, book), 729);
        g.on(c -> quotaChange(c, book), 28572);
        g.on(c -> riskAnalysis(c, book), 28027);
        g.on(c -> creditContract(c, book), 730);
        g.on(c -> debtFlow(c, book, repaid), 728);
        g.on(c -> creditLimit(c, book), 28325);
    }

    /**
     * 728: the credit debt flow: each contract's opening (31001 financing, 31002 lending) and the direct
     * repayments and returns made since; en_business_flag keeps one kind (31014: the cash repayments).
     */
    static Rows debtFlow(Gateway.Call c, Book book, Map<String, java.util.List<String[]>> repaid) throws Refused {
        Book.Account a = c.credit();
        java.util.List<Book.Compact> all = new java.util.ArrayList<>(a.closedCompacts);
        all.addAll(a.compacts);
        java.util.List<String[]> flow = new java.util.ArrayList<>();
        for (Book.Compact k : all) {
            flow.add(new String[] {String.valueOf(k.openDate), k.fin ? "31001" : "31002", k.fin ? "融资借款" : "融券借券",
                k.instrument.code, k.instrument.name, Book.fmt(k.fin ? k.balance + k.returnedBalance : 0, 2),
                String.valueOf(k.fin ? 0 : k.amount + k.returnedAmount), k.id});
        }
        flow.addAll(repaid.getOrDefault(a.fundAccount, java.util.List.of()));
        String flag = c.f("en_business_flag");
        int[] range = Stocks.range(c);
        Rows r = new Rows();
        int n = 0;
        for (String[] e : flow) {
            int date = Integer.parseInt(e[0]);
            if ((!flag.isEmpty() && !flag.equals(e[1])) || date < range[0] || date > range[1]) {
                continue;
            }
            r.row().put("position_str", String.valueOf(++n)).put("serial_no", n).put("init_date", e[0])
                    .put("business_flag", e[1]).put("business_name", e[2]).put("stock_code", e[3])
                    .put("stock_name", e[4]).put("occur_balance", e[5]).put("debit_amount", e[6]).put("compact_id", e[7]);
        }
        return c.page(r);
    }

    /** 28325: the credit limits of the account, with what is used and what is left. */
    static Rows creditLimit(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        return new Rows().row().put("fund_account", a.fundAccount)
                .put("money_name", "0".equals(a.moneyType) ? "人民币" : a.moneyType)
                .money("fin_max_quota", a.finQuota).money("fin_used_quota", a.finUsed())
                .money("fin_enable_quota", a.finQuota - a.finUsed())
                .money("slo_max_quota", a.sloQuota).money("slo_used_quota", a.sloUsed())
                .money("slo_enable_quota", a.sloQuota - a.sloUsed())
                .money("total_max_quota", a.finQuota + a.sloQuota);
    }

    /** 700: shares a margin buy can take. */
    static Rows enableFin(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        return Stocks.security(new Rows().row(), i)
                .put("enable_amount", book.enableFinBuy(a, i, price(c)))
                .money("fin_enable_quota", a.finQuota - a.finUsed())
                .money("enable_bail_balance", a.enableBail());
    }

    /** 701: shares a short sale can take, and owed shares that held ones could return. */
    static Rows enableSlo(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        return Stocks.security(new Rows().row(), i)
                .put("enable_amount", book.enableSloSell(a, i, price(c)))
                .put("enable_return_amount", Math.min(owed(a, i), held(a, i)))
                .money("slo_enable_quota", a.sloQuota - a.sloUsed())
                .money("enable_bail_balance", a.enableBail());
    }

    /**
     * The price an enable amount is figured at: the order's, or none (the market's) for a market
     * order (entrust_prop other than 0), whose price field the app fills with a placeholder ("1").
     */
    static double price(Gateway.Call c) throws Refused {
        String prop = c.f("entrust_prop");
        return prop.isEmpty() || "0".equals(prop) ? c.number("entrust_price") : 0;
    }

    /** Shares of the security held and free (for a return of held shares). */
    static long held(Book.Account a, Instrument i) {
        Book.Position p = a.position(i.code);
        return p == null ? 0 : p.amount - p.frozen;
    }

    static long owed(Book.Account a, Instrument i) {
        long owed = 0;
        for (Book.Compact k : a.compacts) {
            if (!k.fin && k.instrument == i) {
                owed += k.amount;
            }
        }
        return owed;
    }

    /** Shares for selling to repay (entrust_bs 2) or buying to return (1). */
    static Rows enableRepay(Gateway.Call c, Book book, String bs) throws Refused {
        Book.Account a = c.credit();
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        long enable = "1".equals(bs)
                ? Math.min(owed(a, i), book.enableBuy(a, i, price(c)))
                : book.enableSell(a, i);
        return Stocks.security(new Rows().row(), i).put("enable_amount", enable);
    }

    /**
     * 704: a credit order. entrust_type 6 margin buy, 7 short sale, 8 sell to repay, 9 buy to
     * return, 0 (or none) a collateral buy or sell; the app's pages send 6 and 7 with entrust_bs:
     * 6 with 2 is a sale to repay, 7 with 1 a buy to return.
     */
    static Rows creditEntrust(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        String type = c.f("entrust_type");
        String bs = c.f("entrust_bs");
        if ("6".equals(type) && "2".equals(bs)) {
            type = "8";
        } else if ("7".equals(type) && "1".equals(bs)) {
            type = "9";
        }
        if (bs.isEmpty()) {
            bs = "6".equals(type) || "9".equals(type) ? "1" : "2";
        }
        if ("9".equals(type) && owed(a, book.security(c.f("stock_code"), c.f("exchange_type"))) == 0) {
            throw new Refused(Refused.NOT_ALLOWED, "没有该证券的融券负债，不能买券还券");
        }
        Book.Order o = book.entrust(a, c.f("exchange_type"), c.f("stock_account"), c.f("stock_code"), bs,
                c.f("entrust_prop"), type, c.number("entrust_price"), c.whole("entrust_amount"));
        return new Rows().row().put("entrust_no", o.entrustNo).put("init_date", o.date)
                .put("entrust_status", o.status).put("business_amount", o.dealt);
    }

    /** 705: assets, debts and what may still be used. */
    static Rows summary(Gateway.Call c, Book book, Gateway g) throws Refused {
        Book.Account a = c.credit();
        double finInterest = 0;
        double sloInterest = 0;
        double finFare = 0;
        for (Book.Compact k : a.compacts) {
            if (k.fin) {
                finInterest += k.interest(book.market().tradeDate());
            } else {
                sloInterest += k.interest(book.market().tradeDate());
            }
        }
        double finDebt = a.finUsed();
        double sloDebt = a.sloDebt() - sloInterest;
        String[] kind = KINDS.get(c.mark);
        if (kind != null && !c.f("request_num").isEmpty()) {
            // a credit summary screen: the fields of its kind, the currency by name
            Map<String, String> all = summary(c, book, a, finInterest, sloInterest, finFare, finDebt, sloDebt).list().get(0);
            Rows r = new Rows().row();
            for (String n : kind) {
                r.put(n, all.get(n));
            }
            r.put("fund_account", a.fundAccount).put("money_name", "0".equals(a.moneyType) ? "人民币" : a.moneyType);
            // the error fields before the title rows are made, so that these leave them untitled
            r.put("error_no", "0").put("error_info", "");
            return r.titled(java.util.Arrays.asList(kind), g::title);
        }
        return summary(c, book, a, finInterest, sloInterest, finFare, finDebt, sloDebt);
    }

    /**
     * The fields of each credit summary, by the markid its screen names (TradeRequests.queryCreditInfo and
     * the like): "" 信用资产, 01 负债总汇, 02 账号保证金, 03 融资负债汇总, 04 融券负债汇总, 05 信用综合.
     */
    static final Map<String, String[]> KINDS = Map.of(
            "", new String[] {"asset_balance", "market_value", "current_balance", "enable_balance", "finance_debit",
                "shortsell_debit", "enable_bail_balance", "per_assurescale_value", "total_debit"},
            "01", new String[] {"finance_debit", "shortsell_debit", "fin_compact_interest", "slo_compact_interest",
                "fin_compact_fare", "slo_compact_fare", "interest_debit", "fare_debit", "total_debit"},
            "02", new String[] {"asset_balance", "total_debit", "enable_bail_balance", "per_assurescale_value",
                "enable_balance", "market_value"},
            "03", new String[] {"finance_debit", "fin_compact_interest", "fin_compact_fare", "need_return_balance",
                "enable_return_balance", "fin_max_quota", "fin_enable_quota"},
            "04", new String[] {"shortsell_debit", "slo_compact_interest", "slo_compact_fare", "slo_sell_balance",
                "slo_max_quota", "slo_enable_quota"},
            "05", new String[] {"asset_balance", "market_value", "current_balance", "enable_balance", "finance_debit",
                "shortsell_debit", "total_debit", "enable_bail_balance", "per_assurescale_value", "fin_max_quota",
                "fin_enable_quota", "slo_max_quota", "slo_enable_quota", "need_return_balance", "slo_sell_balance"});

    static Rows summary(Gateway.Call c, Book book, Book.Account a, double finInterest, double sloInterest,
                        double finFare, double finDebt, double sloDebt) {
        return new Rows().row()
                .put("fund_account", a.fundAccount)
                .put("client_id", a.client.id)
                .put("money_type", a.moneyType)
                .money("current_balance", a.cash)
                .money("enable_balance", a.enableBalance())
                .money("market_value", a.marketValue())
                .money("assert_val", a.asset())
                .money("asset_balance", a.asset())
                .money("finance_debit", finDebt)
                .money("shortsell_debit", sloDebt)
                .money("fin_compact_interest", finInterest)
                .money("slo_compact_interest", sloInterest)
                .money("fin_compact_fare", finFare)
                .money("slo_compact_fare", 0)
                .money("interest_debit", finInterest + sloInterest)
                .money("fare_debit", 0)
                .money("total_debit", finDebt + sloDebt + finInterest + sloInterest)
                .money("need_return_balance", finDebt + finInterest)
                .money("enable_return_balance", Math.min(a.enableBalance(), finDebt + finInterest))
                .money("slo_sell_balance", a.sloProceeds())
                .money("fin_max_quota", a.finQuota)
                .money("fin_enable_quota", a.finQuota - a.finUsed())
                .money("slo_max_quota", a.sloQuota)
                .money("slo_enable_quota", a.sloQuota - a.sloUsed())
                .money("enable_bail_balance", a.enableBail())
                .put("per_assurescale_value", Book.fmt(a.assureRatio() * 100, 2));
    }

    /**
     * 721/731: margin contracts (query_type 0 financing, 1 short; empty both); 720/706: the financing /
     * the lending debts, query_type 0 those open, 1 those settled.
     */
    static Rows compacts(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        // 721 (融资个股负债): the financing contracts owed now, whenever opened
        String type = c.function == 721 && c.f("query_type").isEmpty() ? "0" : c.f("query_type");
        boolean debts = c.function == 720 || c.function == 706;
        boolean settled = debts && "1".equals(type);
        String code = c.f("stock_code");
        int[] range = Stocks.range(c);
        Rows r = new Rows();
        for (Book.Compact k : settled ? a.closedCompacts : a.compacts) {
            if ((debts ? k.fin != (c.function == 720) : ("0".equals(type) && !k.fin) || ("1".equals(type) && k.fin))
                    || (!code.isEmpty() && !code.equals(k.instrument.code))
                    || (c.function != 721 && (k.openDate < range[0] || k.openDate > range[1]))) {
                continue;
            }
            Instrument i = k.instrument;
            r.row().put("position_str", k.id)
                    .put("compact_id", k.id)
                    .put("compact_type", k.fin ? "0" : "1")
                    .put("compact_type_name", k.fin ? "融资" : "融券")
                    .put("open_date", k.openDate)
                    .put("init_date", k.openDate)
                    .put("stock_code", i.code)
                    .put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType)
                    // a settled lending contract: the shares it had, all returned
                    .put("real_compact_amount", settled ? k.amount + k.returnedAmount : k.amount)
                    .put("entrust_amount", k.amount)
                    .money("real_compact_balance", k.fin ? k.balance : k.amount * i.last())
                    .money("entrust_balance", k.balance)
                    .money("real_compact_interest", k.interest(book.market().tradeDate()))
                    .put("year_rate", Book.fmt(k.yearRate, 4))
                    .put("repaid_amount", k.returnedAmount)
                    .money("repaid_balance", k.returnedBalance)
                    .put("compact_status", settled ? "3" : "0");
        }
        return c.page(r);
    }

    /** 707: pay money back directly. */
    static Rows repay(Gateway.Call c, Book book, Map<String, java.util.List<String[]>> repaid) throws Refused {
        Book.Account a = c.credit();
        double paid = book.repayMoney(a, c.number("occur_balance"));
        repaid.computeIfAbsent(a.fundAccount, k -> new java.util.ArrayList<>()).add(new String[] {
            String.valueOf(book.market().tradeDate()), "31014", "直接还款", "", "", Book.fmt(paid, 2), "0", ""});
        return new Rows().row().money("occur_balance", paid).put("serial_no", a.fundAccount + "-" + a.compacts.size());
    }

    /** 708: return held shares directly. */
    static Rows returnShares(Gateway.Call c, Book book, Map<String, java.util.List<String[]>> repaid) throws Refused {
        Book.Account a = c.credit();
        long n = book.returnShares(a, c.f("stock_code"), c.whole("occur_amount"));
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        repaid.computeIfAbsent(a.fundAccount, k -> new java.util.ArrayList<>()).add(new String[] {
            String.valueOf(book.market().tradeDate()), "31015", "直接还券", i.code, i.name, "0.00", String.valueOf(n), ""});
        return new Rows().row().put("occur_amount", n).put("stock_code", c.f("stock_code"));
    }

    /**
     * 712: collateral transfer between the normal and the credit account. gh_type 1 (or none)
     * moves shares into the credit account, 2 back out.
     */
    static Rows collateral(Gateway.Call c, Book book, Map<String, Rows> moved) throws Refused {
        Book.Account a = c.account();
        Book.Account partner = book.partner(a);
        Book.Account normal = a.credit ? partner : a;
        Book.Account credit = a.credit ? a : partner;
        if (normal == null || credit == null) {
            throw new Refused(Refused.NO_ACCOUNT, "没有对应的信用/普通账户");
        }
        boolean out = "2".equals(c.f("gh_type"));
        long n = out ? book.moveCollateral(credit, normal, c.f("stock_code"), c.whole("occur_amount"))
                : book.moveCollateral(normal, credit, c.f("stock_code"), c.whole("occur_amount"));
        String no = book.newEntrustNo();
        // kept for 713 (担保物撤单), which lists the day's transfers; the shares move at once
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        int[] now = book.now();
        Stocks.security(moved.computeIfAbsent(credit.fundAccount, k -> new Rows()).row(), i)
                .put("position_str", no).put("entrust_no", no).put("init_date", now[0]).put("entrust_time", now[1])
                .put("stock_account", credit.holder(i.exchangeType) == null ? "" : credit.holder(i.exchangeType).stockAccount)
                .put("business_name", out ? "担保品划出" : "担保品划入").put("entrust_price", "0.000")
                .put("entrust_amount", n).put("entrust_status", "8").put("status_name", Gateway.statusName("8"));
        return new Rows().row().put("entrust_no", no).put("occur_amount", n)
                .put("stock_code", c.f("stock_code"))
                .put("fund_account_comm", normal.fundAccount).put("fund_account_crdt", credit.fundAccount);
    }

    /** 714: securities accepted as collateral, with their ratios. */
    static Rows assureList(Gateway.Call c, Book book) throws Refused {
        c.credit();
        String exchange = c.f("exchange_type");
        String code = c.f("stock_code");
        Rows r = new Rows();
        for (Map.Entry<String, Double> e : book.assureRatios.entrySet()) {
            Instrument i = book.market().find(e.getKey());
            if (i == null || (!exchange.isEmpty() && !exchange.equals(i.exchangeType))
                    || (!code.isEmpty() && !code.equals(i.code))) {
                continue;
            }
            r.row().put("position_str", i.code).put("stock_code", i.code).put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType).put("assure_ratio", Book.fmt(e.getValue(), 2))
                    .put("assure_ratio_std", Book.fmt(e.getValue(), 2)).put("assure_status", "0")
                    .put("status_name", "正常");
        }
        r.list().sort((x, y) -> x.get("stock_code").compareTo(y.get("stock_code")));
        return c.page(r);
    }

    /** 715/727: margin-buy and short-sale targets (715: the list under the special financing buy). */
    static Rows targets(Gateway.Call c, Book book) throws Refused {
        c.credit();
        String exchange = c.f("exchange_type");
        Rows r = new Rows();
        for (Instrument i : book.market().all()) {
            if (i.isIndex() || (!exchange.isEmpty() && !exchange.equals(i.exchangeType))
                    || (!book.isFinTarget(i.code) && !book.isSloTarget(i.code))) {
                continue;
            }
            r.row().put("position_str", i.code).put("stock_code", i.code).put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType)
                    .put("fin_status", book.isFinTarget(i.code) ? "0" : "1")
                    .put("fin_status_name", book.isFinTarget(i.code) ? "可融资" : "不可融资")
                    .put("slo_status", book.isSloTarget(i.code) ? "0" : "1")
                    .put("slo_status_name", book.isSloTarget(i.code) ? "可融券" : "不可融券")
                    .put("fin_ratio", Book.fmt(book.finRatios.getOrDefault(i.code, 1.0), 2))
                    .put("slo_ratio", Book.fmt(book.sloRatios.getOrDefault(i.code, 1.0), 2));
        }
        return c.page(r);
    }

    /** 722: shares of a code that could be returned directly (held) or by buying (owed). */
    static Rows returnable(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        if (c.f("stock_code").isEmpty()) {
            return owedList(c, book, a);
        }
        Instrument i = book.security(c.f("stock_code"), c.f("exchange_type"));
        long owed = owed(a, i);
        Book.Position p = a.position(i.code);
        long held = p == null ? 0 : p.amount - p.frozen;
        return Stocks.security(new Rows().row(), i)
                .put("payback_return_amount", Math.min(owed, held))
                .put("transfer_return_amount", owed);
    }

    /**
     * 28501: the margin contracts of both kinds not yet settled (query_type 0 or none) or settled
     * today (1: repaid or returned in full), opened between begin_date and end_date when given; a settled
     * contract's shares are those it had, as 706/720 give them.
     */
    static Rows contracts(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        boolean settled = "1".equals(c.f("query_type"));
        int[] range = Stocks.range(c);
        Rows r = new Rows();
        for (Book.Compact k : settled ? a.closedCompacts : a.compacts) {
            if (k.openDate < range[0] || k.openDate > range[1]) {
                continue;
            }
            Instrument i = k.instrument;
            r.row().put("position_str", k.id)
                    .put("compact_id", k.id)
                    .put("compact_type", k.fin ? "0" : "1")
                    .put("compact_type_name", k.fin ? "融资" : "融券")
                    .put("open_date", k.openDate)
                    .put("stock_code", i.code)
                    .put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType)
                    .put("real_compact_amount", settled ? k.amount + k.returnedAmount : k.amount)
                    .money("real_compact_balance", k.fin ? k.balance : k.amount * i.last())
                    .money("real_compact_interest", k.interest(book.market().tradeDate()))
                    .put("year_rate", Book.fmt(k.yearRate, 4))
                    .put("repaid_amount", k.returnedAmount)
                    .money("repaid_balance", k.returnedBalance)
                    .put("compact_status", settled ? "3" : "0")
                    .put("compact_status_name", settled ? "已了结" : "未了结");
        }
        return c.page(r);
    }

    /** 729: the year rates of new margin contracts of the credit account. */
    static Rows rates(Gateway.Call c, Book book) throws Refused {
        c.credit();
        return new Rows().row()
                .put("fin_year_rate", Book.fmt(Book.FIN_YEAR_RATE * 100, 2))
                .put("slo_year_rate", Book.fmt(Book.SLO_YEAR_RATE * 100, 2));
    }

    /**
     * 28572: an application for a new credit limit (crquota_type 2: the total limit), kept for the
     * broker to approve; without a type, the applications made so far.
     */
    static Rows quotaChange(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        Rows r = new Rows();
        if (c.f("crquota_type").isEmpty()) {
            for (int n = 0; n < a.quotaApplications.size(); n++) {
                r.row().put("position_str", n + 1).put("serial_no", n + 1).put("crquota_type", "2")
                        .money("total_apply_quota", a.quotaApplications.get(n))
                        .money("total_quota", a.finQuota + a.sloQuota)
                        .put("status_name", "待审批");
            }
            return c.page(r);
        }
        double total = c.number("total_apply_quota");
        if (total <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "申请总额度必须大于0");
        }
        a.quotaApplications.add(total);
        return r.row().put("serial_no", a.quotaApplications.size());
    }

    /**
     * 28027: the risk analysis of the credit account's trading: stop-loss (average loss of the losing
     * holdings), concentration (largest holding / all holdings), holding days (of the open margin
     * contracts), success (share of the holdings in profit) and profit ratio (gains / losses, 0 without
     * losses), each with its ranking: the share of the other clients' accounts with holdings that do
     * worse. The stand-in keeps no history, so both periods (query_type 1 a year, 2 now) are worked
     * out from the holdings and contracts of now.
     */
    static Rows riskAnalysis(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        double[] mine = riskFigures(a, book);
        if (mine == null) {
            return new Rows();
        }
        // higher is better for holding days, success and profit ratio; lower for loss and concentration
        boolean[] higherBetter = {false, false, true, true, true};
        int[] worse = new int[5];
        int others = 0;
        for (Book.Account b : book.accounts()) {
            double[] theirs = b == a ? null : riskFigures(b, book);
            if (theirs == null) {
                continue;
            }
            others++;
            for (int k = 0; k < 5; k++) {
                if (higherBetter[k] ? theirs[k] < mine[k] : theirs[k] > mine[k]) {
                    worse[k]++;
                }
            }
        }
        String[] names = {"av_spring_price", "av_conc_ratio", "av_hold_period", "success_ratio", "profit_ratio"};
        Rows r = new Rows().row().put("update_date", book.market().tradeDate()).put("query_type", c.f("query_type"));
        for (int k = 0; k < 5; k++) {
            r.put(names[k], Book.fmt(mine[k], 4))
                    .put(names[k] + "_ranking", Book.fmt(others == 0 ? 0 : (double) worse[k] / others, 4));
        }
        return r;
    }

    /** Loss, concentration, holding days, success and profit ratio of an account (null without holdings). */
    static double[] riskFigures(Book.Account a, Book book) {
        double total = 0;
        double largest = 0;
        double gains = 0;
        double losses = 0;
        double lossRatios = 0;
        int losing = 0;
        int winning = 0;
        int held = 0;
        for (Book.Position p : a.positions.values()) {
            Instrument i = book.market().find(p.code);
            if (i == null || p.amount <= 0) {
                continue;
            }
            double value = p.amount * i.last();
            held++;
            total += value;
            largest = Math.max(largest, value);
            if (value > p.cost) {
                winning++;
                gains += value - p.cost;
            } else if (value < p.cost) {
                losing++;
                losses += p.cost - value;
                lossRatios += (p.cost - value) / p.cost;
            }
        }
        if (held == 0 || total <= 0) {
            return null;
        }
        long days = 0;
        for (Book.Compact k : a.compacts) {
            days += Math.max(0, Book.daysBetween(k.openDate, book.market().tradeDate()));
        }
        return new double[] {losing == 0 ? 0 : lossRatios / losing, largest / total,
                a.compacts.isEmpty() ? 0 : (double) days / a.compacts.size(), (double) winning / held,
                losses > 0 ? gains / losses : 0};
    }

    /** 722 without a code: the securities owed on lending contracts, one row a code. */
    static Rows owedList(Gateway.Call c, Book book, Book.Account a) throws Refused {
        Map<Instrument, long[]> owed = new java.util.LinkedHashMap<>();
        Map<Instrument, Double> interest = new java.util.LinkedHashMap<>();
        for (Book.Compact k : a.compacts) {
            if (!k.fin) {
                owed.computeIfAbsent(k.instrument, x -> new long[1])[0] += k.amount;
                interest.merge(k.instrument, k.interest(book.market().tradeDate()), Double::sum);
            }
        }
        Rows r = new Rows();
        for (Map.Entry<Instrument, long[]> e : owed.entrySet()) {
            Instrument i = e.getKey();
            long n = e.getValue()[0];
            Book.Position p = a.position(i.code);
            long held = p == null ? 0 : p.amount - p.frozen;
            Stocks.security(r.row(), i).put("position_str", i.code)
                    .put("real_compact_amount", n)
                    .money("real_compact_balance", n * i.last())
                    .money("real_compact_interest", interest.get(i))
                    .put("payback_return_amount", Math.min(n, held))
                    .put("transfer_return_amount", n);
        }
        return c.page(r);
    }

    /** 730: the credit contract of the account: its limits and the year rates of new contracts. */
    static Rows creditContract(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.credit();
        return c.page(new Rows().row().put("position_str", a.fundAccount)
                .put("fund_account", a.fundAccount)
                .put("client_id", a.client.id)
                .money("fin_max_quota", a.finQuota)
                .money("slo_max_quota", a.sloQuota)
                .put("fin_year_rate", Book.fmt(Book.FIN_YEAR_RATE * 100, 2))
                .put("slo_year_rate", Book.fmt(Book.SLO_YEAR_RATE * 100, 2))
                .put("status_name", "正常"));
    }
}
