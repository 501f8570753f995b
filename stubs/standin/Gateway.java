/*
 * Stand-in (test/start support, not part of the app): the trading gateway the app reaches through its
 * socket SDK (subsystems 103 stock, 112 credit/margin, 111 futures and the fund, product and
 * cash-management functions). Each request is read with the app's own
 * com.wellebex.sdk.net.app.packet.RequestPacket and answered with rows computed from the request and
 * the state in standin.Book; a request the state does not allow is refused with error_no/error_info.
 * The list queries the app's query screens read through MultiRecordResponse come with its two title
 * rows first (data/query_columns.csv names those functions and the fields shown, data/titles.csv the
 * titles).
 */
package standin;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function number -> answer.
 */
public final class Gateway {

    /** The fields of one request and the book it acts on. */
    public final class Call {
        public final int subsystem;
        public final int function;
        final RequestPacket request;
        /** The markid the message named in place of its session ("01".. for the credit summaries), "" when none. */
        public String mark = "";

        Call(int subsystem, int function, RequestPacket request) {
            this.subsystem = subsystem;
            this.function = function;
            this.request = request;
        }

        /** A request field, "" when absent. */
        public String f(String name) {
            String v = request == null ? null : request.getString(name);
            return v == null ? "" : v.trim();
        }

        /** The first of the named fields that is present. */
        public String any(String... names) {
            for (String n : names) {
                if (!f(n).isEmpty()) {
                    return f(n);
                }
            }
            return "";
        }

        public double number(String name) throws Refused {
            String v = f(name);
            if (v.isEmpty()) {
                return 0;
            }
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Refused(Refused.BAD_AMOUNT, name + "不是数字: " + v);
            }
        }

        public long whole(String name) throws Refused {
            double v = number(name);
            if (v != Math.floor(v)) {
                throw new Refused(Refused.BAD_AMOUNT, name + "必须是整数: " + f(name));
            }
            return (long) v;
        }

        /** The account the request acts on (fund_account with password or SessionNo). */
        public Book.Account account() throws Refused {
            return book.check(f("fund_account"), f("password"), any("SessionNo", "session_no"));
        }

        /** Like account(), but must be a credit account. */
        public Book.Account credit() throws Refused {
            Book.Account a = account();
            if (!a.credit) {
                Book.Account c = book.partner(a);
                if (c == null || !c.credit) {
                    throw new Refused(Refused.NO_ACCOUNT, "该客户未开立信用账户");
                }
                return c;
            }
            return a;
        }

