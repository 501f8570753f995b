/*
 * Stand-in (test/start support, not part of the app): a stock's news and notices as the information server's
 * web pages give them (made-up items of data/stock_news.csv). The stock page's 新闻 / 公告 / 研报 tabs load info_url
 * (/web/info.html) with the stock's code (stock_code, e.g. 600036.SS), the kind (newstype: news, gonggao / notice
 * for notices, yanbao / report for reports) and scon; the list's links call the page bridge interactObj.forwardUrl
 * with an item's page (/web/stock_news.html?id=N), which the app opens in its 个股资讯 screen (1-92). The composite screen's
 * 资讯 list asks the site for the same items (function 207, com.wellebex.protocol.request.FileDownloadRequest).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * News and notices by stock.
 */
final class StockNews {

    /** id, code, kind, date, title, text. */
    private final List<String[]> items;

    StockNews(File csv) throws IOException {
        items = csv.isFile() ? Csv.read(csv) : new ArrayList<String[]>();
    }

    /** The site function of a stock's items (FileDownloadRequest). */
    static final int LIST = 207;

    /**
     * 207: a stock's news and notices, newest first, from the row offset for at most count rows
     * (0: all): l_serial_no (the item's id), vc_title, l_send_date, c_group (news or notice) and
     * vc_filepath (the item's page).
     */
    Rows rows(String code, int offset, int count) {
        List<String[]> shown = new ArrayList<>();
        for (String[] r : items) {
            if (r[1].equals(code)) {
                shown.add(r);
            }
        }
        shown.sort(Comparator.comparing((String[] r) -> r[3]).reversed());
        Rows out = new Rows();
        for (int i = Math.max(0, offset); i < shown.size() && (count <= 0 || i < offset + count); i++) {
            String[] r = shown.get(i);
            out.row().put("l_serial_no", r[0]).put("vc_title", r[4]).put("l_send_date", r[3]).put("c_group", r[2])
                    .put("vc_filepath", "/web/stock_news.html?id=" + r[0]);
        }
        return out;
    }

    /** Whether the path is one of the pages. */
    static boolean serves(String path) {
        return path.equals("/web/info.html") || path.equals("/web/stock_news.html");
    }

    /** The page of a path: a stock's list (base: the server's address, for the item links) or one item. */
    String page(String path, String stockCode, String newstype, String id, String base) {
        return path.equals("/web/stock_news.html") ? item(id) : list(stockCode, newstype, base);
    }

    private String list(String stockCode, String newstype, String base) {
        String code = stockCode == null ? "" : stockCode.contains(".") ? stockCode.substring(0, stockCode.indexOf('.')) : stockCode;
        String kind = "gonggao".equals(newstype) || "notice".equals(newstype) ? "notice"
                : "yanbao".equals(newstype) || "report".equals(newstype) ? "report" : "news";
        List<String[]> shown = new ArrayList<>();
        for (String[] r : items) {
            if (r[1].equals(code) && r[2].equals(kind)) {
                shown.add(r);
            }
        }
        shown.sort(Comparator.comparing((String[] r) -> r[3]).reversed());
        StringBuilder html = head("notice".equals(kind) ? "公告" : "report".equals(kind) ? "研报" : "新闻").append("<ul>\n");
        for (String[] r : shown) {
            html.append("<li><a href=\"javascript:interactObj.forwardUrl('").append(base).append("/web/stock_news.html?id=")
                    .append(r[0]).append("')\">").append(r[4]).append("</a> <span>").append(date(r[3])).append("</span></li>\n");
        }
        if (shown.isEmpty()) {
            html.append("<li>暂无数据</li>\n");
        }
        return html.append("</ul></body></html>\n").toString();
    }

    private String item(String id) {
        for (String[] r : items) {
            if (r[0].equals(id)) {
                return head(r[4]).append("<h3>").append(r[4]).append("</h3><p>").append(date(r[3])).append("</p><p>")
                        .append(r[5]).append("</p></body></html>\n").toString();
            }
        }
        return head("资讯").append("<p>资讯不存在: ").append(id).append("</p></body></html>\n").toString();
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body>\n");
    }

    /** yyyyMMdd as yyyy-MM-dd. */
    private static String date(String d) {
        return d.length() == 8 ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) : d;
    }
}
