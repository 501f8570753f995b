/*
 * Stand-in (test/start support, not part of the app): the listed open-end fund (LOF) functions of the
 * stand-in trading gateway, as the LOF screens (hsactivity.trade.loffund) send and read them: what may
 * be used for a business (28900, and 301 for subscription and purchase), the order (28901: entrust_prop
 * LFS subscription, LFC purchase, LFR redemption, LFT moving shares to the fund company's side, LFP
 * split and LFM merge of graded funds; 7604 split and 7603 merge of the 更多 menu) and the shares that may be split
 * or merged (7800, 7610). LOFs are the
 * funds data/lof.csv lists; their exchange-side shares are kept per account and priced at the fund's
 * net value (standin.Book). A graded fund's split turns exchange-side shares into class shares, kept here,
 * which a merge turns back, one for one.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * LOF functions.
 */
final class Lof {

    private final Book book;
    /** LOF code -> exchange_type; graded funds. */
    private final Map<String, String> exchanges = new HashMap<>();
    private final Map<String, Boolean> graded = new HashMap<>();
    /** Fund account + graded fund code -> the shares split into its classes. */
    private final Map<String, Double> split = new HashMap<>();

    private Lof(Book book) throws IOException {
        this.book = book;
        for (String[] r : Csv.read(new File(book.directory(), "lof.csv"))) {
            exchanges.put(r[0], r[1]);
            graded.put(r[0], "1".equals(r[2]));
        }
    }

