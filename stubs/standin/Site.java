/*
 * Stand-in (test/start support, not part of the app): the site services of the stand-in socket server
 * (subsystem 104, and 518 for the server list; the information service of subsystems 100 and 117 is
 * standin.Info): client settings, code search, server time, trading days, blocks and their members,
 * site names, the market and trade server addresses, files, the fund lists and the activation by mobile
 * number (standin.Activation); the product store of the information service is standin.ProductStore. Requests are read with
 * the app's own com.wellebex.sdk.net.app.packet.RequestPacket; answers are computed from the market
 * data (standin.Market), the blocks in data/blocks.csv, the gateway's fund lists (standin.Book) and the
 * files under stubs/standin/http/.
 */
package standin;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Site services.
 */
public final class Site {

    private final Market market;
    /** The day's new issues (ipo.csv: code, name, exchange_type, ...), found by the code search. */
    private final List<String[]> issues;
    private final Book book;
    private final File files;
    private final String serverAddress;
    private final Map<String, List<String>> blocks = new LinkedHashMap<>();
    private final List<String[]> clientConfig;
    private final Info info;
    private final Map<String, String> blockCodes = new LinkedHashMap<>();
    /** F10 sections (data/f10.csv): code, path, title, text. */
    private final List<String[]> f10;
    private final ProductStore productStore;
    /** Activation of the client by mobile number (210). */
    public final Activation activation = new Activation();
    /** Share-transfer issues (1092/560, 567). */
    public final TransferIssues transferIssues;
    /** A stock's news and notices (207). */
    private final StockNews news;

    public Site(File dataDir, File files, Market market, Book book, String serverAddress) throws IOException {
        this.market = market;
        this.issues = Csv.read(new File(dataDir, "ipo.csv"));
        this.book = book;
        this.files = files;
        this.serverAddress = serverAddress;
        clientConfig = Csv.read(new File(dataDir, "client_config.csv"));
        f10 = Csv.read(new File(dataDir, "f10.csv"));
        info = new Info(dataDir, files, market);
        productStore = new ProductStore(dataDir, book, market);
        transferIssues = new TransferIssues(new File(dataDir, "transfer_issues.csv"), market);
        news = new StockNews(new File(dataDir, "stock_news.csv"));
        for (String[] r : Csv.read(new File(dataDir, "blocks.csv"))) {
            List<String> members = new ArrayList<>();
            for (String m : r[2].split("\\s+")) {
                if (!m.isEmpty()) {
                    members.add(m);
                }
            }
            blocks.put(r[0], members);
            blockCodes.put(r[0], r[1]);
        }
    }

    public Map<String, List<String>> blocks() {
        return blocks;
    }

    public Map<String, String> blockCodes() {
        return blockCodes;
    }

    /** Whether the site (with its information service) answers a function of a subsystem. */
    public boolean provides(int subsystem, int function) {
        return subsystem == SocketServer.SITE || subsystem == SocketServer.SERVER_LIST
                || info.provides(subsystem, function) || ProductStore.provides(function)
                || TransferIssues.provides(subsystem, function);
    }

    public Rows answer(int subsystem, int function, byte[] body) throws Refused {
        if (TransferIssues.provides(subsystem, function)) {
            return transferIssues.answer(function, body);
        }
        if (ProductStore.provides(function)) {
            return productStore.answer(function, body);
        }
        if (info.provides(subsystem, function) && subsystem != SocketServer.SITE) {
            return info.answer(function, body);
        }
        return answer(function, body);
    }

