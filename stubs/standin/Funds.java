/*
 * Stand-in (test/start support, not part of the app): the open-end fund (TA) and cash-management
 * functions of the stand-in trading gateway, and the buying, selling and share queries the OTC
 * functions (standin.Otc) share with them: fund lists, TA accounts, subscription (in a fund's offer period only), purchase,
 * redemption, conversion, dividend method, shares, orders, the funds' electronic contracts (7437
 * signing and ending, 7439 those signed and those to sign), and the cash-management contract with its
 * reserved balance. Orders take effect at once at the product's price and may be cancelled the same
 * day (standin.Book).
 */
package standin;

/**
 * Fund and product functions.
 */
final class Funds {

    private Funds() {
    }

    static void register(Gateway g, Book book) {
        // open-end funds
        g.on(c -> funds(c, book), 7413);
        g.on(c -> companies(c, book), 7417);
        g.on(c -> taAccounts(c, book), 7414);
        g.on(c -> openTa(c, book), 7418);
        g.on(c -> openExchangeTa(c, book), 7421);
        g.on(c -> buy(c, book, "fund", "balance"), 7402);
        g.on(c -> {
            Book.Product p = book.product(c.f("fund_code"), "fund");
            if (!"1".equals(p.status)) {
                throw new Refused(Refused.NOT_ALLOWED, p.name + "不在认购期，不能认购");
            }
            return buy(c, book, "fund", "balance");
        }, 7401);
        g.on(c -> sell(c, book, "fund", "amount"), 7403);
        g.on(c -> convert(c, book), 7405);
        g.on(c -> dividend(c, book), 7406);
        g.on(c -> shares(c, book, "fund"), 7411);
        g.on(c -> orders(c, book, "fund", true), 7410, 7630);
        g.on(c -> cancel(c, book), 7404);
        g.on(c -> productRecord(c, book), 431);
        g.on(c -> disclosures(c, book), 0);
        g.on(c -> signRecord(c, book), 29012, 28033, 241);
        g.on(c -> questions(c, book), 28308);
        g.on(c -> businessCheck(c, book), 7423);
        g.on(c -> riskTest(c, book), 28307);
        g.on(c -> contractSign(c, book), 7437);
        g.on(c -> contracts(c, book), 7439);
        // cash management: standin.Cash
    }

    /** The funds' types (fund_types.csv) as the fund screens name them: 0 stock, 1 bond, 2 money market, 3 mixed. */
    private static java.util.Map<String, String> types;

