/*
 * Stand-in (test/start support, not part of the app): the information service the app reaches through
 * its socket SDK (subsystems 100 and 117: com.wellebex.message.*): notices and their attachments
 * (730011, 730012), service messages and their texts (20526, 20524), content locks (710106), index
 * figures (20296, computed from the stand-in market), exchange rates (20298, data/currencies.csv) and
 * file groups (50891, the files of the HTTP stand-in), the branches and their cities (20027, 50203,
 * data/branches.csv) and the columns of an information site (20018, data/info_columns.csv). Notices are the same as the HTTP stand-in's
 * (http/user-center/press_releases.json); a notice's service_no files it under one service (the news flash's), which then
 * lists only its own notices, while every other service lists them all.
 */
package standin;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Information functions.
 */
public final class Info {

    static final int NOTICES = 730011;
    static final int ATTACHMENTS = 730012;
    static final int LOCK = 710106;
    static final int MESSAGES = 20526;
    static final int MESSAGE_TEXT = 20524;
    static final int INDEXES = 20296;
    static final int RATES = 20298;
    static final int FILE_GROUPS = 50891;
    static final int BRANCHES = 20027;
    static final int BRANCH_CITIES = 50203;
    static final int COLUMNS = 20018;

    private final Market market;
    private final File http;
    private final List<String[]> rates;
    private final List<String[]> branches;
    private final List<String[]> columns;

    public Info(File dataDir, File http, Market market) throws IOException {
        this.market = market;
        this.http = http;
        this.rates = Csv.read(new File(dataDir, "currencies.csv"));
        this.branches = Csv.read(new File(dataDir, "branches.csv"));
        this.columns = Csv.read(new File(dataDir, "info_columns.csv"));
    }

    public boolean provides(int subsystem, int function) {
        return subsystem == 100 || subsystem == 117 || function == NOTICES || function == ATTACHMENTS
                || function == LOCK || function == MESSAGES || function == MESSAGE_TEXT || function == INDEXES
                || function == RATES || function == FILE_GROUPS || function == BRANCHES || function == BRANCH_CITIES
                || function == COLUMNS;
    }

