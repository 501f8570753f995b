/*
 * Stand-in (test/start support, not part of the app): the new-share calendar service (新股日历) the
 * app's IPO calendar screens call over HTTP (network.http.packet.JsonPacket: GET /ipo/calendar with
 * cmd and funcNo): cmd purchase_today lists the issues open for subscription on the trade date
 * (data/ipo.csv, with the issue facts of data/ipo_calendar.csv: shares issued, diluted P/E, listed
 * code, net assets per share, industry, introduction; prospectus_date, which the screens show as the
 * subscription day, is the trade date); issued_not_listed and not_issued are
 * empty, as the stand-in has no such issues. The answer:
 * {"error_no":"0","data":[{"<cmd>":[ {prod_name, prod_code, issue_price, ...}, ... ]}]}.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The new-share calendar.
 */
final class IpoCalendar {

    static final String PATH = "/ipo/calendar";

    private final List<String[]> issues;
    private final Map<String, String[]> facts = new LinkedHashMap<>();
    private final Market market;

    IpoCalendar(File dataDir, Market market) throws IOException {
        this.market = market;
        File ipo = new File(dataDir, "ipo.csv");
        issues = ipo.exists() ? Csv.read(ipo) : new ArrayList<>();
        File f = new File(dataDir, "ipo_calendar.csv");
        if (f.exists()) {
            for (String[] r : Csv.read(f)) {
                facts.put(r[0], r);
            }
        }
    }

    static boolean serves(String path) {
        return PATH.equals(path);
    }

    Map<String, Object> answer(Map<String, String> fields) {
        String cmd = fields.getOrDefault("cmd", "");
        Map<String, Object> out = new LinkedHashMap<>();
        if (!cmd.equals("purchase_today") && !cmd.equals("issued_not_listed") && !cmd.equals("not_issued")) {
            out.put("error_no", "-1");
            out.put("error_info", "新股日历(模拟)不提供命令" + cmd);
            return out;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (cmd.equals("purchase_today")) {
            for (String[] r : issues) {
                String[] f = facts.get(r[0]);
                double price = Double.parseDouble(r[3]);
                long volume = f == null ? 0 : Long.parseLong(f[1]);
                // the issue (subscription) day, which the screens show as 申购日期 / 发行日期: the trade date
                String prospectus = Market.toDate(market.tradeDate()).format(DateTimeFormatter.ISO_LOCAL_DATE) + " 00:00:00";
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("prod_name", r[1]);
                row.put("prod_code", r[0]);
                row.put("issue_price", Book.fmt(price, 2));
                row.put("diluted_pe_ratio", f == null ? "" : f[2]);
                row.put("allot_max", r[4]);
                row.put("prospectus_date", prospectus);
                row.put("secu_market", "1".equals(r[2]) ? "83" : "90");
                row.put("worth_value", Book.fmt(price * volume, 2));
                row.put("issue_vol", String.valueOf(volume));
                // as the detail screen (申购详情) reads them
                row.put("stock_code", f == null ? r[0] : f[3]);
                row.put("naps", f == null ? "" : f[4]);
                row.put("indurstry", f == null ? "" : f[5]);
                row.put("brief_introduction", f == null ? "" : f[6]);
                rows.add(row);
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put(cmd, rows);
        out.put("error_no", "0");
        out.put("error_info", "");
        out.put("data", List.of(list));
        return out;
    }
}
