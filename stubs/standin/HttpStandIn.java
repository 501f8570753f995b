/*
 * Stand-in (test/start support, not part of the app): the HTTP servers the app's okhttp and WebView
 * callers reach (info centre pages and files, notices and news, ads, site lists, product pages and
 * PDFs, the user centre, the securities cloud token, the server time, the discover server's time, a
 * stock's F10 page, the stock-picking page), on
 * 127.0.0.1 at the port of web_server_addrs in the shipped settings. Files come from
 * stubs/standin/http/ (a path maps to the file of the same path, a directory to its index.html; JSON
 * lists are paged by limit/offset); the user centre keeps the users registered through it; anything
 * else posted is kept and acknowledged.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The HTTP stand-in.
 */
public final class HttpStandIn {

    /** A request the stand-in received with a body or form (method, path, fields). */
    public static final class Posted {
        public final String method;
        public final String path;
        public final Map<String, String> fields;

        Posted(String method, String path, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.fields = fields;
        }
    }

    /** A user of the user centre. */
    static final class User {
        final String clientId;
        String mobile;
        String password;

        User(String clientId, String mobile) {
            this.clientId = clientId;
            this.mobile = mobile;
        }
    }

    private final HttpServer server;
    private final File root;
    private final Book book;
    private final SecureRandom random = new SecureRandom();
    private final List<Posted> posted = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, User> users = new ConcurrentHashMap<>(); // mobile -> user
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>(); // mobile -> code sent
    private final Map<String, String> hashValues = new ConcurrentHashMap<>(); // hash key -> hash value
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private int nextClient = 1;
    /** The dragon-tiger list (/info/v3/stock_hero_info). */
    public final Winners winners;
    private final StockNews stockNews;
    private final IpoCalendar ipoCalendar;

    public HttpStandIn(int port, File root, Book book) throws IOException {
        this.root = root;
        this.book = book;
        winners = new Winners(new File(root.getParentFile(), "data" + File.separator + "winners.csv"), book.market());
        stockNews = new StockNews(new File(root.getParentFile(), "data" + File.separator + "stock_news.csv"));
        ipoCalendar = new IpoCalendar(new File(root.getParentFile(), "data"), book.market());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void close() {
        server.stop(0);
    }

    /** What was posted so far, oldest first. */
    public List<Posted> posted() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }

