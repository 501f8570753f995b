/*
 * Stand-in (test/start support, not part of the app): new issues of the share transfer market (股转新股
 * 发行), as the app's share transfer IPO screens (winner.sharetransfer.activity.ipo) send and read them:
 * the issues in price inquiry (status I) and in subscription (status F), listed by 28989 without a code
 * (en_stbtrans_status picks the status, none gives both), the amount one may ask for or subscribe (301
 * with entrust_prop IPS, inquiry, or 3, subscription) and the inquiry and subscription orders (332 with
 * the same kinds). The issues are those of the site's issue information (TransferIssues,
 * data/transfer_issues.csv): in the inquiry stage with its price range and bid sizes, after it in the
 * issue stage (subscription) with the issue price range and subscription sizes. An inquiry holds no
 * money; a subscription holds the money of its whole amount at its price until the allotment. Both stay
 * reported (status 2) among the day's orders (333) and may be cancelled (334). The results of the day
 * (333 with entrust_prop IPS or 3, the query pages 询价结果/配售结果当前查询) are the day's inquiries or
 * subscriptions of the issues, of the shareholder accounts asked for (stock_account, comma-joined; all
 * when none). Other codes and kinds go to the functions registered before.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Share transfer new-issue functions.
 */
final class TransferIpo {

    /** Entrust kinds: price inquiry and subscription. */
    static final String INQUIRY = "IPS";
    static final String SUBSCRIPTION = "3";

    /** An issue as the trading side sees it in its present stage. */
    static final class Issue {
        final Instrument instrument;
        final String status;
        final double lowPrice;
        final double highPrice;
        final long lowAmount;
        final long highAmount;
        final String relativeCode;

        Issue(TransferIssues.Issue i) {
            instrument = new Instrument(i.code, i.stock.type, i.name, i.stock.exchangeType, i.issueHigh, 0, 0, 2);
            boolean inquiry = i.stage() == 0;
            status = inquiry ? "I" : "F";
            lowPrice = inquiry ? i.inquiryLow : i.issueLow;
            highPrice = inquiry ? i.inquiryHigh : i.issueHigh;
            lowAmount = inquiry ? i.inquiryMin : i.purchaseMin;
            highAmount = inquiry ? i.inquiryMax : i.purchaseMax;
            relativeCode = i.stock.code;
        }
    }

    private final Book book;
    private final Map<String, Issue> issues = new LinkedHashMap<>();

    private TransferIpo(Book book) throws IOException {
        this.book = book;
        for (TransferIssues.Issue i : new TransferIssues(new File(book.directory(), "transfer_issues.csv"),
                book.market()).all()) {
            issues.put(i.code, new Issue(i));
        }
    }