    static void register(Gateway g, Book book) {
        Lof lof;
        try {
            lof = new Lof(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(lof::enable, 28900);
        g.on(lof::order, 28901);
        g.on(lof::splitMerge, 7800, 7610);
        g.on(lof::splitOrMerge, 7603, 7604);
        // 301: the stock enable amount, or for an LOF the money a subscription or purchase may use
        g.on(c -> lof.isLof(c.f("stock_code")) ? lof.enable(c) : Stocks.enableAmount(c, book), 301);
        // 302 with entrust_prop L or 0L (the exchange's LOF order form): an LOF order
        Gateway.Function entrust = g.function(302);
        g.on(c -> lof.isLof(c.f("stock_code")) && c.f("entrust_prop").toUpperCase(java.util.Locale.ROOT).endsWith("L")
                ? lof.order(c) : entrust.answer(c), 302);
    }

    /**
     * The holder account of an exchange for the code search (217) that the LOF and ETF order screens
     * send again with the trade session (fund_account and SessionNo) to fill their account: blank
     * without a session.
     */
    static String holderAccount(Book book, String fundAccount, String sessionNo, String exchangeType) {
        if (fundAccount.isEmpty() || !fundAccount.equals(book.sessionAccount(sessionNo))) {
            return "";
        }
        Book.Holder h = book.account(fundAccount).holder(exchangeType);
        return h == null ? "" : h.stockAccount;
    }

    boolean isLof(String code) {
        return exchanges.containsKey(code.trim());
    }

    private Book.Product fund(Gateway.Call c) throws Refused {
        String code = c.f("stock_code");
        if (!isLof(code)) {
            throw new Refused(Refused.NO_SECURITY, "不是LOF基金: " + code);
        }
        return book.product(code, "fund");
    }

    /**
     * The business: LFS, LFC, LFR, ... as 28900/28901 send it, or in the exchange's order form (302
     * entrust_prop 0L subscription, L purchase or by entrust_bs 2 redemption; 301 asks with 3 for a
     * subscription).
     */
    private static String business(Gateway.Call c) {
        String b = c.f("entrust_prop").toUpperCase(java.util.Locale.ROOT);
        if ("0L".equals(b) || "3".equals(b)) {
            return "LFS";
        }
        if ("L".equals(b)) {
            return "2".equals(c.f("entrust_bs")) ? "LFR" : "LFC";
        }
        return b;
    }

    /** 28900: money (LFS, LFC) or exchange-side shares (LFR, LFT, LFP, LFM) that the business may use. */
    Rows enable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Book.Product p = fund(c);
        String b = business(c);
        double enable;
        if ("LFS".equals(b) || "LFC".equals(b) || b.isEmpty()) {
            enable = a.enableBalance();
        } else if (("LFP".equals(b) || "LFM".equals(b)) && !graded.get(p.code)) {
            enable = 0;
        } else {
            enable = a.lofShares.getOrDefault(p.code, 0.0);
        }
        return new Rows().row().put("stock_code", p.code).put("stock_name", p.name)
                .put("exchange_type", exchanges.get(p.code)).money("enable_amount", enable)
                .money("enable_balance", a.enableBalance()).put("nav", Book.fmt(p.nav, 4));
    }

    /** 28901: an LOF order. */
    Rows order(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Book.Product p = fund(c);
        String b = business(c);
        Book.Holder h = a.holder(exchanges.get(p.code));
        if (h == null) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        double amount = c.number("entrust_amount");
        if (amount <= 0) {
            throw new Refused(Refused.BAD_AMOUNT, "委托数量必须大于0");
        }
        double held = a.lofShares.getOrDefault(p.code, 0.0);
        switch (b) {
            case "LFS":
            case "LFC": {
                if ("LFS".equals(b) != "1".equals(p.status)) {
                    throw new Refused(Refused.NOT_ALLOWED, p.name + ("LFS".equals(b) ? "不在认购期" : "不在申购期"));
                }
                // the money: the amount at the entrust price when one is given (the LOF screens send
                // the money typed divided by the price they show)
                if (c.number("entrust_price") > 0) {
                    amount = Book.round2(amount * c.number("entrust_price"));
                }
                if (amount < p.minBalance) {
                    throw new Refused(Refused.BAD_AMOUNT, "金额不能低于" + Book.fmt(p.minBalance, 2) + "元");
                }
                if (Integer.parseInt(p.riskLevel) > Integer.parseInt(a.client.riskLevel)) {
                    throw new Refused(Refused.NOT_ALLOWED, "基金风险等级(" + p.riskLevelName + ")高于您的风险承受能力");
                }
                if (amount > a.enableBalance() + 1e-9) {
                    throw new Refused(Refused.NO_CASH, "可用资金不足，可用" + Book.fmt(a.enableBalance(), 2) + "元");
                }
                a.cash = Book.round2(a.cash - amount);
                a.lofShares.put(p.code, Book.round2(held + Math.floor(amount / p.nav * 100 + 1e-6) / 100));
                break;
            }
            case "LFR":
            case "LFT": {
                if (amount > held + 1e-9) {
                    throw new Refused(Refused.NO_SHARES, "可用份额不足，可用" + Book.fmt(held, 2) + "份");
                }
                if ("LFT".equals(b) && !a.taAccounts.containsKey(p.company)) {
                    throw new Refused(Refused.NO_HOLDER, "未开立" + book.companies().get(p.company) + "的基金账户");
                }
                a.lofShares.put(p.code, Book.round2(held - amount));
                if ("LFR".equals(b)) {
                    a.cash = Book.round2(a.cash + amount * p.nav);
                } else {
                    Book.Holding t = a.holdings.computeIfAbsent(p.code, k -> new Book.Holding(p));
                    t.share = Book.round2(t.share + amount);
                    t.cost = Book.round2(t.cost + amount * p.nav);
                }
                break;
            }
            case "LFP":
            case "LFM":
                return splitOrMerge(a, p, amount, "LFM".equals(b));
            default:
                throw new Refused(Refused.NOT_ALLOWED, "委托属性错误: " + c.f("entrust_prop"));
        }
        return new Rows().row().put("entrust_no", book.newEntrustNo()).put("stock_code", p.code);
    }

    /** 7800: shares that may be split or merged (none for a fund that is not graded). */
    Rows splitMerge(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Book.Product p = fund(c);
        double shares = graded.get(p.code) ? a.lofShares.getOrDefault(p.code, 0.0) : 0;
        return new Rows().row().put("stock_code", p.code).money("split_amount", shares)
                .money("merge_amount", split.getOrDefault(a.fundAccount + p.code, 0.0)).money("partition_amount", shares);
    }

    /** 7604 split, 7603 merge (the 更多 menu's 基金分拆 / 基金合并), as 28901 LFP / LFM. */
    Rows splitOrMerge(Gateway.Call c) throws Refused {
        return splitOrMerge(c.account(), fund(c), c.number("amount"), c.function == 7603);
    }

    /** Splits exchange-side shares of a graded fund into its classes, or merges class shares back. */
    private Rows splitOrMerge(Book.Account a, Book.Product p, double amount, boolean merge) throws Refused {
        if (!graded.get(p.code)) {
            throw new Refused(Refused.NOT_ALLOWED, p.name + "不是分级基金，不能分拆或合并");
        }
        double held = a.lofShares.getOrDefault(p.code, 0.0), classes = split.getOrDefault(a.fundAccount + p.code, 0.0);
        if (amount <= 0 || amount > (merge ? classes : held) + 1e-9) {
            throw new Refused(Refused.NO_SHARES, "可" + (merge ? "合并" : "分拆") + "份额不足，可用"
                    + Book.fmt(merge ? classes : held, 2) + "份");
        }
        a.lofShares.put(p.code, Book.round2(held + (merge ? amount : -amount)));
        split.put(a.fundAccount + p.code, Book.round2(classes + (merge ? -amount : amount)));
        return new Rows().row().put("entrust_no", book.newEntrustNo()).put("stock_code", p.code);
    }
}
