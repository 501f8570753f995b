/*
 * Stand-in (test/start support, not part of the app): the OTC product functions of the stand-in trading
 * gateway (subsystem 5003), as the OTC screens (hsactivity.trade.otctransaction) send and read them:
 * the product list by income type and one product's data (10400), the OTC account (10450), the
 * electronic contract (28385 status, 28384 signing), the risk match (10600), subscription, purchase and
 * redemption (10411, 10412, 10413), shares that may be sold (10451, 10490) or bought (10491), the day's
 * orders (10452) and their cancel (10414; 10314 the bank products' 申赎撤单), the account's product
 * orders (10453 without query_type) and deals (10454), and the transfer market: orders (10492), the
 * account's transfer orders (10453 with query_type), their cancel (10493) and the market's open orders
 * (397), 定价买入 / 定价卖出's product list in the "ifs" aisle (834007), and the 预约 screens: their product
 * lists (10070, 10077 the products held), orders (10071 - 10073), the open ones (10076) and their cancel
 * (10075). Answers are computed from standin.Book.
 */
package standin;

import java.time.LocalDate;
import java.util.List;

/**
 * OTC functions.
 */
final class Otc {

    private Otc() {
    }

    static void register(Gateway g, Book book) {
        g.on(c -> products(c, book), 10400, 10070, 10300, 8100, 834007);
        g.on(c -> account(c, book), 10450, 10353);
        g.on(c -> deals(c, book), 10454);
        g.on(c -> contract(c, book), 28385);
        g.on(c -> sign(c, book), 28384);
        g.on(c -> riskMatch(c, book), 10600);
        g.on(c -> Funds.buy(c, book, "otc", "entrust_balance"), 10411, 10412, 10311, 10312, 8111);
        g.on(c -> Funds.sell(c, book, "otc", "amount"), 10413, 10313);
        // 10071 / 10072 / 10073: the 预约认购 / 预约申购 / 预约赎回 orders, booked as the others and marked reserved
        g.on(c -> reserve(c, c.function == 10073 ? Funds.sell(c, book, "otc", "amount")
                : Funds.buy(c, book, "otc", "entrust_balance")), 10071, 10072, 10073);
        // 10451 without a product: the holdings list (the OTC holdings page)
        g.on(c -> c.any("prod_code", "fund_code").isEmpty() && c.function != 10490 ? Funds.shares(c, book, "otc")
                : Funds.enableShares(c, book, "otc"), 10451, 10490, 10351);
        // 8151 (信托理财 份额查询, WinnerTradeMoneyPage) reads a record a currency (money_type): the products are in yuan
        g.on(c -> {
            Rows r = Funds.shares(c, book, "otc");
            r.list().forEach(row -> row.put("money_type", "0"));
            return r;
        }, 8151);
        // 10077: 预约赎回's product list, the products held
        g.on(c -> Funds.shares(c, book, "otc"), 10077);
        g.on(c -> Funds.enableBuy(c, book), 10491);
        // the trust screens: 8152 their orders (委托查询, 撤单), 8151 the shares (份额查询), 8112 a cancel
        g.on(c -> orders(c, book), 10452, 10352, 8152, 10076, 10940, 10941, 10942, 10943, 10930, 10932, 10933, 8900);
        g.on(c -> cancel(c, book), 10414, 8112, 10314, 10075);
        g.on(c -> offer(c, book), 10492);
        // 10453 from the transfer tab (query_type): the transfer orders; else all the account's product orders
        g.on(c -> c.f("query_type").isEmpty() ? entrusts(c, book) : offers(c, book, true), 10453);
        g.on(c -> cancelOffer(c, book), 10493);
        g.on(c -> offers(c, book, false), 397);
    }

    static int nextDay(int date) {
        return plusDays(date, 1);
    }

    static int plusDays(int date, int days) {
        LocalDate d = Market.toDate(date).plusDays(days);
        return Market.toInt(d);
    }

    /**
     * The businesses a product allows now, as the product list reads them: one character per
     * business, T allowed, F not: 0 transfer buy, 1 transfer sell, 2 purchase, 3 redemption,
     * 4 subscription, 5 dividend setting.
     */
    static String allowed(Book.Product p) {
        boolean subscribing = "1".equals(p.status);
        boolean open = "0".equals(p.status);
        char[] f = "FFFFFF".toCharArray();
        f[0] = f[1] = open && !"cash".equals(p.kind) ? 'T' : 'F';
        f[2] = open ? 'T' : 'F';
        f[3] = open ? 'T' : 'F';
        f[4] = subscribing ? 'T' : 'F';
        return new String(f);
    }