        /** Paging of a query: position_str and request_num. */
        public Rows page(Rows rows) throws Refused {
            return rows.page(f("position_str"), (int) number("request_num"));
        }
    }

    /** One function. */
    public interface Function {
        Rows answer(Call call) throws Refused;
    }

    private final Book book;
    private final Map<Integer, Function> functions = new HashMap<>();
    /** Query functions answered with title rows: function -> the fields to show (query_columns.csv). */
    private final Map<Integer, List<String>> titled = new HashMap<>();
    /**
     * Functions answered with title rows only when asked for as a list (request_num set, as the
     * app's list queries send it); otherwise as one plain record (query_columns.csv, "paged").
     */
    private final Map<Integer, List<String>> titledWhenPaged = new HashMap<>();
    /**
     * The request field that marks such a list when it is not request_num (query_columns.csv "when" other than
     * "paged"; "!field": the field's absence marks it).
     */
    private final Map<Integer, String> listField = new HashMap<>();
    /** Titles of the fields (titles.csv). */
    private final Map<String, String> titles = new HashMap<>();
    /** A field -> the field the detail shows in its place when the answer carries it (titles.csv "instead"). */
    private final Map<String, String> instead = new HashMap<>();

    public Gateway(Book book) {
        this.book = book;
        Stocks.register(this, book);
        Margin.register(this, book);
        Funds.register(this, book);
        Otc.register(this, book);
        Etf.register(this, book);
        Cash.register(this, book);
        FixedInvest.register(this, book);
        Lof.register(this, book);
        Ipo.register(this, book);
        Derivatives.register(this, book);
        Repo.register(this, book);
        Vote.register(this, book);
        BondRepo.register(this, book);
        Connect.register(this, book);
        TransferIpo.register(this, book);
        Refinance.register(this, book);
        Convertibles.register(this, book);
        Pledge.register(this, book);
        FuturesTrade.register(this, book);
        File data = book.directory();
        try {
            for (String[] r : Csv.read(new File(data, "titles.csv"))) {
                titles.put(r[0], r[1]);
                if (r.length > 2 && !r[2].isEmpty()) {
                    instead.put(r[0], r[2]);
                }
            }
            for (String[] r : Csv.read(new File(data, "query_columns.csv"))) {
                String when = r.length > 2 ? r[2].trim() : "";
                (when.isEmpty() ? titled : titledWhenPaged)
                        .put(Integer.parseInt(r[0]), Arrays.asList(r[1].trim().split("\\s+")));
                if (!when.isEmpty() && !"paged".equals(when)) {
                    listField.put(Integer.parseInt(r[0]), when);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
    }

    public Book book() {
        return book;
    }

    /** The title of a field as the title rows carry it (titles.csv). */
    String title(String name) {
        return name.startsWith("error_") ? "" : titles.getOrDefault(name, name);
    }

    void on(Function f, int... numbers) {
        for (int n : numbers) {
            functions.put(n, f);
        }
    }

    /** The function registered for a number (null when none), for a function that handles a part of its cases. */
    Function function(int number) {
        return functions.get(number);
    }

    public boolean provides(int function) {
        return functions.containsKey(function);
    }

    /**
     * Answers one request: rows on success; on a refusal one row with error_no and error_info (the
     * refusal is rethrown for the caller to mark the message).
     */
    public Rows answer(int subsystem, int function, byte[] body) throws Refused {
        return answer(subsystem, function, body, "");
    }

    /** answer() for a message that named a markid other than its session's. */
    public Rows answer(int subsystem, int function, byte[] body, String mark) throws Refused {
        Function f = functions.get(function);
        if (f == null) {
            throw new Refused(Refused.UNKNOWN_FUNCTION, "交易网关(模拟)不提供功能" + function);
        }
        RequestPacket request = new RequestPacket(body);
        Call call = new Call(subsystem, function, request);
        call.mark = mark;
        Rows rows;
        synchronized (book) {
            // one request at a time sees and changes the state
            rows = f.answer(call);
        }
        for (Map<String, String> r : rows.list()) {
            r.putIfAbsent("error_no", "0");
            r.putIfAbsent("error_info", "");
        }
        List<String> shown = titled.get(function);
        String when = listField.getOrDefault(function, "request_num");
        // "!field": a list when the request does not carry that field (with it, the record asked for)
        if (shown == null && listed(call, when)) {
            shown = titledWhenPaged.get(function);
        }
        // an empty result still says it went well (with its title rows where the screens read them);
        // the title rows leave the error fields blank: screens read error_no on the first row as it comes
        if (shown == null) {
            return rows;
        }
        Rows out = rows.titled(shown, n -> n.startsWith("error_") ? "" : titles.getOrDefault(n, n));
        // the detail (the first title row) leaves out a field whose "instead" the answer carries: a code beside its name
        Map<String, String> detail = out.list().get(0);
        detail.replaceAll((n, t) -> detail.containsKey(instead.get(n)) ? "" : t);
        return out;
    }

    /** Whether the request is a list by its query_columns.csv condition ("a|b": by either field; "a&!b": by both). */
    private static boolean listed(Call call, String when) {
        for (String w : when.split("\\|")) {
            boolean all = true;
            for (String v : w.split("&")) {
                all &= call.f(v.replaceFirst("^!", "")).isEmpty() == v.startsWith("!");
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** The record of a refusal. */
    public static Rows refusal(Refused r) {
        return new Rows().row().put("error_no", r.code).put("error_info", r.getMessage());
    }

    static String statusName(String status) {
        switch (status) {
            case "2":
                return "已报";
            case "6":
                return "已撤";
            case "7":
                return "部成";
            case "8":
                return "已成";
            default:
                return "未报";
        }
    }

    static String bsName(String bs) {
        return "1".equals(bs) ? "买入" : "卖出";
    }

    static String exchangeName(String exchangeType) {
        return "1".equals(exchangeType) ? "上海A" : "2".equals(exchangeType) ? "深圳A" : exchangeType;
    }
}
