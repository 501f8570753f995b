/*
 * Stand-in (test/start support, not part of the app): the share-transfer (NEEQ) issue information of the site
 * (subsystem 1092, JSON packets com.wellebex.protocol.BaseJsonPacket): 560 the issue of a listed stock
 * (StockTypeRequest: stock_code, stock_type; read by IssueInfoActivity and the stock detail's issue panel as
 * IssueDetailResponse) and 567 the issues in their inquiry ("0") or issue ("1") stage, paged by start_index and
 * count (StockQueryRequest; read by IssueInfoListActivity as IssueStockListResponse). Each answer is one row whose
 * "json" field holds the JSON. The issues are data/transfer_issues.csv; the stage and the dates follow from the trade
 * date; prices go out scaled by the market info's price scale (Market.SCALE), as the screens divide them.
 */
package standin;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Share-transfer issues.
 */
public final class TransferIssues {

    static final int SUBSYSTEM = 1092;
    static final int DETAIL = 560;
    static final int LIST = 567;

    /** An issue of a listed stock. */
    public static final class Issue {
        public final Instrument stock;
        public final String code;
        public final String name;
        public final int inquiryFrom;
        public final int inquiryTo;
        public final double inquiryLow;
        public final double inquiryHigh;
        public final long inquiryMin;
        public final long inquiryMax;
        public final int issueDate;
        public final double issueLow;
        public final double issueHigh;
        public final long quantity;
        public final long purchaseMin;
        public final long purchaseMax;
        private final int tradeDate;

        Issue(String[] r, Instrument stock, int tradeDate) {
            this.stock = stock;
            this.tradeDate = tradeDate;
            code = r[1];
            name = r[2];
            inquiryFrom = plusDays(tradeDate, Integer.parseInt(r[3]));
            inquiryTo = plusDays(tradeDate, Integer.parseInt(r[4]));
            inquiryLow = Double.parseDouble(r[5]);
            inquiryHigh = Double.parseDouble(r[6]);
            inquiryMin = Long.parseLong(r[7]);
            inquiryMax = Long.parseLong(r[8]);
            issueDate = plusDays(tradeDate, Integer.parseInt(r[9]));
            issueLow = Double.parseDouble(r[10]);
            issueHigh = Double.parseDouble(r[11]);
            quantity = Long.parseLong(r[12]);
            purchaseMin = Long.parseLong(r[13]);
            purchaseMax = Long.parseLong(r[14]);
        }

        /** 0 while the inquiry runs (up to its last day), 1 after it (the issue stage). */
        public int stage() {
            return tradeDate <= inquiryTo ? 0 : 1;
        }

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sz_code", code);
            m.put("sz_name", name);
            m.put("type", stage());
            m.put("start_date", inquiryFrom);
            m.put("end_date", inquiryTo);
            m.put("inquiry_down_price", scaled(inquiryLow));
            m.put("inquiry_up_price", scaled(inquiryHigh));
            m.put("inquiry_min_num", inquiryMin);
            m.put("inquiry_max_num", inquiryMax);
            m.put("inquiry_quantity", quantity);
            m.put("issue_date", issueDate);
            m.put("issue_down_price", scaled(issueLow));
            m.put("issue_price", scaled(issueHigh));
            m.put("purchase_min_num", purchaseMin);
            m.put("purchase_max_num", purchaseMax);
            return m;
        }
    }

    private final List<Issue> issues = new ArrayList<>();

    TransferIssues(File file, Market market) throws IOException {
        if (!file.exists()) {
            return;
        }
        for (String[] r : Csv.read(file)) {
            Instrument stock = market.find(r[0]);
            if (stock != null) {
                issues.add(new Issue(r, stock, market.tradeDate()));
            }
        }
    }

    static boolean provides(int subsystem, int function) {
        return subsystem == SUBSYSTEM && (function == DETAIL || function == LIST);
    }

    /** The issues, in the order of the data. */
    public List<Issue> all() {
        return issues;
    }

    Rows answer(int function, byte[] body) throws Refused {
        RequestPacket r = new RequestPacket(body);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (function == DETAIL) {
            String code = text(r, "stock_code");
            Issue found = null;
            for (Issue i : issues) {
                found = found == null && i.stock.code.equals(code) ? i : found;
            }
            if (found == null) {
                throw new Refused(Refused.NO_SECURITY, "暂无发行信息: " + code);
            }
            answer.put("stock_type", found.stock.type);
            answer.put("issue_detail_data", found.json());
        } else {
            String stage = text(r, "type");
            int start = number(text(r, "start_index"), 0);
            int count = number(text(r, "count"), 20);
            List<Object> list = new ArrayList<>();
            int n = 0;
            for (Issue i : issues) {
                if ((stage.isEmpty() || stage.equals(String.valueOf(i.stage()))) && n++ >= start && list.size() < count) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("base_code", i.stock.code);
                    m.put("base_code_type", i.stock.type);
                    m.put("base_name", i.stock.name);
                    m.put("issue_detail_data", i.json());
                    list.add(m);
                }
            }
            answer.put("issue_detail_data_base_stock_list", list);
        }
        return new Rows().row().put("json", Json.write(answer));
    }

    private static long scaled(double price) {
        return Math.round(price * Market.SCALE);
    }

    private static int plusDays(int date, int days) {
        LocalDate d = LocalDate.of(date / 10000, date / 100 % 100, date % 100).plusDays(days);
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    private static String text(RequestPacket r, String name) {
        String v = r.getString(name);
        return v == null ? "" : v.trim();
    }

    private static int number(String text, int otherwise) {
        try {
            return text.isEmpty() ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