    /** 10400, 834007: the OTC products of an income type (1 fixed income, 3 net value; none: all), or one (prod_code). */
    static Rows products(Gateway.Call c, Book book) throws Refused {
        String code = c.f("prod_code");
        String incomeType = c.f("income_type");
        Rows r = new Rows();
        if (!code.isEmpty()) {
            percent(c, Funds.product(r.row(), Funds.otc(book, code), book), Funds.otc(book, code));
            return r;
        }
        for (Book.Product p : book.products(null)) {
            if (!"fund".equals(p.kind) && (incomeType.isEmpty() || incomeType.equals(p.incomeType))) {
                percent(c, Funds.product(r.row().put("position_str", p.code), p, book), p);
            }
        }
        return c.page(r);
    }

    /**
     * 8100 (trust products): its readers show prodpre_ratio as it comes, so it is the percent text. 10070 (the
     * 预约 screens' list): en_allow_busin names the business the product takes now, as they filter on it:
     * 49020 预约认购 in the subscription period, else 49021 预约申购.
     */
    static void percent(Gateway.Call c, Rows r, Book.Product p) {
        if (c.function == 8100) {
            r.put("prodpre_ratio", Book.fmt(p.yearRate * 100, 2) + "%");
        }
        if (c.function == 10070) {
            r.put("en_allow_busin", "1".equals(p.status) ? "49020" : "49021");
        }
    }

    /** 10450: the account's OTC accounts; no row when none is open. */
    static Rows account(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        String ta = c.f("prodta_no");
        for (java.util.Map.Entry<String, String> e : a.secumAccounts.entrySet()) {
            if (ta.isEmpty() || ta.equals(e.getKey())) {
                r.row().put("prodta_no", e.getKey()).put("secum_account", e.getValue())
                        .put("fund_account", a.fundAccount).put("client_id", a.client.id)
                        .put("entrust_tag", "1").put("sign_status", "1");
            }
        }
        return r;
    }

    /** 28385: whether the product's electronic contract is signed (econtract_status 2) or not (0). */
    static Rows contract(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = Funds.otc(book, c.f("prod_code"));
        boolean signed = !"1".equals(p.econtractFlag) || a.contracts.contains(p.code);
        return new Rows().row().put("prod_code", p.code).put("prodta_no", p.company)
                .put("econtract_status", signed ? "2" : "0")
                .put("econtract_id", signed ? "EC" + p.code + a.fundAccount : "")
                .put("fund_account", a.fundAccount).put("client_id", a.client.id);
    }

    /** 28384: signs the product's electronic contract. */
    static Rows sign(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = Funds.otc(book, c.f("prod_code"));
        book.signContract(a, p);
        return new Rows().row().put("prod_code", p.code).put("result_flag", "1")
                .put("econtract_id", "EC" + p.code + a.fundAccount);
    }

    /**
     * 10600: the product's risk level against the client's (risk_match_result 1 within the client's
     * tolerance, 2 above it: the app's OTC order screens warn on 2).
     */
    static Rows riskMatch(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = Funds.otc(book, c.f("prod_code"));
        boolean match = Integer.parseInt(p.riskLevel) <= Integer.parseInt(a.client.riskLevel);
        return new Rows().row().put("prod_code", p.code).put("risk_match_result", match ? "1" : "2")
                .put("prodrisk_level", p.riskLevel).put("prodrisk_level_name", p.riskLevelName)
                .put("corp_risk_level", a.client.corpRiskLevel()).put("corp_risklevel_name", a.client.riskLevelName);
    }

    /** 10071 - 10073: marks the order just booked as a 预约 order. */
    static Rows reserve(Gateway.Call c, Rows r) throws Refused {
        List<Book.ProductOrder> orders = c.account().productOrders;
        orders.get(orders.size() - 1).reserved = true;
        return r;
    }

    /**
     * 10452: the day's subscription, purchase and redemption orders of OTC products; 10076 (预约撤单) the 预约
     * orders, with query_mode 1 the open ones.
     */
    static Rows orders(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String code = c.f("prod_code");
        String allot = c.f("allot_no");
        Rows r = new Rows();
        for (int k = a.productOrders.size() - 1; k >= 0; k--) {
            Book.ProductOrder o = a.productOrders.get(k);
            if ("fund".equals(o.product.kind) || (!code.isEmpty() && !code.equals(o.product.code))
                    || (!allot.isEmpty() && !allot.equals(o.entrustNo))
                    || (c.function == 10076 && (!o.reserved || ("1".equals(c.f("query_mode")) && !o.open())))) {
                continue;
            }
            r.row().put("prod_code", o.product.code).put("prod_name", o.product.name)
                    .put("business_name", Funds.businessName(o.business))
                    .money("entrust_balance", o.balance).money("entrust_amount", o.share)
                    .put("entrust_price", Book.fmt(o.product.nav, 4))
                    .put("entrust_status_name", o.open() ? "已报" : "已撤")
                    .put("entrust_date", o.date).put("entrust_time", o.time)
                    .put("allot_no", o.entrustNo).put("entrust_no", o.entrustNo)
                    .put("entrust_status", o.status).put("business_flag", o.business)
                    .put("prodta_no", o.product.company).put("position_str", o.entrustNo);
        }
        return c.page(r);
    }