    public Rows answer(int function, byte[] body) throws Refused {
        RequestPacket r = new RequestPacket(body);
        switch (function) {
            case 200:
            case 217:
                return search(r);
            case 203:
                return new Rows().row().put("time_stamp",
                        Clock.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            case 204:
                // the version of the site's settings: the number of rows it hands out
                return new Rows().row().put("version", String.valueOf(clientConfig.size() + 1));
            case 300:
                return clientConfig(r);
            case 206:
            case 228:
                return blockMembers(r);
            case 231:
                return codes(r);
            case 219:
                return info.exchange(r);
            case StockNews.LIST:
                return news.rows(f(r, "vc_code"), number(r, "vc_position_str", 0), number(r, "l_request_num", 0));
            case 232:
                return new Rows().row().put("site_name", "模拟主站").put("site_address", serverAddress);
            case Activation.FUNCTION:
                return activation.answer(r);
            case 303:
                return file(r);
            case 306:
                return tradeDay(r);
            case 501:
                return f10Sections(r);
            case 502:
                return f10Text(r);
            case 650:
                return fundCompanies(r);
            case 651:
                return funds(r);
            case 653: // the funds offered on the e-contract sign screen
                return signFunds(r);
            case 656:
                return listings();
            case 107:
                return newIssues();
            case 1008:
                return new Rows().row().put("macs_tcp_market", serverAddress).put("macs_ssl_trade", serverAddress);
            default:
                throw new Refused(Refused.UNKNOWN_FUNCTION, "主站(模拟)不提供功能" + function);
        }
    }

    /** 107 asked of the site before the trade login (the home's new-share popup): the day's new issues, as the gateway's 107. */
    private Rows newIssues() {
        Rows rows = new Rows();
        for (String[] i : issues) {
            rows.row().put("stock_code", i[0]).put("stock_name", i[1]).put("exchange_type", i[2]).put("last_price", i[3])
                    .put("high_amount", i[4]).put("buy_unit", i[5]).put("issue_date", market.tradeDate()).put("position_str", i[0]);
        }
        return rows;
    }

    private static String f(RequestPacket r, String name) {
        String v = r.getString(name);
        return v == null ? "" : v.trim();
    }

    private static int number(RequestPacket r, String name, int otherwise) {
        try {
            return f(r, name).isEmpty() ? otherwise : Integer.parseInt(f(r, name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * 501: the F10 sections of a code (NewF10QuoteActivity's list: vc_filepath, vc_title; l_offset and
     * l_length come back with the section's request); none for a code without F10.
     */
    private Rows f10Sections(RequestPacket r) throws Refused {
        String code = f(r, "vc_code");
        Rows rows = new Rows();
        for (String[] s : f10) {
            if (s[0].equals(code)) {
                rows.row().put("vc_code", code).put("vc_filepath", s[1]).put("vc_title", s[2])
                        .put("l_offset", 0).put("l_length", s[3].length());
            }
        }
        if (rows.size() == 0) {
            throw new Refused(Refused.NO_SECURITY, "暂无F10资料");
        }
        return rows;
    }

    /** 502: the text of an F10 section (vc_code and vc_filepath of the request). */
    private Rows f10Text(RequestPacket r) throws Refused {
        String code = f(r, "vc_code");
        String path = f(r, "vc_filepath");
        for (String[] s : f10) {
            if (s[0].equals(code) && s[1].equals(path)) {
                return new Rows().row().put("vc_code", code).put("vc_filepath", path).put("vc_content", s[3]);
            }
        }
        throw new Refused(Refused.NO_SECURITY, "暂无F10资料");
    }

    /** 200/217: code search by code prefix or name. */
    private Rows search(RequestPacket r) throws Refused {
        String code = f(r, "code");
        if (code.isEmpty()) {
            code = f(r, "stock_code");
        }
        if (code.isEmpty()) {
            throw new Refused(Refused.NO_SECURITY, "请输入证券代码");
        }
        Rows rows = new Rows();
        List<Instrument> found;
        if (code.contains(",")) {
            // a list of codes ("600036,000001,"): those securities (the holdings page's 200)
            found = new java.util.ArrayList<>();
            for (String c : code.split(",")) {
                Instrument i = market.find(c.trim());
                if (i != null) {
                    found.add(i);
                }
            }
        } else {
            found = market.search(code, number(r, "count", 20));
        }
        for (Instrument i : found) {
            rows.row().put("stock_code", i.code).put("stock_name", i.name).put("stock_name_long", i.name)
                    .put("stock_type", i.type).put("exchange_type", i.exchangeType).put("stock_py", i.initials())
                    .put("stock_account", Lof.holderAccount(book, f(r, "fund_account"), f(r, "SessionNo"), i.exchangeType));
        }
        // the day's new issues (data/ipo.csv), subscribed under their own codes: an A share of their exchange
        for (String[] issue : issues) {
            if (issue[0].startsWith(code)) {
                rows.row().put("stock_code", issue[0]).put("stock_name", issue[1]).put("stock_name_long", issue[1])
                        .put("stock_type", "1".equals(issue[2]) ? 0x1101 : 0x1201).put("exchange_type", issue[2])
                        .put("stock_py", "");
            }
        }
        return rows;
    }

    /** 206/228: the members of a block, paged by start and count. */
    private Rows blockMembers(RequestPacket r) throws Refused {
        String name = f(r, "block_name");
        List<String> members = blocks.get(name);
        if (members == null) {
            throw new Refused(Refused.NO_SECURITY, "板块不存在: " + name);
        }
        int start = number(r, "start", 0);
        int count = number(r, "count", members.size());
        Rows rows = new Rows();
        for (int k = start; k < members.size() && k < start + count; k++) {
            Instrument i = market.find(members.get(k));
            rows.row().put("stock_code", i.code).put("stock_name", i.name).put("stock_type", i.type)
                    .put("block_name", name);
        }
        return rows;
    }

    /** 231: codes of a kind (stock_type: type bits; empty all). */
    private Rows codes(RequestPacket r) {
        String type = f(r, "stock_type");
        StringBuilder codes = new StringBuilder();
        for (Instrument i : market.all()) {
            if (type.isEmpty() || type.equals(String.valueOf(i.type))) {
                codes.append(codes.length() == 0 ? "" : ",").append(i.code);
            }
        }
        return new Rows().row().put("stock_type", type).put("vc_codes", codes.toString());
    }

    /** 300: the site's settings for the client (data/client_config.csv). */
    private Rows clientConfig(RequestPacket r) {
        Rows rows = new Rows();
        for (String[] c : clientConfig) {
            rows.row().put("group", c[0]).put("key", c[1]).put("value", c[2]).put("showName", c[3])
                    .put("type", c[4]).put("marketType", c[5]).put("enable", c[6]);
        }
        return rows;
    }

    /** 306: whether a day is a trading day of the stand-in market (its trade date and the weekdays before it). */
    private Rows tradeDay(RequestPacket r) throws Refused {
        String day = f(r, "q_day");
        boolean trading;
        try {
            int d = Integer.parseInt(day);
            java.time.LocalDate date = Market.toDate(d);
            trading = d <= market.tradeDate() && date.getDayOfWeek().getValue() <= 5;
        } catch (RuntimeException e) {
            throw new Refused(Refused.NOT_ALLOWED, "日期格式错误(YYYYMMDD): " + day);
        }
        return new Rows().row().put("q_day", day).put("market_type", f(r, "market_type"))
                .put("istrade_day", trading ? "true" : "false");
    }

    /** 303: a file's text from stubs/standin/http/ (no path separators allowed). */
    private Rows file(RequestPacket r) throws Refused {
        String name = f(r, "vc_file_name");
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            throw new Refused(Refused.NOT_ALLOWED, "文件名错误: " + name);
        }
        File file = new File(new File(files, "files"), name);
        if (!file.isFile()) {
            throw new Refused(Refused.NO_SECURITY, "文件不存在: " + name);
        }
        try {
            return new Rows().row().put("vc_file_name", name)
                    .put("vc_file_content", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Refused(Refused.NO_SECURITY, "文件读取失败: " + name);
        }
    }

    private Rows fundCompanies(RequestPacket r) {
        Rows rows = new Rows();
        for (Map.Entry<String, String> e : book.companies().entrySet()) {
            int count = 0;
            for (Book.Product p : book.products("fund")) {
                if (p.company.equals(e.getKey())) {
                    count++;
                }
            }
            rows.row().put("fund_company", e.getKey()).put("company_name", e.getValue()).put("fund_count", count);
        }
        return rows;
    }

    private Rows funds(RequestPacket r) {
        String company = f(r, "fund_company");
        Rows rows = new Rows();
        for (Book.Product p : book.products("fund")) {
            if (company.isEmpty() || company.equals(p.company)) {
                Funds.product(rows.row(), p, book).put("total_nav", Book.fmt(p.nav, 4));
            }
        }
        return rows;
    }

    /**
     * 653: the funds offered on the e-contract sign screen, with the four columns it titles first (fund
     * code and name, company code and name) and their type (ofund_type 0: an ordinary fund).
     */
    private Rows signFunds(RequestPacket r) {
        Rows rows = new Rows();
        for (Book.Product p : book.products("fund")) {
            rows.row().put("fund_code", p.code).put("fund_name", p.name).put("fund_company", p.company)
                    .put("company_name", book.companies().getOrDefault(p.company, p.company)).put("ofund_type", "0");
            Funds.product(rows, p, book).put("total_nav", Book.fmt(p.nav, 4));
        }
        return rows;
    }

    /**
     * 656: the day's new listings of the share-transfer market, by kind: 7409 first listings (a
     * share-transfer security with no trading day before the trade date), 7410 further issues (the
     * data holds none).
     */
    Rows listings() {
        int first = 0;
        for (Instrument i : market.all()) {
            if ((i.type & 0xFF00) == 0x1C00 && i.klines(1, market.periods()).size() == 1) {
                first++;
            }
        }
        return new Rows().row().put("market", "7409").put("code_num", first)
                .row().put("market", "7410").put("code_num", 0);
    }
}