    public Rows answer(int function, byte[] body) throws Refused {
        RequestPacket r = new RequestPacket(body);
        switch (function) {
            case NOTICES:
                return notices(r, false);
            case MESSAGES:
                return notices(r, true);
            case ATTACHMENTS:
                return attachments(r);
            case MESSAGE_TEXT:
                return text(r);
            case LOCK:
                // no content of the stand-in is locked
                return new Rows().row().put("lock_flag", "0");
            case INDEXES:
                return indexes(r);
            case RATES:
                return rates();
            case FILE_GROUPS:
                return fileGroups();
            case BRANCHES:
                return branches();
            case BRANCH_CITIES:
                return branchCities();
            case COLUMNS:
                return columns(r);
            default:
                throw new Refused(Refused.UNKNOWN_FUNCTION, "资讯服务(模拟)不提供功能" + function);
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

    /** The notices of the HTTP stand-in's notice file. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> items() throws Refused {
        try {
            File file = new File(http, "user-center/press_releases.json");
            Object o = Json.read(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return (List<Map<String, Object>>) ((Map<String, Object>) o).get("items");
        } catch (IOException | RuntimeException e) {
            throw new Refused(Refused.NO_SECURITY, "公告数据读取失败: " + e.getMessage());
        }
    }

    private static String s(Map<String, Object> item, String key) {
        Object v = item.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> attachmentsOf(Map<String, Object> item) {
        Object a = item.get("attachments");
        return a instanceof List ? (List<Map<String, Object>>) a : Collections.<Map<String, Object>>emptyList();
    }

    /** 730011 / 20526: notices, newest first, page start of limit rows (or after position). */
    private Rows notices(RequestPacket r, boolean messages) throws Refused {
        Rows rows = new Rows();
        // a service that notices are filed under (their service_no) has only those; any other has them all
        String service = f(r, messages ? "l_service_no" : "service_no");
        boolean filed = false;
        for (Map<String, Object> item : items()) {
            filed |= !service.isEmpty() && service.equals(s(item, "service_no"));
        }
        for (Map<String, Object> item : items()) {
            String id = s(item, "id");
            if (filed && !service.equals(s(item, "service_no"))) {
                continue;
            }
            if (messages) {
                rows.row().put("position_str", id).put("vc_position_str", id).put("l_serial_no", id)
                        .put("l_service_no", f(r, "l_service_no")).put("vc_title", s(item, "title"))
                        .put("l_send_date", s(item, "send_date")).put("l_send_time", s(item, "send_time"));
            } else {
                rows.row().put("position_str", id).put("index_no", id).put("title", s(item, "title"))
                        .put("summary", s(item, "summary")).put("send_date", s(item, "send_date"))
                        .put("send_time", s(item, "send_time"))
                        .put("atattch_num", String.valueOf(attachmentsOf(item).size()));
            }
        }
        if (messages) {
            return rows.page(f(r, "vc_position_str"), number(f(r, "l_request_num"), 0));
        }
        // start is the page number, from 1 (the app's lists ask for page 1, then pageIndex + 1)
        int limit = number(f(r, "limit"), 0);
        int start = limit <= 0 ? 0 : (Math.max(number(f(r, "start"), 1), 1) - 1) * limit;
        Rows page = new Rows();
        for (int k = start; k < rows.size() && (limit <= 0 || page.size() < limit); k++) {
            page.list().add(rows.list().get(k));
        }
        return page;
    }

    private Map<String, Object> item(String id) throws Refused {
        for (Map<String, Object> item : items()) {
            if (s(item, "id").equals(id)) {
                return item;
            }
        }
        throw new Refused(Refused.NO_SECURITY, "公告不存在: " + id);
    }

    /** 730012: the attachments of a notice (files of the HTTP stand-in). */
    private Rows attachments(RequestPacket r) throws Refused {
        Rows rows = new Rows();
        for (Map<String, Object> a : attachmentsOf(item(f(r, "index_no")))) {
            String path = s(a, "path");
            File file = new File(http, path);
            String name = s(a, "name");
            rows.row().put("real_file_name", name)
                    .put("atattch_ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "")
                    .put("atattch_path", "http://127.0.0.1:9980" + path)
                    .put("atattch_size", String.valueOf(file.length()));
        }
        return rows;
    }

    /** 20524: the text of a message. */
    private Rows text(RequestPacket r) throws Refused {
        return new Rows().row().put("vc_sub_content", s(item(f(r, "l_serial_no")), "content"));
    }

    /** 20296: index figures computed from the market. */
    private Rows indexes(RequestPacket r) {
        Rows rows = new Rows();
        List<Instrument> indexes = new ArrayList<>();
        for (Instrument i : market.all()) {
            if (i.isIndex()) {
                indexes.add(i);
            }
        }
        for (Instrument i : indexes) {
            rows.row().put("position_str", i.code).put("vc_position_str", i.code).put("vc_code", i.code)
                    .put("vc_simple_name", i.name).put("vc_simple_pinyin", "").put("vc_region", "中国")
                    .put("en_close", Book.fmt(i.prevClose, 2)).put("en_open", Book.fmt(i.open(), 2))
                    .put("en_max", Book.fmt(i.high(), 2)).put("en_min", Book.fmt(i.low(), 2))
                    .put("en_price_up", Book.fmt(i.change(), 2)).put("en_price_growth", Book.fmt(i.ratio(), 2))
                    .put("en_balance", Book.fmt(i.amount(), 2)).put("en_market_value", "0")
                    .put("en_weighted_average", Book.fmt(i.last(), 2)).put("en_indexbase", "1000")
                    .put("l_indexbase_date", "").put("l_end_date", String.valueOf(market.tradeDate()))
                    .put("l_total_count", String.valueOf(indexes.size()));
        }
        return rows.page(f(r, "vc_position_str"), 0);
    }

    /** 20298: exchange rates (data/currencies.csv). */
    private Rows rates() {
        Rows rows = new Rows();
        for (String[] c : rates) {
            rows.row().put("vc_basecurrency", c[0]).put("vc_basecurrency_name", c[1]).put("vc_localcurrency", c[2])
                    .put("vc_localcurrency_name", c[3]).put("en_new_price", c[4])
                    .put("l_total_count", String.valueOf(rates.size()));
        }
        return rows;
    }

    /**
     * 219 (MoneyTypeRequest, asked of the site): the rate of a money type ("hk": the HKD row) in the local
     * currency (data/currencies.csv).
     */
    Rows exchange(RequestPacket r) throws Refused {
        String type = f(r, "money_type").toUpperCase(java.util.Locale.ROOT);
        for (String[] c : rates) {
            if (!type.isEmpty() && c[0].startsWith(type)) {
                return new Rows().row().put("money_type", f(r, "money_type")).put("exchange", c[4]);
            }
        }
        throw new Refused(Refused.NO_SECURITY, "无此币种汇率: " + type);
    }

    /** 50891: the files of the HTTP stand-in's files/ and pdf/ folders, as groups. */
    private Rows fileGroups() {
        Rows rows = new Rows();
        int index = 1;
        for (String group : new String[] {"files", "pdf"}) {
            File[] files = new File(http, group).listFiles();
            if (files == null) {
                continue;
            }
            java.util.Arrays.sort(files);
            for (File f : files) {
                rows.row().put("l_index_no", String.valueOf(index++)).put("c_group", group)
                        .put("vc_title", f.getName()).put("vc_filepath", "/" + group + "/" + f.getName())
                        .put("l_send_date", String.valueOf(market.tradeDate()));
            }
        }
        return rows;
    }

    /** 20027: the branches (data/branches.csv) with their region, address, telephone, page and map point. */
    private Rows branches() {
        Rows rows = new Rows();
        for (String[] b : branches) {
            rows.row().put("vc_region_no", b[0]).put("vc_depart_name", b[2]).put("vc_address", b[3])
                    .put("vc_tel_no", b[4]).put("vc_url", b[5]).put("vc_baidu_map", b[6]);
        }
        return rows;
    }

    /** 50203: the cities of the branch regions, one row a region. */
    private Rows branchCities() {
        Rows rows = new Rows();
        Set<String> regions = new LinkedHashSet<>();
        for (String[] b : branches) {
            if (regions.add(b[0])) {
                rows.row().put("vc_region_no", b[0]).put("vc_city_name", b[1]);
            }
        }
        return rows;
    }

    /** 20018: the columns of an information site (vc_service_site, e.g. "HA"), parents before their children. */
    private Rows columns(RequestPacket r) {
        String site = f(r, "vc_service_site");
        Rows rows = new Rows();
        for (String[] c : columns) {
            if (c[0].startsWith(site)) {
                rows.row().put("vc_service_site", c[0]).put("vc_service_name", c[1]).put("l_service_no", c[2])
                        .put("l_parent_no", c[3]);
            }
        }
        return rows;
    }
}