    /**
     * 10453 as the wealth products' order query (交易委托查询): the subscription, purchase and
     * redemption orders of the products, then the transfer orders, in the transfer list's fields.
     */
    static Rows entrusts(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (int k = a.productOrders.size() - 1; k >= 0; k--) {
            Book.ProductOrder o = a.productOrders.get(k);
            if ("fund".equals(o.product.kind)) {
                continue;
            }
            r.row().put("prod_code", o.product.code).put("prod_name", o.product.name)
                    .put("trans_type_name", Funds.businessName(o.business))
                    .put("entrust_price", Book.fmt(o.product.nav, 4)).money("entrust_amount", o.share)
                    .put("entrust_status_name", o.open() ? "已报" : "已撤").put("entrust_date", o.date)
                    .put("entrust_no", o.entrustNo).put("entrust_time", o.time).put("entrust_status", o.status)
                    .money("entrust_balance", o.balance).put("position_str", o.entrustNo);
        }
        for (java.util.Map<String, String> row : offers(c, book, true).list()) {
            r.row();
            row.forEach(r::put);
        }
        return c.page(r);
    }

    /** 10454: the deals of the products: every order not cancelled took effect at once at the product's price. */
    static Rows deals(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String code = c.f("prod_code");
        Rows r = new Rows();
        for (int k = a.productOrders.size() - 1; k >= 0; k--) {
            Book.ProductOrder o = a.productOrders.get(k);
            if ("fund".equals(o.product.kind) || !o.open() || (!code.isEmpty() && !code.equals(o.product.code))) {
                continue;
            }
            r.row().put("prod_name", o.product.name).put("prod_code", o.product.code)
                    .put("business_name", Funds.businessName(o.business))
                    .put("business_price", Book.fmt(o.product.nav, 4)).money("business_amount", o.share)
                    .money("business_balance", o.balance).put("business_date", o.date).put("init_date", o.date)
                    .put("serial_no", o.entrustNo).put("entrust_no", o.entrustNo).put("position_str", o.entrustNo);
        }
        return c.page(r);
    }

    /** 10414, 10075 (预约撤单): cancels an order of the day (allot_no). */
    static Rows cancel(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.ProductOrder o = book.cancelProductOrder(a, c.any("allot_no", "entrust_no"));
        return new Rows().row().put("allot_no", o.entrustNo).put("entrust_no", o.entrustNo)
                .put("prod_code", o.product.code).put("entrust_status", o.status);
    }

    /** 10492: an order of the transfer market. */
    static Rows offer(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Product p = Funds.otc(book, c.f("prod_code"));
        Book.Offer o = book.offer(a, p, c.f("prod_prop"), c.number("entrust_price"), c.number("entrust_amount"),
                c.f("inv_promise_no"), c.f("relation_name"), c.f("relation_tel"));
        return new Rows().row().put("entrust_no", o.entrustNo).put("allot_no", o.entrustNo)
                .put("entrust_status", o.status);
    }

    /** 10453: the account's transfer-market orders (the amount ordered); 397: the market's open orders (the amount still open). */
    static Rows offers(Gateway.Call c, Book book, boolean own) throws Refused {
        Book.Account a = own ? c.account() : null;
        String code = c.f("prod_code");
        Rows r = new Rows();
        List<Book.Offer> all = book.offers();
        for (int k = all.size() - 1; k >= 0; k--) {
            Book.Offer o = all.get(k);
            if ((own && !o.fundAccount.equals(a.fundAccount)) || (!own && !o.open())
                    || (!code.isEmpty() && !code.equals(o.product.code))) {
                continue;
            }
            String type = o.buy ? "OB" : "OS";
            String name = (o.prop.startsWith("1") ? "成交" : o.prop.startsWith("O") ? "定价" : "意向") + (o.buy ? "买入" : "卖出");
            r.row().put("prod_code", o.product.code).put("prod_name", o.product.name)
                    .put("trans_type", type).put("trans_type_name", name)
                    .put("entrust_price", Book.fmt(o.price, 4)).put("entrust_amount", Book.fmt(own ? o.amount : o.amount - o.dealt, 0))
                    .put("income_ratio", Book.fmt(o.product.yearRate * 100, 2))
                    .put("entrust_no", o.entrustNo).put("allot_no", o.entrustNo)
                    .put("entrust_date", o.date).put("entrust_time", o.time).put("report_time", o.time)
                    .put("entrust_status", o.status).put("entrust_status_name", Gateway.statusName(o.status))
                    .money("entrust_balance", o.price * o.amount)
                    .put("relation_name", o.relationName).put("position_str", o.entrustNo);
        }
        return c.page(r);
    }

    /** 10493: cancels a transfer-market order (allot_no or entrust_no). */
    static Rows cancelOffer(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Offer o = book.cancelOffer(a, c.any("allot_no", "entrust_no"));
        return new Rows().row().put("entrust_no", o.entrustNo).put("allot_no", o.entrustNo)
                .put("entrust_status", o.status);
    }
}