    static synchronized String fundType(Book book, String code) {
        if (types == null) {
            types = new java.util.HashMap<>();
            try {
                for (String[] t : Csv.read(new java.io.File(book.directory(), "fund_types.csv"))) {
                    types.put(t[0], "3".equals(t[1]) ? "0" : "4".equals(t[1]) ? "3" : "5".equals(t[1]) ? "2" : "1");
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("stand-in data not readable: " + e, e);
            }
        }
        return types.getOrDefault(code, "");
    }

    static Rows product(Rows r, Book.Product p, Book book) {
        r.put("fund_code", p.code).put("prod_code", p.code)
                .put("fund_name", p.name).put("prod_name", p.name)
                .put("fund_company", p.company).put("prodta_no", p.company)
                .put("company_name", book.companies().getOrDefault(p.company, p.company))
                .put("exchange_name", book.companies().getOrDefault(p.company, p.company))
                .put("ofund_type", fundType(book, p.code))
                .put("nav", Book.fmt(p.nav, 4)).put("net_value", Book.fmt(p.nav, 4))
                .put("fund_risklevel", p.riskLevel).put("prodrisk_level", p.riskLevel)
                .put("fund_risklevel_name", p.riskLevelName).put("ofund_risklevel_name", p.riskLevelName)
                .put("aip_allow", "fund".equals(p.kind) && "0".equals(p.status) ? "1" : "0")
                .money("min_timer_balance", FixedInvest.MIN_BALANCE)
                .put("status", p.status).put("en_prod_status", p.status)
                .put("status_name", "0".equals(p.status) ? "正常开放" : "1".equals(p.status) ? "认购期" : "暂停")
                .money("min_share2", p.minBalance).money("open_share", p.minBalance)
                // the product's pages on the HTTP stand-in
                .put("sub_risk_url", "http://127.0.0.1:9980/xsd-web/fxts.html")
                .put("contract_url", "fund".equals(p.kind) ? "http://127.0.0.1:9980/pdf/fund_contract.pdf"
                        : "http://127.0.0.1:9980/pdf/product_" + p.code + ".pdf");
        if ("cash".equals(p.kind)) {
            r.put("ofund_type", "m");
        }
        if (!"fund".equals(p.kind)) {
            r.put("prod_type", "cash".equals(p.kind) ? "2" : "1")
                    .put("prod_term", p.termDays)
                    .put("prodpre_ratio", Book.fmt(p.yearRate, 4)) // a fraction, as data/products.csv holds it
                    .put("prod_status", p.status)
                    .put("prodrisk_level_name", p.riskLevelName)
                    .put("income_type", p.incomeType)
                    .money("min_share", p.minBalance)
                    .money("max_share", p.maxBalance)
                    .put("ipo_begin_date", p.ipoBegin).put("ipo_end_date", p.ipoEnd)
                    .put("prod_begin_date", Otc.nextDay(p.ipoEnd))
                    .put("prod_end_date",
                            p.termDays == 0 ? 20991231 : Otc.plusDays(Otc.nextDay(p.ipoEnd), p.termDays))
                    .put("econtract_flag", p.econtractFlag)
                    .put("econtract_content", "1".equals(p.econtractFlag) ? p.name + "产品合同：投资者已阅读并同意产品说明书与风险揭示书的全部条款。" : "")
                    .put("instruction", p.name + "，期限" + (p.termDays == 0 ? "不定" : p.termDays + "天")
                            + "，起购金额" + Book.fmt(p.minBalance, 2) + "元。")
                    .put("other_info", "")
                    .put("en_allow_busin", Otc.allowed(p));
        }
        return r;
    }

    /**
     * 7413/7470: funds (fund_code picks one); the cash-management products are money funds of the TA
     * too (ofund_type m), listed first, as the cash-management screens take the first of this list.
     */
    static Rows funds(Gateway.Call c, Book book) throws Refused {
        String code = c.f("fund_code");
        String company = c.f("fund_company");
        Rows r = new Rows();
        if (!code.isEmpty()) {
            Book.Product p = book.product(code, null);
            if ("otc".equals(p.kind)) {
                throw new Refused(Refused.NO_SECURITY, "基金代码不存在: " + code);
            }
            product(r.row(), p, book);
            return r;
        }
        java.util.List<Book.Product> all = new java.util.ArrayList<>(book.products("cash"));
        all.addAll(book.products("fund"));
        for (Book.Product p : all) {
            if (company.isEmpty() || company.equals(p.company)) {
                product(r.row().put("position_str", p.code), p, book);
            }
        }
        return c.page(r);
    }


    /** 7417: fund companies; the plain rows also name them as exchange_name, which the account-opening screen lists. */
    static Rows companies(Gateway.Call c, Book book) throws Refused {
        Rows r = new Rows();
        for (java.util.Map.Entry<String, String> e : book.companies().entrySet()) {
            r.row().put("fund_company", e.getKey()).put("company_name", e.getValue());
            if (c.f("request_num").isEmpty()) {
                r.put("exchange_name", e.getValue());
            }
        }
        return r;
    }

    /** 7414: the TA accounts of the fund account (fund_company picks one company's). */
    static Rows taAccounts(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        String company = c.f("fund_company");
        if (a.secumAccounts.containsKey(company)) {
            // a product TA (the OTC and cash-management products' own): the account held there
            r.row().put("fund_company", company).put("stock_account", a.secumAccounts.get(company))
                    .put("trans_account", a.secumAccounts.get(company))
                    .put("fund_account", a.fundAccount).put("holder_status", "0");
        }
        for (java.util.Map.Entry<String, String> e : a.taAccounts.entrySet()) {
            if (!company.isEmpty() && !company.equals(e.getKey())) {
                continue;
            }
            r.row().put("fund_company", e.getKey())
                    .put("company_name", book.companies().get(e.getKey()))
                    .put("stock_account", e.getValue()).put("trans_account", e.getValue())
                    .put("fund_account", a.fundAccount).put("holder_status", "0");
        }
        return r;
    }

    /** 7418: open a TA account with a fund company (action_in 1). */
    static Rows openTa(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        if (!c.f("action_in").isEmpty() && !"1".equals(c.f("action_in"))) {
            throw new Refused(Refused.NOT_ALLOWED, "不支持的操作: " + c.f("action_in"));
        }
        String ta = book.openTaAccount(a, c.f("fund_company"));
        return new Rows().row().put("fund_company", c.f("fund_company")).put("stock_account", ta)
                .put("trans_account", ta);
    }

    /**
     * 7421: open the account of the exchange's TA (fund_company 99, 沪市TA) on the client's Shanghai stock
     * account (shstock_account); 7414 lists it after.
     */
    static Rows openExchangeTa(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String company = c.f("fund_company");
        Book.Holder h = a.holder("1");
        if (!"99".equals(company)) {
            throw new Refused(Refused.NO_SECURITY, "基金公司不存在: " + company);
        }
        if (h == null || !h.stockAccount.equals(c.f("shstock_account"))) {
            throw new Refused(Refused.NO_HOLDER, "不是本客户的沪市股东账号: " + c.f("shstock_account"));
        }
        if (a.taAccounts.containsKey(company)) {
            throw new Refused(Refused.NOT_ALLOWED, "已开立沪市TA账号: " + a.taAccounts.get(company));
        }
        a.taAccounts.put(company, h.stockAccount);
        return new Rows().row().put("fund_company", company).put("stock_account", h.stockAccount);
    }

    /** Buying with money: funds (subscription/purchase), OTC and cash products. */
    static Rows buy(Gateway.Call c, Book book, String kind, String balanceField) throws Refused {
        Book.Account a = c.account();
        String code = c.any("fund_code", "prod_code");
        Book.Product p = "fund".equals(kind) ? book.product(code, "fund") : otc(book, code);
        double balance = c.number(balanceField);
        if (balance == 0) {
            balance = c.number("balance") + c.number("entrust_balance");
        }
        Book.ProductOrder o = book.buyProduct(a, p, balance);
        return new Rows().row().put("entrust_no", o.entrustNo).put("serial_no", o.entrustNo)
                .put("allot_no", o.entrustNo).put("init_date", o.date)
                .money("entrust_balance", o.balance).money("entrust_share", o.share);
    }

    /** Selling shares: fund redemption, OTC and cash products. */
    static Rows sell(Gateway.Call c, Book book, String kind, String amountField) throws Refused {
        Book.Account a = c.account();
        String code = c.any("fund_code", "prod_code");
        Book.Product p = "fund".equals(kind) ? book.product(code, "fund") : otc(book, code);
        double share = c.number(amountField);
        if (share == 0) {
            share = c.number("entrust_amount") + c.number("trans_amount");
        }
        Book.ProductOrder o = book.sellProduct(a, p, share);
        return new Rows().row().put("entrust_no", o.entrustNo).put("serial_no", o.entrustNo)
                .put("allot_no", o.entrustNo).put("init_date", o.date)
                .money("entrust_balance", o.balance).money("entrust_share", o.share);
    }

    static Book.Product otc(Book book, String code) throws Refused {
        Book.Product p = book.product(code, null);
        if ("fund".equals(p.kind)) {
            throw new Refused(Refused.NO_SECURITY, "产品代码不存在: " + code);
        }
        return p;
    }

    /** 7405: fund conversion (trans_code is the target fund). */
    static Rows convert(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.ProductOrder o = book.convertFund(a, book.product(c.f("fund_code"), "fund"),
                book.product(c.f("trans_code"), "fund"), c.number("trans_amount"));
        return new Rows().row().put("entrust_no", o.entrustNo).put("serial_no", o.entrustNo);
    }

    /** 7406: dividend method (div_flag / dividend_flag: 0 reinvest, 1 cash). */
    static Rows dividend(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        book.setDividend(a, book.product(c.f("fund_code"), "fund"), c.any("div_flag", "dividend_flag"));
        Book.ProductOrder o = a.productOrders.get(a.productOrders.size() - 1);
        return new Rows().row().put("fund_code", c.f("fund_code")).put("dividend_method", c.any("div_flag", "dividend_flag"))
                .put("entrust_no", o.entrustNo).put("serial_no", o.entrustNo);
    }

    /** Shares held (funds or products). */
    static Rows shares(Gateway.Call c, Book book, String kind) throws Refused {
        Book.Account a = c.account();
        String code = c.any("fund_code", "prod_code");
        Rows r = new Rows();
        for (Book.Holding h : a.holdings.values()) {
            boolean fund = "fund".equals(h.product.kind);
            if (fund != "fund".equals(kind) || (!code.isEmpty() && !code.equals(h.product.code))) {
                continue;
            }
            double value = Book.round2(h.share * h.product.nav);
            product(r.row().put("position_str", h.product.code), h.product, book)
                    .money("current_share", h.share).money("current_amount", h.share)
                    .money("enable_shares", h.share).money("enable_amount", h.share)
                    .money("market_value", value).money("cost_balance", h.cost)
                    .money("income_balance", value - h.cost)
                    .put("dividend_method", h.dividend)
                    .put("dividend_name", "1".equals(h.dividend) ? "现金分红" : "红利再投资")
                    .put("stock_account", a.taAccounts.getOrDefault(h.product.company, ""));
        }
        return c.page(r);
    }

    /** Shares of one fund or product that may be sold. */
    static Rows enableShares(Gateway.Call c, Book book, String kind) throws Refused {
        Book.Account a = c.account();
        String code = c.any("fund_code", "prod_code");
        Book.Product p = "fund".equals(kind) ? book.product(code, "fund") : otc(book, code);
        Book.Holding h = a.holdings.get(p.code);
        double share = h == null ? 0 : h.share;
        return product(new Rows().row(), p, book).money("enable_amount", share).money("entrust_amount", share)
                .money("enable_shares", share);
    }

    /** 10491: money that may buy a product. */
    static Rows enableBuy(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = otc(book, c.f("prod_code"));
        double price = c.number("entrust_price") > 0 ? c.number("entrust_price") : p.nav;
        return product(new Rows().row(), p, book).money("enable_balance", a.enableBalance())
                .money("enable_buy_amount", Math.floor(a.enableBalance() / price))
                .money("enable_amount", Math.floor(a.enableBalance() / price));
    }

    /** Fund or product orders of the account (cancellable: only those that may still be cancelled). */
    static Rows orders(Gateway.Call c, Book book, String kind, boolean cancellable) throws Refused {
        Book.Account a = c.account();
        int[] range = Stocks.range(c);
        Rows r = new Rows();
        for (int k = a.productOrders.size() - 1; k >= 0; k--) {
            Book.ProductOrder o = a.productOrders.get(k);
            if (!o.product.kind.equals(kind) || o.date < range[0] || o.date > range[1]
                    || (cancellable && (!o.open() || !o.business.matches("02[024]")))) {
                continue;
            }
            product(r.row().put("position_str", o.entrustNo), o.product, book)
                    .put("entrust_no", o.entrustNo).put("allot_no", o.entrustNo)
                    .put("init_date", o.date).put("entrust_date", o.date).put("entrust_time", o.time)
                    .put("business_flag", o.business).put("business_name", businessName(o.business))
                    .money("entrust_balance", o.balance).money("entrust_share", o.share)
                    .money("entrust_amount", o.share)
                    .put("entrust_status", o.status).put("status_name", o.open() ? "已报" : "已撤")
                    .put("bs_name", businessName(o.business)).put("stock_code", o.product.code)
                    .put("stock_name", o.product.name);
        }
        return c.page(r);
    }

    /** 7404: cancels a fund order of the day (entrust_no). */
    static Rows cancel(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.ProductOrder o = book.cancelProductOrder(a, c.f("entrust_no"));
        return new Rows().row().put("entrust_no", o.entrustNo).put("entrust_status", o.status);
    }

    /** 431: a fund's appropriateness record (its risk level and the batch number orders quote). */
    static Rows productRecord(Gateway.Call c, Book book) throws Refused {
        c.account();
        Book.Product p = book.product(c.f("fund_code"), "fund");
        return product(new Rows().row(), p, book)
                .put("instr_batch_no", book.market().tradeDate() + p.code)
                .put("prodrisk_level_name", p.riskLevelName);
    }

    /**
     * 5005/0, service esb.uep.cpplxx.getplxx: a product's disclosure documents (cpdm the code) as the
     * JSON of json_result: type 4 the product summary, type 7 the risk disclosure, their PDFs under the
     * fund protocol site of the HTTP stand-in (setting public_fund_protocol_domain_url, jjpl/).
     */
    static Rows disclosures(Gateway.Call c, Book book) throws Refused {
        if (!"esb.uep.cpplxx.getplxx".equals(c.f("serviceId"))) {
            throw new Refused(Refused.UNKNOWN_FUNCTION, "交易网关(模拟)不提供服务" + c.f("serviceId"));
        }
        Book.Product p = book.product(c.f("cpdm"), null);
        java.util.List<java.util.Map<String, String>> records = new java.util.ArrayList<>();
        records.add(HttpStandIn.map("plxxlx", "4", "plxxlxmc", p.name + "基金产品资料概要", "showpdfurl", "fund_summary.pdf"));
        records.add(HttpStandIn.map("plxxlx", "7", "plxxlxmc", p.name + "风险揭示书", "showpdfurl", "fund_risk.pdf"));
        java.util.Map<String, Object> result = new java.util.LinkedHashMap<>();
        result.put("records", records);
        return new Rows().row().put("json_result", Json.write(result));
    }

    /**
     * 29012, 28033 and 241: the record that the client signed a document (a risk disclosure or
     * reminder: risk_remind_info; an appropriateness letter: oper_info), numbered.
     */
    static Rows signRecord(Gateway.Call c, Book book) throws Refused {
        c.account();
        if (c.any("risk_remind_info", "oper_info").isEmpty()) {
            throw new Refused(Refused.NOT_ALLOWED, "签署记录不能为空");
        }
        return new Rows().row().put("serial_no", book.newEntrustNo());
    }

    /**
     * 7423: whether the client's risk level covers the fund's: risk_flag and enable_flag (as the
     * screens read it) 1 when it does, 0 when the screen must warn and ask.
     */
    static Rows businessCheck(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = book.product(c.f("fund_code"), "fund");
        boolean covered = Integer.parseInt(p.riskLevel) <= Integer.parseInt(a.client.riskLevel);
        return product(new Rows().row(), p, book).put("risk_flag", covered ? "1" : "0")
                .put("enable_flag", covered ? "1" : "0")
                .put("client_risklevel", a.client.riskLevel).put("client_risklevel_name", a.client.riskLevelName);
    }

    /**
     * 7437: signs the electronic contract of a fund or cash product (fund_code), or ends it with
     * ofcash_status 1.
     */
    static Rows contractSign(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = book.product(c.f("fund_code"), null);
        if ("otc".equals(p.kind)) {
            throw new Refused(Refused.NO_SECURITY, "基金代码不存在: " + p.code);
        }
        boolean end = "1".equals(c.f("ofcash_status"));
        if (end ? !a.contracts.remove(p.code) : !a.contracts.add(p.code)) {
            throw new Refused(Refused.NOT_ALLOWED, (end ? "未签署" : "已签署") + p.name + "的电子合同");
        }
        return new Rows().row().put("fund_code", p.code).put("serial_no", book.newEntrustNo());
    }

    /**
     * 7439: the funds and cash products whose electronic contract the account signed (status 1,
     * ofcash_status 0; fund_code picks one); the whole list (no fund_code) also has the funds not yet
     * signed, status 0 (to be offered for signing), ofcash_status 1.
     */
    static Rows contracts(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String code = c.f("fund_code");
        Rows r = new Rows();
        for (String signed : a.contracts) {
            Book.Product p = book.product(signed, null);
            if ("otc".equals(p.kind) || (!code.isEmpty() && !code.equals(p.code))) {
                continue;
            }
            product(r.row().put("position_str", p.code), p, book).put("ofund_type", "cash".equals(p.kind) ? "m" : "")
                    .put("status", "1").put("ofcash_status", "0").put("ofcash_status_name", "已签署");
        }
        for (Book.Product p : code.isEmpty() ? book.products("fund") : new java.util.ArrayList<Book.Product>()) {
            if (!a.contracts.contains(p.code)) {
                product(r.row().put("position_str", p.code), p, book).put("ofund_type", "")
                        .put("status", "0").put("ofcash_status", "1").put("ofcash_status_name", "未签署");
            }
        }
        return c.page(r);
    }

    /** The risk questionnaire's rows (data/risk_questions.csv): question, kind, choice, score. */
    static java.util.List<String[]> questionRows(Book book) throws Refused {
        try {
            return Csv.read(new java.io.File(book.directory(), "risk_questions.csv"));
        } catch (java.io.IOException e) {
            throw new Refused(Refused.NOT_ALLOWED, "问卷读取失败: " + e.getMessage());
        }
    }

    /** 28308: the fund risk questionnaire, one row per choice of each question. */
    static Rows questions(Gateway.Call c, Book book) throws Refused {
        c.account();
        Rows r = new Rows();
        for (String[] q : questionRows(book)) {
            r.row().put("qu_code", q[0]).put("question_kind", q[1]).put("qu_text", q[2])
                    .put("qu_choice", q[3]).put("choice_text", q[4]).put("choice_score", q[5])
                    .put("remark", "");
        }
        return r;
    }

    /**
     * 28307: the answers (CommBatchEntrustInfo: "question text,question code,choice,choice text,
     * score,remark;" per choice made). The score of each choice is the questionnaire's own; every
     * question must be answered; the total gives the client's new risk level.
     */
    static Rows riskTest(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        java.util.Map<String, String> scores = new java.util.HashMap<>();
        java.util.Set<String> questions = new java.util.TreeSet<>();
        for (String[] q : questionRows(book)) {
            scores.put(q[0] + "/" + q[3], q[5]);
            questions.add(q[0]);
        }
        java.util.Set<String> answered = new java.util.TreeSet<>();
        int total = 0;
        for (String answer : c.f("CommBatchEntrustInfo").split(";")) {
            String[] f = answer.split(",", -1);
            if (f.length < 3) {
                continue;
            }
            String score = scores.get(f[1] + "/" + f[2]);
            if (score == null) {
                throw new Refused(Refused.NOT_ALLOWED, "问卷答案无效: " + f[1] + f[2]);
            }
            answered.add(f[1]);
            total += Integer.parseInt(score);
        }
        if (!answered.equals(questions)) {
            throw new Refused(Refused.NOT_ALLOWED, "问卷未答完");
        }
        String level = levelOfScore(total);
        a.client.riskLevel = level;
        a.client.riskLevelName = clientRiskName(level);
        return new Rows().row().put("client_risklevel", level).put("client_risklevel_name", a.client.riskLevelName)
                .put("total_score", total).put("fund_account", a.fundAccount).put("remark", "");
    }

    /** The risk level (1-5) of a questionnaire's total score. */
    static String levelOfScore(int total) {
        return total <= 7 ? "1" : total <= 10 ? "2" : total <= 13 ? "3" : total <= 16 ? "4" : "5";
    }

    /** The name of a client's risk level (1 conservative to 5 aggressive). */
    static String clientRiskName(String level) {
        return new String[] {"保守型", "稳健型", "平衡型", "积极型", "激进型"}[Integer.parseInt(level) - 1];
    }

    static String businessName(String business) {
        switch (business) {
            case "020":
                return "认购";
            case "022":
                return "申购";
            case "024":
                return "赎回";
            case "036":
                return "转换";
            default:
                return "设置分红方式";
        }
    }
}