    /** The code the user centre "sent" by SMS to a mobile number (there is no SMS here), or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The client id of the user of a mobile number when the password is theirs (as /login decides), else null. */
    public synchronized String clientOf(String mobile, String password) {
        User user = users.get(mobile);
        return user != null && user.password != null && user.password.equals(password) ? user.clientId : null;
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Map<String, String> fields = query(x.getRequestURI().getRawQuery());
            byte[] body = readAll(x.getRequestBody());
            if (body.length > 0) {
                fields.putAll(form(x, body));
            }
            if (!"GET".equals(x.getRequestMethod()) || body.length > 0) {
                posted.add(new Posted(x.getRequestMethod(), path, Collections.unmodifiableMap(new LinkedHashMap<>(fields))));
            }
            if (path.startsWith("/user-center/") && !path.startsWith("/user-center/h5/")) {
                Object answer = userCentre(path.substring("/user-center".length()), x.getRequestMethod(), fields);
                if (answer != null) {
                    // a refusal (it carries error_info) comes with a client-error status, as the app's
                    // callbacks take only a successful status for done
                    boolean refused = answer instanceof Map && ((Map<?, ?>) answer).containsKey("error_info");
                    json(x, refused ? 400 : 200, answer instanceof String ? (String) answer : Json.write(answer));
                    return;
                }
            }
            if (path.equals("/time") || path.endsWith("/time")) {
                String now = Clock.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                // the time stamp first: the web trading page's caller (StockPriceRequest) takes the first value
                json(x, 200, Json.write(map("timestamp", String.valueOf(Clock.millis()), "error_no", "0",
                        "time", now)));
                return;
            }
            if (path.endsWith("/getCurTimestamp.do")) {
                // the discover (zhigu) server's time, in milliseconds, as its pages' links are signed with
                Map<String, Object> time = new LinkedHashMap<>();
                time.put("success", "true");
                time.put("curTimestamp", String.valueOf(Clock.millis()));
                json(x, 200, Json.write(time));
                return;
            }
            if (path.startsWith("/cloud/")) {
                cloud(x, path.substring("/cloud".length()), fields);
                return;
            }
            if (IpoCalendar.serves(path)) {
                json(x, 200, Json.write(ipoCalendar.answer(fields)));
                return;
            }
            if (StockNews.serves(path)) {
                // a stock's news / notices and an item's page (StockNews)
                html(x, stockNews.page(path, fields.get("stock_code"), fields.get("newstype"), fields.get("id"),
                        "http://" + x.getRequestHeaders().getFirst("Host")));
                return;
            }
            if (path.equals("/web/f10.html") || path.equals("/web/select_stock.html")) {
                html(x, path.equals("/web/f10.html") ? f10(first(fields, "stock_code")) : selectStock());
                return;
            }
            File file = file(path);
            if (file != null) {
                serveFile(x, file, fields);
                return;
            }
            if (!"GET".equals(x.getRequestMethod())) {
                json(x, 200, Json.write(map("error_no", "0", "error_info", "", "received", String.valueOf(fields.size()))));
                return;
            }
            json(x, 404, Json.write(map("error_no", "-1", "error_info", "没有这个资源: " + path)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(x, 500, Json.write(map("error_no", "-1", "error_info", String.valueOf(e))));
        } finally {
            x.close();
        }
    }

    // ---------------------------------------------------------------- pages

    /** f10_url: the F10 sections of the stock (stock_code, e.g. 601318.SS) from data/f10.csv (code, path, title, text). */
    private String f10(String stockCode) throws IOException {
        String code = stockCode.contains(".") ? stockCode.substring(0, stockCode.indexOf('.')) : stockCode;
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>F10</title></head><body>\n");
        int shown = html.length();
        for (String[] s : Csv.read(new File(root.getParentFile(), "data" + File.separator + "f10.csv"))) {
            if (s[0].equals(code)) {
                html.append("<h3>").append(s[2]).append("</h3><p>").append(s[3]).append("</p>\n");
            }
        }
        return html.append(html.length() == shown ? "<p>暂无F10资料</p>\n" : "").append("</body></html>\n").toString();
    }

    /** select_stock_url: the Shanghai and Shenzhen securities (no indexes) by the day's change, highest first. */
    private String selectStock() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>选股</title></head><body>\n"
                + "<table><tr><th>名称</th><th>代码</th><th>最新</th><th>涨幅</th></tr>\n");
        for (Instrument i : book.market().rank(0x1000, 0xF000, Market.Figure.RATIO, true)) {
            if (!i.isIndex()) {
                html.append("<tr><td>").append(i.name).append("</td><td>").append(i.code).append("</td><td>")
                        .append(Book.fmt(i.last(), i.decimals)).append("</td><td>").append(Book.fmt(i.ratio(), 2)).append("%</td></tr>\n");
            }
        }
        return html.append("</table></body></html>\n").toString();
    }

    // ---------------------------------------------------------------- files

    /** The file of a path under the root, or its index.html; null when none (or outside the root). */
    File file(String path) throws IOException {
        File f = new File(root, path.replace('/', File.separatorChar));
        String canonical = f.getCanonicalPath();
        if (!canonical.startsWith(root.getCanonicalPath())) {
            return null;
        }
        if (f.isDirectory()) {
            f = new File(f, "index.html");
        }
        if (f.isFile()) {
            return f;
        }
        File json = new File(f.getPath() + ".json");
        return json.isFile() ? json : null;
    }

    private void serveFile(HttpExchange x, File f, Map<String, String> fields) throws IOException {
        String name = f.getName().toLowerCase(Locale.ROOT);
        byte[] data = Files.readAllBytes(f.toPath());
        if (name.endsWith(".json") && (fields.containsKey("limit") || fields.containsKey("offset"))) {
            data = page(new String(data, StandardCharsets.UTF_8), fields).getBytes(StandardCharsets.UTF_8);
        }
        boolean pdf = data.length > 4 && data[0] == '%' && data[1] == 'P' && data[2] == 'D' && data[3] == 'F';
        x.getResponseHeaders().set("Content-Type", pdf ? "application/pdf" : type(name));
        x.sendResponseHeaders(200, data.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(data);
        }
    }

    /** Keeps "items" entries offset..offset+limit of a JSON list file, with the total. */
    @SuppressWarnings("unchecked")
    static String page(String text, Map<String, String> fields) {
        Object parsed = Json.read(text);
        if (!(parsed instanceof Map) || !(((Map<String, Object>) parsed).get("items") instanceof List)) {
            return text;
        }
        Map<String, Object> all = (Map<String, Object>) parsed;
        List<Object> items = (List<Object>) all.get("items");
        int offset = number(fields.get("offset"), 0);
        int limit = number(fields.get("limit"), items.size());
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < items.size() && page.size() < limit; i++) {
            page.add(items.get(i));
        }
        Map<String, Object> out = new LinkedHashMap<>(all);
        out.put("items", page);
        out.put("total", String.valueOf(items.size()));
        return Json.write(out);
    }

    static String type(String name) {
        if (name.endsWith(".html") || name.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".css")) {
            return "text/css; charset=utf-8";
        }
        if (name.endsWith(".js")) {
            return "application/javascript; charset=utf-8";
        }
        if (name.endsWith(".xml")) {
            return "text/xml; charset=utf-8";
        }
        return "text/plain; charset=utf-8";
    }

    // ---------------------------------------------------------------- user centre

    /**
     * The user centre: mobile check, SMS code (kept here; no SMS is sent), registration, login by
     * password or code, password set/reset/change, mobile change, user info. Answers use the
     * fields the app reads: result ("0" done, "1" known / refused), client_id, mobile_tel; a
     * refusal also carries error_info (and goes out with status 400). Registration needs the code
     * sent to the number.
     * Returns null for paths that are files (notices, marquees, menus).
     */
    synchronized Object userCentre(String path, String method, Map<String, String> f) {
        String mobile = first(f, "mobile_tel", "mobile", "phone");
        User user = users.get(mobile);
        switch (path) {
            case "/mobile/check":
                return map("result", user != null ? "1" : "0");
            case "/sms/send": {
                if (!mobile.matches("1\\d{10}")) {
                    return map("result", "1", "error_info", "手机号格式不正确");
                }
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                System.out.println("standin: SMS code for " + mobile + " is " + code);
                return map("result", "0");
            }
            case "/sms/check":
                return map("result", codeOk(mobile, f) ? "0" : "1");
            case "/users":
                if ("GET".equals(method)) {
                    return null;
                }
                if (user != null) {
                    return map("result", "1", "error_info", "手机号已注册");
                }
                if (!mobile.matches("1\\d{10}")) {
                    return map("result", "1", "error_info", "手机号格式不正确");
                }
                if (!codeOk(mobile, f)) {
                    return map("result", "1", "error_info", "验证码错误");
                }
                user = new User(String.format(Locale.ROOT, "U%06d", nextClient++), mobile);
                user.password = first(f, "password", "pwd", "login_pwd");
                users.put(mobile, user);
                return map("result", "0", "client_id", user.clientId);
            case "/login":
                if (user == null || user.password == null || !user.password.equals(first(f, "password", "pwd", "login_pwd"))) {
                    return map("result", "1", "error_info", "手机号或密码错误");
                }
                return map("result", "0", "client_id", user.clientId);
            case "/login/code":
                if (!codeOk(mobile, f)) {
                    return map("result", "1", "error_info", "验证码错误");
                }
                if (user == null) {
                    user = new User(String.format(Locale.ROOT, "U%06d", nextClient++), mobile);
                    users.put(mobile, user);
                }
                return map("result", "0", "client_id", user.clientId);
            case "/password/is_set":
                return map("result", user != null && user.password != null ? "1" : "0");
            case "/password/set": {
                User u = byClient(first(f, "client_id"), user);
                if (u == null) {
                    return map("result", "1", "error_info", "用户不存在");
                }
                u.password = first(f, "password", "new_password", "pwd");
                return map("result", "0");
            }
            case "/password/reset":
                if (user == null || !codeOk(mobile, f)) {
                    return map("result", "1", "error_info", "验证码错误或手机号未注册");
                }
                user.password = first(f, "password", "new_password", "pwd");
                return map("result", "0");
            case "/password": {
                User u = byClient(first(f, "client_id"), user);
                if (u == null || u.password == null || !u.password.equals(first(f, "old_password", "old_pwd"))) {
                    return map("result", "1", "error_info", "原密码错误");
                }
                u.password = first(f, "new_password", "password", "new_pwd");
                return map("result", "0");
            }
            case "/mobile": {
                User u = byClient(first(f, "client_id"), null);
                String newMobile = first(f, "new_mobile_tel", "mobile_tel", "mobile");
                if (u == null || !codeOk(newMobile, f) || users.containsKey(newMobile)) {
                    return map("result", "1", "error_info", "验证码错误或手机号已注册");
                }
                if (u.password != null && !u.password.equals(first(f, "password", "pwd"))) {
                    return map("result", "1", "error_info", "密码错误");
                }
                users.remove(u.mobile);
                u.mobile = newMobile;
                users.put(newMobile, u);
                return map("result", "0");
            }
            case "/users/info": {
                User u = byClient(first(f, "client_id"), null);
                return u == null ? map("mobile_tel", "") : map("mobile_tel", u.mobile);
            }
            default:
                return null;
        }
    }

    private boolean codeOk(String mobile, Map<String, String> f) {
        String code = first(f, "sms_code", "verify_code", "code", "mobile_code", "auth_code", "auth_check_code");
        return !code.isEmpty() && code.equals(smsCodes.get(mobile));
    }

    private User byClient(String clientId, User otherwise) {
        for (User u : users.values()) {
            if (u.clientId.equals(clientId)) {
                return u;
            }
        }
        return otherwise;
    }

    // ---------------------------------------------------------------- securities cloud

    /**
     * /hashmac hands out a one-time key (hash_value) under an id (hash_key); /token takes the id,
     * the app key and the HMAC-SHA256 (hex, then Base64) of "appKey:appSecret" keyed with the hash
     * value, as the app computes it (CloudServerInitPacket), and answers a token when it matches the
     * key and secret of the shipped settings (securities_company_AppKey / _AppSecret).
     */
    private void cloud(HttpExchange x, String path, Map<String, String> f) throws IOException {
        if (path.equals("/hashmac")) {
            String value = hex(16);
            String key = hex(8);
            hashValues.put(key, value);
            json(x, 200, Json.write(map("hash_key", key, "hash_value", value)));
            return;
        }
        if (path.equals("/token")) {
            String value = hashValues.remove(first(f, "hash_key"));
            if (value == null) {
                json(x, 401, Json.write(map("error_no", "-1", "error_info", "hash_key无效或已使用")));
                return;
            }
            java.util.Properties settings = StandIns.settings();
            String appKey = settings.getProperty("securities_company_AppKey", "");
            String expected = hmac(appKey + ":" + settings.getProperty("securities_company_AppSecret", ""), value);
            if (!appKey.equals(first(f, "app_key")) || !expected.equals(first(f, "digest"))) {
                json(x, 401, Json.write(map("error_no", "-1", "error_info", "签名校验失败")));
                return;
            }
            String token = hex(16);
            tokens.put(token, value);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("access_token", token);
            answer.put("token_type", "bearer");
            answer.put("expires_in", 7200);
            json(x, 200, Json.write(answer));
            return;
        }
        if (path.startsWith("/quote/") || path.startsWith("/info/")) {
            if (!tokens.containsKey(first(f, "access_token"))) {
                json(x, 401, Json.write(map("error_no", "-1", "error_info", "access_token无效")));
                return;
            }
            if (path.equals("/info/v3/stock_hero_info")) {
                json(x, 200, winners.answer(first(f, "secu_code"), first(f, "trading_date")));
                return;
            }
            if (path.equals("/quote/v1/fundflow")) {
                json(x, 200, fundFlow(first(f, "en_prod_code", "prod_code")));
                return;
            }
        }
        File file = file("/cloud" + path);
        if (file != null) {
            serveFile(x, file, f);
            return;
        }
        json(x, 404, Json.write(map("error_no", "-1", "error_info", "没有这个资源: /cloud" + path)));
    }

    /** Order size bounds of the fund flow classes, in yuan per trade: little, medium, large, super. */
    static final double[] FLOW_BOUNDS = {40000, 200000, 1000000};

    /**
     * Fund flow of the day from the trades: each trade goes by its amount into little, medium,
     * large or super, as inflow when it traded at or above the price before it (bought at the ask),
     * else as outflow. Codes are "600000.SH" / "000001.SZ" (several separated by commas).
     */
    String fundFlow(String codes) {
        Map<String, Object> flows = new LinkedHashMap<>();
        flows.put("fields", java.util.Arrays.asList("little", "medium", "large", "super"));
        for (String prodCode : codes.split(",")) {
            String code = prodCode.trim();
            int dot = code.indexOf('.');
            Instrument i = book.market().find(dot < 0 ? code : code.substring(0, dot));
            if (i == null) {
                continue;
            }
            double[][] sums = new double[4][2];
            double before = i.prevClose;
            for (Instrument.Tick t : i.ticks()) {
                double amount = t.price * t.volume;
                int size = 0;
                while (size < FLOW_BOUNDS.length && amount >= FLOW_BOUNDS[size]) {
                    size++;
                }
                sums[size][t.price >= before ? 0 : 1] += amount;
                before = t.price;
            }
            List<String> row = new ArrayList<>();
            for (double[] sum : sums) {
                row.add("[" + Book.fmt(sum[0], 2) + "," + Book.fmt(sum[1], 2) + "]");
            }
            flows.put(code, row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fundflow", flows);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_no", "0");
        answer.put("data", data);
        return Json.write(answer);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder h = new StringBuilder();
        for (byte v : b) {
            h.append(String.format(Locale.ROOT, "%02x", v & 0xFF));
        }
        return h.toString();
    }

    static String hmac(String message, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte v : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", v & 0xFF));
            }
            return java.util.Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static String first(Map<String, String> f, String... names) {
        for (String n : names) {
            String v = f.get(n);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    static int number(String s, int otherwise) {
        try {
            return s == null || s.trim().isEmpty() ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    /** A posted body as fields: a form, or the top-level fields of a JSON object. */
    @SuppressWarnings("unchecked")
    static Map<String, String> form(HttpExchange x, byte[] body) throws UnsupportedEncodingException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.contains("json") || text.startsWith("{")) {
            Map<String, String> m = new LinkedHashMap<>();
            try {
                Object o = Json.read(text);
                if (o instanceof Map) {
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                        m.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                    }
                }
            } catch (RuntimeException e) {
                m.put("body", text);
            }
            return m;
        }
        if (type.contains("multipart")) {
            return map("body", "(" + body.length + " bytes)");
        }
        return query(text);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    static void html(HttpExchange x, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        x.sendResponseHeaders(200, data.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(data);
        }
    }

    static void json(HttpExchange x, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, data.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(data);
        }
    }
}
