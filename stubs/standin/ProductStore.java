/*
 * Stand-in (test/start support, not part of the app): the wealth-product store of the information
 * service (subsystem 115, com.wellebex.sdk.net.app.packet.RequestPacket(115, n) built by the store
 * screens of com.wellebex.winner.application.hsactivity.productstore): the product calendar 720018
 * (products in their subscription period), product lists 729001 by kind, product detail 729002 and
 * the detail of a finance product 721002. Answered by standin.Site from the trading gateway's funds
 * and products (standin.Book: data/funds.csv, data/products.csv); a list keeps the products of the
 * asked type (prod_type, data/fund_types.csv) and is sorted by the asked column (order_column,
 * order_direction).
 */
package standin;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product store functions.
 */
public final class ProductStore {

    static final int CALENDAR = 720018;
    static final int LIST = 729001;
    static final int DETAIL = 729002;
    static final int FINANCE_DETAIL = 721002;

    private final Book book;
    private final Market market;
    private final Map<String, String> types = new HashMap<>();
    /** A money fund's income per 10000 shares of its last days, oldest first (data/money_fund_income.csv). */
    private final Map<String, List<Double>> gains = new HashMap<>();

    public ProductStore(File dataDir, Book book, Market market) throws IOException {
        this.book = book;
        this.market = market;
        for (String[] t : Csv.read(new File(dataDir, "fund_types.csv"))) {
            types.put(t[0], t[1]);
        }
        for (String[] g : Csv.read(new File(dataDir, "money_fund_income.csv"))) {
            gains.computeIfAbsent(g[0], k -> new ArrayList<>()).add(Double.parseDouble(g[2]));
        }
    }

    public static boolean provides(int function) {
        return function == CALENDAR || function == LIST || function == DETAIL || function == FINANCE_DETAIL;
    }

    public Rows answer(int function, byte[] body) throws Refused {
        RequestPacket r = new RequestPacket(body);
        switch (function) {
            case CALENDAR: {
                List<Book.Product> issuing = new ArrayList<>();
                for (Book.Product p : book.products(null)) {
                    if ("1".equals(p.status)) {
                        issuing.add(p);
                    }
                }
                return page(issuing, r);
            }
            case LIST: {
                // prod_kind: kinds in quotes, comma separated ("'1'" funds, "'2'" finance (cash management),
                // "'0'" financing (income certificates, wealth management), "'6'" bank wealth products (the
                // 融资 tab)); empty: every kind
                String kinds = f(r, "prod_kind").replace("'", "");
                // prod_type: a type of the kind (funds: 3 stock, 4 mixed, 5 money market, 6 bond); a product
                // without a type is not told apart
                String type = f(r, "prod_type");
                List<Book.Product> listed = new ArrayList<>();
                for (Book.Product p : book.products(null)) {
                    if ((kinds.isEmpty() || (',' + kinds + ',').contains(',' + kindOf(p) + ','))
                            && (type.isEmpty() || !types.containsKey(p.code) || type.equals(types.get(p.code)))) {
                        listed.add(p);
                    }
                }
                return page(sorted(listed, f(r, "order_column"), f(r, "order_direction")), r);
            }
            case DETAIL:
            case FINANCE_DETAIL: {
                Book.Product p = book.product(f(r, "prod_code"), null);
                Rows rows = new Rows();
                row(rows, p).put("l_total_count", "1");
                return rows;
            }
            default:
                throw new Refused(Refused.UNKNOWN_FUNCTION, "理财商城(模拟)不提供功能" + function);
        }
    }