    static void register(Gateway g, Book book) {
        TransferIpo ipo;
        try {
            ipo = new TransferIpo(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        Gateway.Function status = g.function(28989);
        Gateway.Function eligibility = g.function(301);
        Gateway.Function entrust = g.function(332);
        g.on(c -> c.f("stock_code").isEmpty() ? ipo.list(c) : status.answer(c), 28989);
        g.on(c -> ipo.isIssueOrder(c) ? ipo.enable(c) : eligibility.answer(c), 301);
        g.on(c -> ipo.isIssueOrder(c) ? ipo.entrust(c) : entrust.answer(c), 332);
        Gateway.Function orders = g.function(333);
        g.on(c -> INQUIRY.equals(c.f("entrust_prop")) || SUBSCRIPTION.equals(c.f("entrust_prop"))
                ? ipo.results(c) : orders.answer(c), 333);
    }

    boolean isIssueOrder(Gateway.Call c) {
        return issues.containsKey(c.f("stock_code"))
                && (INQUIRY.equals(c.f("entrust_prop")) || SUBSCRIPTION.equals(c.f("entrust_prop")));
    }

    /** 28989 without a code: the issues of the exchange types and statuses asked for (all when none). */
    Rows list(Gateway.Call c) throws Refused {
        String exchanges = c.f("en_exchange_type");
        String statuses = c.f("en_stbtrans_status");
        Rows r = new Rows();
        for (Issue s : issues.values()) {
            Instrument i = s.instrument;
            if ((!exchanges.isEmpty() && !exchanges.contains(i.exchangeType))
                    || (!statuses.isEmpty() && !statuses.contains(s.status))) {
                continue;
            }
            r.row().put("stock_code", i.code)
                    .put("stock_name", i.name)
                    .put("exchange_type", i.exchangeType)
                    .put("stbtrans_status", s.status)
                    .put("up_price", Book.fmt(s.highPrice, i.decimals))
                    .put("down_price", Book.fmt(s.lowPrice, i.decimals))
                    .put("high_amount", s.highAmount)
                    .put("low_amount", s.lowAmount)
                    .put("relative_code", s.relativeCode);
        }
        return c.page(r);
    }

    /**
     * 301: the amount an inquiry may ask for (the issue's largest) or a subscription may take (what the
     * money allows at the price, in lots of 100, up to the largest).
     */
    Rows enable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Issue s = issue(c);
        double price = price(c, s);
        long enable = s.highAmount;
        if (SUBSCRIPTION.equals(c.f("entrust_prop"))) {
            long lot = s.instrument.lot();
            enable = Math.min(enable, (long) (a.enableBalance() / (price * lot) + 1e-9) * lot);
            enable = enable < s.lowAmount ? 0 : enable;
        }
        Book.Holder h = a.holder(s.instrument.exchangeType);
        return new Rows().row().put("stock_code", s.instrument.code).put("stock_name", s.instrument.name)
                .put("exchange_type", s.instrument.exchangeType).put("enable_amount", enable)
                .put("stock_account", h == null ? "" : h.stockAccount).put("entrust_bs", "1")
                .put("entrust_prop", c.f("entrust_prop"));
    }

    /** 332: a price inquiry (no money held) or a subscription (its money held), both left reported. */
    Rows entrust(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Issue s = issue(c);
        Instrument i = s.instrument;
        Book.Holder h = a.holder(i.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        double price = price(c, s);
        long amount = c.whole("entrust_amount");
        if (amount < s.lowAmount || amount > s.highAmount || amount % i.lot() != 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量须在" + s.lowAmount + "至" + s.highAmount + "股之间，且为"
                    + i.lot() + "的整数倍");
        }
        double money = SUBSCRIPTION.equals(c.f("entrust_prop")) ? Book.round2(price * amount) : 0;
        if (money > a.enableBalance() + 1e-9) {
            throw new Refused(Refused.NO_CASH, "可用资金不足，需要" + Book.fmt(money, 2) + "元，可用"
                    + Book.fmt(a.enableBalance(), 2) + "元");
        }
        int[] now = book.now();
        Book.Order o = new Book.Order(book.newEntrustNo(), a.fundAccount, now[0], now[1], i, h.stockAccount, "1",
                c.f("entrust_prop"), "0", price, amount);
        o.status = "2";
        o.frozenCash = money;
        a.frozen = Book.round2(a.frozen + money);
        a.orders.add(o);
        return new Rows().row().put("entrust_no", o.entrustNo).put("batch_no", o.entrustNo)
                .put("init_date", o.date).put("entrust_status", o.status).put("business_amount", 0)
                .put("business_price", Book.fmt(0, i.decimals));
    }

    /**
     * 333 with an issue kind: the day's inquiries (IPS) or subscriptions (3), latest first, as they stand
     * (in the rows of 333's other orders).
     */
    Rows results(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String accounts = c.f("stock_account");
        int today = book.now()[0];
        Rows r = new Rows();
        for (int k = a.orders.size() - 1; k >= 0; k--) {
            Book.Order o = a.orders.get(k);
            if (!issues.containsKey(o.instrument.code) || !c.f("entrust_prop").equals(o.prop) || o.date != today
                    || (!accounts.isEmpty() && !("," + accounts + ",").contains("," + o.stockAccount + ","))) {
                continue;
            }
            Stocks.order(r.row(), o);
        }
        return c.page(r);
    }

    private Issue issue(Gateway.Call c) throws Refused {
        Issue s = issues.get(c.f("stock_code"));
        String wanted = INQUIRY.equals(c.f("entrust_prop")) ? "I" : "F";
        if (!wanted.equals(s.status)) {
            throw new Refused(Refused.NOT_ALLOWED, s.instrument.name + ("I".equals(s.status) ? "正在询价，不能申购"
                    : "不在询价阶段"));
        }
        return s;
    }

    /** The price of the request, which must lie within the issue's range. */
    private static double price(Gateway.Call c, Issue s) throws Refused {
        double price = c.number("entrust_price");
        if (price < s.lowPrice - 1e-9 || price > s.highPrice + 1e-9) {
            throw new Refused(Refused.BAD_PRICE, s.lowPrice == s.highPrice
                    ? "委托价格须为发行价格" + Book.fmt(s.highPrice, 2) + "元"
                    : "委托价格须在" + Book.fmt(s.lowPrice, 2) + "至" + Book.fmt(s.highPrice, 2) + "元之间");
        }
        return price;
    }
}