    /** The products by the number of a column of their rows (as listed when none), "desc" largest first. */
    private List<Book.Product> sorted(List<Book.Product> products, String column, String direction) {
        if (column.isEmpty()) {
            return products;
        }
        Comparator<Book.Product> by = Comparator.comparingDouble(p -> number(row(new Rows(), p).list().get(0).get(column)));
        products.sort("desc".equalsIgnoreCase(direction) ? by.reversed() : by);
        return products;
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Page start (from 1) of limit rows, with the total count in every row. */
    private Rows page(List<Book.Product> products, RequestPacket r) {
        int limit = number(f(r, "limit"), 0);
        int from = limit <= 0 ? 0 : (Math.max(number(f(r, "start"), 1), 1) - 1) * limit;
        Rows rows = new Rows();
        for (int i = from; i < products.size() && (limit <= 0 || rows.size() < limit); i++) {
            row(rows, products.get(i)).put("l_total_count", String.valueOf(products.size()));
        }
        return rows;
    }

    /**
     * The product kind of the store: "1" funds, "2" finance (cash management), "6" bank wealth products,
     * "0" financing (the income certificates and wealth management products).
     */
    static String kindOf(Book.Product p) {
        return "fund".equals(p.kind) ? "1" : "cash".equals(p.kind) ? "2" : "bank".equals(p.kind) ? "6" : "0";
    }

    /**
     * The profit mode of the store's lists: "0" net value (funds and net-value products), "1" 七日年化 and
     * 万份收益 (money market funds, type 5), "2" expected yearly yield (fixed income and cash management).
     */
    String profitMode(Book.Product p) {
        return "5".equals(types.get(p.code)) ? "1"
                : "fund".equals(p.kind) || ("otc".equals(p.kind) && "3".equals(p.incomeType)) ? "0" : "2";
    }

    private Rows row(Rows rows, Book.Product p) {
        String nav = Book.fmt(p.nav, 4);
        String yield = Book.fmt(p.yearRate * 100, 2);
        // a money fund: 万份收益 of the last day, 七日年化 from the last seven days' income (365 days a year)
        List<Double> g = gains.getOrDefault(p.code, List.of());
        String gain = g.isEmpty() ? "" : Book.fmt(g.get(g.size() - 1), 4);
        double week = 0;
        for (int i = Math.max(0, g.size() - 7); i < g.size(); i++) {
            week += g.get(i);
        }
        String yearYield = g.isEmpty() ? yield : Book.fmt(week / 10000 / Math.min(7, g.size()) * 365 * 100, 3);
        String date = String.valueOf(market.tradeDate());
        String desc = p.name + "：" + riskName(p.riskLevel) + "风险，" + Book.fmt(p.minBalance, 2) + "元起购"
                + (p.termDays > 0 ? "，期限" + p.termDays + "天" : "") + "。（模拟产品）";
        return rows.row().put("prod_code", p.code).put("prod_id", p.code).put("prod_name", p.name)
                .put("prod_abbrname", p.name).put("prod_kind", kindOf(p)).put("prodta_no", p.company)
                .put("prod_risk_level", p.riskLevel).put("prod_status", p.status)
                .put("prod_start_balance", Book.fmt(p.minBalance, 2)).put("prod_profit_mode", profitMode(p))
                .put("prod_nav", nav).put("nav", nav).put("prod_nav_total", nav).put("total_nav", nav)
                .put("prod_nav_date", date).put("prod_year_yield_rate", yearYield).put("gain", gain).put("prodpre_ratio", yield)
                .put("year_yield", yield).put("week_yield", yield).put("month_yield", yield)
                .put("prod_term", p.termDays > 0 ? String.valueOf(p.termDays) : "")
                .put("prod_upper_date", p.ipoEnd > 0 ? String.valueOf(p.ipoEnd) : "")
                .put("prod_parvalue", nav).put("prod_scale", Book.fmt(scale(p), 2)).put("prod_desc", desc)
                .put("prod_type", types.getOrDefault(p.code, ""));
    }

    /** A product's scale: the value of its shares that all accounts hold, at its price. */
    private double scale(Book.Product p) {
        double shares = 0;
        for (Book.Account a : book.accounts()) {
            Book.Holding h = a.holdings.get(p.code);
            shares += h == null ? 0 : h.share;
        }
        return Book.round2(shares * p.nav);
    }

    private static String riskName(String level) {
        switch (level) {
            case "1":
                return "低";
            case "2":
                return "中低";
            case "3":
                return "中";
            case "4":
                return "中高";
            default:
                return "高";
        }
    }

    private static String f(RequestPacket r, String name) {
        String v = r.getString(name);
        return v == null ? "" : v.trim();
    }

    private static int number(String s, int otherwise) {
        try {
            return s.isEmpty() ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
