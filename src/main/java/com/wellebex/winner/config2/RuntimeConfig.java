/*
 * Holds the app's runtime settings as a map from key to MenuEntry, seeded by initDefaults with
 * default values and then overlaid with values from the raw winner_config properties resource and
 * from the private "runtime_config" SharedPreferences file. Reads go through getConfigValue, which
 * returns an entry's display text, and writes go through setConfigValue, which updates the entry
 * and, for entries whose level is 1, commits the value to preferences at once. initDefaults must
 * run before any read, because until then the map is empty, every key reads as null and set calls
 * are dropped. The favourites ("my_stocks") and the recent-stock history ("histroy_stocks") are
 * kept as comma-joined strings edited in place, and each favourites edit also sets
 * "mystock_change_jug" to "true". Most public methods after setTextSize are thin aliases that
 * forward to the accessors above them.
 */
package com.wellebex.winner.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.pair.ShortPair;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.config.menu.MenuEntry;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.SalesDepartment;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.dorvalia.countly.CountlyAgent;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

/**
 * 程序运行时配置
 */
public final class RuntimeConfig {
    /**
     * Registered settings by key. Only keys put here by initDefaults can be read with a value,
     * set, restored from preferences or filled from the properties resource.
     */
    private HashMap<String, MenuEntry> entries = new HashMap<String, MenuEntry>();
    private Context context;
    private ConfigManager listener;
    /**
     * In-memory copy of the history as "type-name" ids, oldest first; loadRecentStocks refills it
     * from histroy_stocks and saveRecentStocks writes it back.
     */
    private ArrayList<String> recentStocks = new ArrayList<String>();

    public RuntimeConfig(Context context, ConfigManager listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 添加最近股票到最近股票列表中，最多保留20条
     *
     * @param stock 股票
     */
    public void addRecentStock(Holding stock) {
        String stockid = stock.getProductType() + "-" + stock.getProductName();
        // A repeat is removed and then re-appended, so it moves to the newest end instead of being
        // listed twice.
        if (recentStocks.contains(stockid)) {
            recentStocks.remove(stockid);
        }
        recentStocks.add(stockid);
        // Capped at 20: adding a 21st id drops index 0, the oldest.
        if (recentStocks.size() > 20) {
            recentStocks.remove(0);
        }
        // Written back on every add, so histroy_stocks matches the list after each call.
        saveRecentStocks();
    }

    /**
     * 获取交易所开市时间，先查ss_bound_open_close_time，再查sz_bound_open_close_time
     *
     * @param requestedID 标识符
     * @return 该交易所开市时间段列表，未配置或没有匹配项时返回null
     */
    public List<ShortPair> getOpenCloseTimes(Identifier requestedID) {
        List<ShortPair> result = null;
        String configuration_ss = getConfigValue("ss_bound_open_close_time");
        // Null means no ss entry matched or the setting is null; a matched entry with no sessions
        // gives an empty list, which still counts as found.
        result = parseOpenCloseTimes(configuration_ss, requestedID);
        if (result != null) {
            // The list returned comes from a second parse of the same string, so it has the same
            // content as result.
            return parseOpenCloseTimes(configuration_ss, requestedID);
        } else {
            // Reached only when the ss setting gave no match; both keys are registered with null,
            // so without a value from the resource, saved preferences or a set call the answer is
            // null.
            String configuration_sz = getConfigValue("sz_bound_open_close_time");
            if (parseOpenCloseTimes(configuration_sz, requestedID) != null) {
                return parseOpenCloseTimes(configuration_sz, requestedID);
            } else {
                return null;
            }
        }
    }

    // 配置格式: 类型-市场:开始-结束:开始-结束;类型-市场:...
    private static List<ShortPair> parseOpenCloseTimes(String config_temp, Identifier id) {
        if (config_temp == null)
            return null;
        List<ShortPair> result = null;
        String[] exchanges = config_temp.split(";");

        for (int i = 0; i < exchanges.length; i++) {
            String[] timeSessions = exchanges[i].split(":");
            String transactionTypeStr = timeSessions[0].split("-")[0];
            int exchange = Integer.parseInt(timeSessions[0].split("-")[1]);

            if (!new Identifier(transactionTypeStr, exchange).matches(id)) {
                continue;
            }
            result = new ArrayList<ShortPair>();
            for (int j = 1; j < timeSessions.length; j++) {
                short openTime = Short.parseShort(timeSessions[j].split("-")[0]);
                short closeTime = Short.parseShort(timeSessions[j].split("-")[1]);
                ShortPair openCloseTime = new ShortPair(openTime, closeTime);
                result.add(openCloseTime);
            }
            return result;
        }
        // Reached only when no entry matched, so this is always null.
        return result;
    }

    /**
     * 获取MACS交易网关地址
     *
     * @return MACS交易网关地址
     */
    public String getMacsJyAddress() {
        return getConfigValue("macs_jy_address");
    }

    /**
     * 获取出口IP
     *
     * @return ipv4
     */
    public String getOutIpV4() {
        return getConfigValue("out_ip_v4");
    }

    /**
     * 获取出口IP
     *
     * @return ipv6
     */
    public String getOutIpV6() {
        return getConfigValue("out_ip_v6");

    }


    /**
     * 添加到自选股列表的最前面
     *
     * @param requestedID 股票标识
     */
    public boolean addMyStock(Identifier requestedID) {
        // A null id returns false without touching the list.
        if (requestedID == null)
            return false;
        // Removing first means an existing entry moves to the front rather than appearing twice.
        removeMyStock(requestedID);
        String my_stocks = getConfigValue("my_stocks");
        Log.e("add", "before--" + my_stocks);
        // Example: "1-A,3-C" plus type bits 2 and code B becomes "2-B,1-A,3-C". A stored value of
        // one character or less is replaced by the new item alone, and leading commas are stripped
        // so the join does not create an empty first item.
        if (my_stocks.length() > 1) {
            while (my_stocks.startsWith(","))
                my_stocks = my_stocks.substring(1);
            my_stocks = requestedID.getTypeBits() + "-" + requestedID.getCode() + "," + my_stocks;
        } else {
            my_stocks = requestedID.getTypeBits() + "-" + requestedID.getCode();
        }
        Log.e("add", "after--" + my_stocks);

        setConfigValue("my_stocks", my_stocks);
        // Marks the favourites as changed; initDefaults sets this back to "false" at startup.
        setConfigValue("mystock_change_jug", "true");
        return true;
    }

    public void clearRecentStocks() {
        // An empty list returns early, so nothing is written; otherwise the cleared list is saved
        // as an empty histroy_stocks.
        if (recentStocks == null || recentStocks.size() == 0)
            return;
        recentStocks.clear();
        saveRecentStocks();
    }

    /**
     * Sets every registered entry's summary to null and wipes the whole runtime_config preferences
     * file; the entries stay registered, and the in-memory recent-stock list is left as it is.
     */
    public void clearConfig() {
        SharedPreferences settings = this.context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);
        Collection<String> keys = entries.keySet();
        for (String key : keys) {
            entries.get(key).setSummary(null);
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Finds the stock as a whole comma-delimited item (or by its code part), then cuts out that item.
     * For example, "1-A,2-B,3-C" without "2-B" gives fragset 3 and fragRset 7, so "1-A" + ",3-C" =
     * "1-A,3-C".
     */
    public boolean removeMyStock(Identifier requestedID) {
        String my_stocks = getConfigValue("my_stocks");
        String stock = StringUtils2.formatStockKey(requestedID);
        String showAllHkCode = WinnerApplication2.getInstance().getAppConfig().getConfig("show_all_hkcode");
        String str = stock;
        boolean codeOnly = false;
        // With show_all_hkcode "0", a Hong Kong stock is matched on the code after "-" alone, so
        // an item with the same code under any type prefix is removed.
        if (StringUtils2.isHongKongStock(requestedID) && showAllHkCode.equals("0")) {
            // 只按代码部分查找
            str = stock.split("-")[1];
            codeOnly = true;
        }
            // offset points at the matched text, the whole item or just its code part; the comma
            // searches below find the item's bounds from there either way.
            int offset = indexOfItem(my_stocks, str, codeOnly);
            if (offset == -1) {
                return false;
            } else {
                // fragset is the comma before the item (-1 when it is first), fragRset the comma
                // after it (-1 when it is last). Removing "1-A" from "1-A,2-B" gives fragset -1
                // and fragRset 3, so only substring(4) = "2-B" is kept; removing "2-B" keeps
                // "1-A"; a sole item leaves "".
                int fragset = my_stocks.lastIndexOf(",", offset);
                int fragRset = my_stocks.indexOf(",", offset);
                String str1 = "";
                if (fragset != -1) {
                    str1 += my_stocks.substring(0, fragset);

                }
                if (fragRset != -1) {
                    str1 += my_stocks.substring(fragset == -1 ? fragRset + 1 : fragRset);
                }
                setConfigValue("my_stocks", str1);
                setConfigValue("mystock_change_jug", "true");
                return true;
            }
    }

    /**
     * Accepts a hit only where it is a whole item (list start or after ',') or, in code-only mode,
     * a whole code part (after '-'), with ',' or the end right after it; other hits are skipped by
     * searching again from offset + 1. Example: code "600" in "1-00600,2-600" first hits at 4,
     * preceded by '0', so is skipped; the hit at 10 follows '-' and ends the list, giving 10.
     */
    private static int indexOfItem(String list, String item, boolean codeOnly) {
        int offset = list.indexOf(item);
        while (offset != -1) {
            int end = offset + item.length();
            boolean startOk = codeOnly ? offset > 0 && list.charAt(offset - 1) == '-'
                    : offset == 0 || list.charAt(offset - 1) == ',';
            if (startOk && (end == list.length() || list.charAt(end) == ',')) {
                return offset;
            }
            offset = list.indexOf(item, offset + 1);
        }
        return -1;
    }

    /**
     * Same splice as removeMyStock, matching the code part of an item.
     */
    public boolean removeMyStockCode(String stockCode) {
        String my_stocks = getConfigValue("my_stocks");
        // Always code-only, so the first item with this code is removed whatever its type prefix.
        int offset = indexOfItem(my_stocks, stockCode, true);
        if (offset == -1) {
            return false;
        } else {
            int fragset = my_stocks.lastIndexOf(",", offset);
            int fragRset = my_stocks.indexOf(",", offset);

            String str = "";
            if (fragset != -1) {
                str += my_stocks.substring(0, fragset);

            }
            if (fragRset != -1) {
                str += my_stocks.substring(fragset == -1 ? fragRset + 1 : fragRset);

            }
            setConfigValue("my_stocks", str);
            setConfigValue("mystock_change_jug", "true");
            return true;
        }
    }

    /**
     * index counts items in the comma-split list and must be in range, or the array lookup throws.
     * Example: "1-A,2-B,3-C" with index 2 becomes "3-C,1-A,2-B".
     */
    public boolean moveMyStockToTop(int index) {

        String my_stocks = getConfigValue("my_stocks");
        String[] stockCodes = my_stocks.split(",");
        String code = stockCodes[index];
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < stockCodes.length; i++) {
            list.add(stockCodes[i]);
        }
        list.remove(index);
        list.add(0, code);
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            str += list.get(i) + ",";
        }
        // Drops the trailing comma the loop adds after every item.
        setConfigValue("my_stocks", str.substring(0, str.length() - 1));
        setConfigValue("mystock_change_jug", "true");
        return true;
    }

    public boolean isMyStock(Identifier stock) {
        ArrayList<Identifier> listIdentifier = getMyStockList();
        // Only code and type bits are copied into the probe, so other fields of the caller's
        // Identifier take no part in the contains check; a null stock probes with an empty
        // Identifier.
        Identifier temp = new Identifier();
        if (stock != null) {
            temp.setCode(stock.getCode());
            temp.setTypeBits((short) stock.getTypeBits());
        }

        if (listIdentifier.contains(temp)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a key not registered in entries.
     */
    public String getConfigValue(String configItemName) {
        MenuEntry menu_entry = entries.get(configItemName);
        return menu_entry == null ? null : menu_entry.getDisplayText();
    }

    /**
     * 通过key获得Boolean的配置
     *
     * @param configItemName key
     * @return 值，如果为空，返回false
     */
    public boolean getBooleanConfig(String configItemName) {
        MenuEntry menu_entry = entries.get(configItemName);
        if (menu_entry == null) {
            return false;
        }
        if (StringUtils2.isEmpty(menu_entry.getDisplayText())) {
            return false;
        }
        // Boolean.parseBoolean ignores case, so "TRUE" and " true " (after trim) give true and any
        // other text gives false.
        return Boolean.parseBoolean(menu_entry.getDisplayText().trim());
    }

    /**
     * 获取数字型配置
     *
     * @param configItemName key
     * @return 配置的整数值，交易超时时间以毫秒返回
     */
    public int getIntConfig(String configItemName) {
        // 如果是交易超时时间则返回毫秒
        int multiplication = configItemName.equals("trade_timeinterval") ? 1000 : 1;
        // The key must be registered, since an unknown key makes entries.get return null. 0 is
        // passed as the fallback to StringUtils2.parseInt; trade_timeinterval's default "60" comes
        // back as 60000.
        return StringUtils2.parseInt(entries.get(configItemName).getDisplayText().trim(), 0) * multiplication;
    }

    /**
     * 获取历史股票
     *
     * @return 历史股票集合
     */
    public ArrayList<String> getRecentStocks() {
        // 获取历史股票
        loadRecentStocks();
        // Reloads from histroy_stocks on each call and returns the shared field itself, so a list
        // a caller holds is cleared and refilled by later calls.
        return recentStocks;
    }

    /**
     * 获取手机Imei
     *
     * @return 获取手机Imei
     */
    public String getPhoneImei() {
        return getConfigValue("phone_imei");
    }

    /**
     * 获取用户的账号
     *
     * @return 用户的账号
     */
    public String[] getMyAccounts() {
        String resultStr = getConfigValue("my_accounts");
        String[] result = null;
        // Stored order is reversed: "a,b,c" gives ["c","b","a"]. Null when the setting is unset or
        // empty.
        if (resultStr != null) {
            if (resultStr.length() == 0) {
                return null;
            }
            String[] accounts = resultStr.split(",");

            int size = accounts.length;
            result = new String[size];
            // 反转accounts
            for (int i = 0; i < size; i++) {
                result[i] = accounts[size - i - 1];
            }
        }
        return result;
    }

    /**
     * 获取用户关注的股票代码集合
     *
     * @return 用户关注的股票代码集合
     */
    public String[] getMyStockCodes() {
        String my_stocks = getConfigValue("my_stocks");
        if (my_stocks == null) {
            return null;
        }
        // An empty stored value splits into one empty string, not an empty array.
        String[] temp = my_stocks.split(",");
        return temp;
    }

    public String getMyStocksRaw() {
        String my_stocks = getConfigValue("my_stocks");
        return my_stocks;
    }

    /**
     * 获取用户关注股票列表
     *
     * @return 用户关注的股票标识集合
     */
    public ArrayList<Identifier> getMyStockList() {
        String codes[] = getMyStockCodes();
        Log.d("RuntimeConfig", "MyStocks==null : " + (codes == null));
        ArrayList<Identifier> list = new ArrayList<Identifier>();
        // Items that StringUtils2.parseStockKey turns into null are skipped, so the list can be
        // shorter than the stored item count.
        for (String code : codes) {
            Identifier temp = StringUtils2.parseStockKey(code);
            if (temp == null) {
                continue;
            }
            list.add(temp);
        }
        return list;
    }

    public String getUserTelephone() {
        return getConfigValue("user_telephone");
    }

    /**
     * 检查是否已经激活
     *
     * @return 用户是否已激活
     */
    public boolean isUserActivated() {
        boolean result = false;
        // In mode 1, activation means a non-blank client_id in the local config; in other modes
        // both user_telephone and user_cert must be non-null in this object.
        if (WinnerApplication2.getInstance().getAppConfig().getConfigInt("user_active_mode") == 1) {
            String clientId = WinnerApplication2.getInstance().getLocalConfig().getValue("client_id");
            //如果clientid不为空说明激活了
            result = !(StringUtils2.isBlank(clientId));

        } else {
            String telephone = getConfigValue("user_telephone");
            String cert = getConfigValue("user_cert");
            result = telephone != null && cert != null;
        }
        return result;
    }

    /**
     * 是否需要完善用户信息
     *
     * @return 需要完善时返回true
     */
    public static boolean needPerfectUserInfo() {
        boolean result = false;
        // perfect_user_info must be on in both modes; mode 1 also needs a blank client_id, other
        // modes a local is_registed that is not exactly "true".
        if (WinnerApplication2.getInstance().getAppConfig().getConfigInt("user_active_mode") == 1) {
            // clientId为空时才需要完善
            String clientId = WinnerApplication2.getInstance().getLocalConfig().getValue("client_id");
            result = (StringUtils2.isBlank(clientId)) && WinnerApplication2.getInstance().getAppConfig().getConfigBoolean("perfect_user_info");
        } else {
            result = !"true".equals(WinnerApplication2.getInstance().getLocalConfig().getValue("is_registed"))
                    && WinnerApplication2.getInstance().getAppConfig().getConfigBoolean("perfect_user_info");
        }
        return result;

    }

    /**
     * Puts a new MenuEntry for each key, replacing any existing one, then layers values in a fixed
     * order: defaults, the winner_config resource, saved preferences, the market-type rewrite of
     * the stored lists, and the in-memory recent list.
     */
    public void initDefaults() {
        // 为配置项建立内部存储
        entries.put("kcb_convert_bond_dialog", new MenuEntry("kcb_convert_bond_dialog",
                "true", 0, 1));

        // MACS交易网关
        entries.put("macs_jy_address",
                new MenuEntry("macs_jy_address", "", 0, 1));
        // 出口IP/IPV4
        entries.put("out_ip_v4",
                new MenuEntry("out_ip_v4", "NA", 0, 1));

        // 出口IP/IPV6
        entries.put("out_ip_v6",
                new MenuEntry("out_ip_v6", "NA", 0, 1));

        entries.put("key_ystk", new MenuEntry("key_ystk", "true", 0, 1));

        entries.put("sz_bound_open_close_time",
                new MenuEntry("sz_bound_open_close_time", null, 0, 0));
        entries.put("ss_bound_open_close_time",
                new MenuEntry("ss_bound_open_close_time", null, 0, 0));
        entries.put("site_tcp_list", new MenuEntry("site_tcp_list", null, 0, 1));
        entries.put("site_ssl_list", new MenuEntry("site_ssl_list", null, 0, 1));
        entries.put("site_tcp_push_list", new MenuEntry("site_tcp_push_list", null, 0, 1));
        entries.put("site_market", new MenuEntry("site_market", null, 0, 1));
        entries.put("site_trade", new MenuEntry("site_trade", null, 0, 1));
        entries.put("site_is_use_set",
                new MenuEntry("site_is_use_set", "0", 0, 1));
        entries.put("site_tcp_set", new MenuEntry("site_tcp_set", null, 0, 1));
        entries.put("site_ssl_set", new MenuEntry("site_ssl_set", null, 0, 1));
        entries.put("first_time",
                new MenuEntry("first_time", "true", 0, 1));
        entries.put("use_macs_mystocks", new MenuEntry("use_macs_mystocks",
                "true", 0, 1));
        entries.put("mystock_change_jug", new MenuEntry("mystock_change_jug",
                "false", 0, 1));
        entries.put("mystock_download_suc_flag", new MenuEntry(
                "mystock_download_suc_flag", "false", 0, 1));
        entries.put("my_stocks",
                new MenuEntry("my_stocks", "", 0, 1));
        entries.put("my_accounts",
                new MenuEntry("my_accounts", null, 0, 1));
        entries.put("flow_history",
                new MenuEntry("flow_history", "0", 0, 1));
        entries.put("flow_reset_time",
                new MenuEntry("flow_reset_time", "\u65e0\u6570\u636e!", 0, 1));
        entries.put("user_telephone",
                new MenuEntry("user_telephone", null, 0, 1));
        entries.put("client_id",
                new MenuEntry("client_id", null, 0, 1));
        entries.put("user_cert",
                new MenuEntry("user_cert", null, 0, 1));
        entries.put("is_registed", new MenuEntry("is_registed", "true",
                0, 1));
        entries.put("phone_imei", new MenuEntry("phone_imei",
                "NA", 0, 1));
        entries.put("phone_imsi",
                new MenuEntry("phone_imsi", "", 0, 1));
        // Captured once here from StringUtils2.getLocalIpAddress(context); a saved preference for
        // "ip" replaces it when preferences are loaded below.
        entries.put("ip", new MenuEntry("ip", StringUtils2.getLocalIpAddress(context),
                0, 1));
        entries.put("histroy_stocks",
                new MenuEntry("histroy_stocks", "", 0, 1));
        entries.put("network_type",
                new MenuEntry("network_type", "tcp", 0, 1));
        entries.put("site_current",
                new MenuEntry("site_current", "", 0, 1));
        entries.put("site_type",
                new MenuEntry("site_type", "1", 0, 1));
        entries.put("site_select_show",
                new MenuEntry("site_select_show", "true", 0, 1));
        entries.put("my_sale_department", new MenuEntry("my_sale_department", null, 0, 1));

        entries.put("kline_set_ma1", new MenuEntry("kline_set_ma1", "5", 0, 1));
        entries.put("kline_set_ma2", new MenuEntry("kline_set_ma2", "10", 0, 1));
        entries.put("kline_set_ma3", new MenuEntry("kline_set_ma3", "30", 0, 1));
        entries.put("kline_index_macd1", new MenuEntry("kline_index_macd1", "12", 0, 1));
        entries.put("kline_index_macd2", new MenuEntry("kline_index_macd2", "26", 0, 1));
        entries.put("kline_index_macd3", new MenuEntry("kline_index_macd3", "9", 0, 1));
        entries.put("kline_index_rsi1", new MenuEntry("kline_index_rsi1", "6", 0, 1));
        entries.put("kline_index_rsi2", new MenuEntry("kline_index_rsi2", "12", 0, 1));
        entries.put("kline_index_rsi3", new MenuEntry("kline_index_rsi3", "24", 0, 1));
        entries.put("kline_index_wr1", new MenuEntry("kline_index_wr1", "14", 0, 1));
        entries.put("kline_index_wr2", new MenuEntry("kline_index_wr2", "28", 0, 1));
        entries.put("kline_index_kdj1", new MenuEntry("kline_index_kdj1", "9", 0, 1));
        entries.put("kline_index_kdj2", new MenuEntry("kline_index_kdj2", "3", 0, 1));
        entries.put("kline_index_kdj3", new MenuEntry("kline_index_kdj3", "3", 0, 1));
        entries.put("kline_index_psy1", new MenuEntry("kline_index_psy1", "12", 0, 1));
        entries.put("kline_index_psy2", new MenuEntry("kline_index_psy2", "6", 0, 1));
        entries.put("is_common_notice_switch_open", new MenuEntry("is_common_notice_switch_open", "true", 0, 1));
        entries.put("previous_notice_day", new MenuEntry("previous_notice_day", null, 0, 1));
        entries.put("key_home_notice_indexs", new MenuEntry("key_home_notice_indexs", "", 0, 1));
        entries.put("disable_message_service", new MenuEntry("disable_message_service", "false", 0, 1));

        entries.put("key_system_text_size", new MenuEntry("key_system_text_size", "", 0, 1));

        entries.put("kline_index_bias1", new MenuEntry("kline_index_bias1", "6", 0, 1));
        entries.put("kline_index_bias2", new MenuEntry("kline_index_bias2", "12", 0, 1));
        entries.put("kline_index_bias3", new MenuEntry("kline_index_bias3", "24", 0, 1));
        entries.put("kline_index_volhs1", new MenuEntry("kline_index_volhs1", "5", 0, 1));
        entries.put("kline_index_volhs2", new MenuEntry("kline_index_volhs2", "10", 0, 1));
        entries.put("kline_index_volhs3", new MenuEntry("kline_index_volhs3", "20", 0, 1));

        entries.put("kline_index_boll1", new MenuEntry("kline_index_boll1", "20", 0, 1));
        entries.put("kline_index_boll2", new MenuEntry("kline_index_boll2", "2", 0, 1));

        entries.put("kline_index_dma1", new MenuEntry("kline_index_dma1", "10", 0, 1));
        entries.put("kline_index_dma2", new MenuEntry("kline_index_dma2", "50", 0, 1));
        entries.put("kline_index_dma3", new MenuEntry("kline_index_dma3", "10", 0, 1));

        entries.put("kline_index_vr1", new MenuEntry("kline_index_vr1", "26", 0, 1));

        entries.put("kline_index_dmi1", new MenuEntry("kline_index_dmi1", "14", 0, 1));
        entries.put("kline_index_dmi2", new MenuEntry("kline_index_dmi2", "6", 0, 1));

        entries.put("kline_index_cci1", new MenuEntry("kline_index_cci1", "14", 0, 1));

        entries.put("messagecenter_bind_mobile", new MenuEntry("messagecenter_bind_mobile", "",
                0, 1));

        // Seconds; getIntConfig multiplies this key by 1000.
        entries.put("trade_timeinterval", new MenuEntry("trade_timeinterval", "60",
                0, 1));

        entries.put("key_kline_type", new MenuEntry("key_kline_type", "0",
                1, 1));
        entries.put("last_sacnner_time", new MenuEntry("last_sacnner_time", null, 0, 1));

        // 缓存当前可用余额
        entries.put("trade_available_amount", new MenuEntry("trade_available_amount", null, 0, 1));
        // 标志用户信息web页面是否需要重新加载
        entries.put("user_info_web_reload", new MenuEntry("user_info_web_reload", "", 0, 1));

        entries.put("zhi_biao_selected_name", new MenuEntry("zhi_biao_selected_name", null, 0, 1));

        entries.put("zhi_biao_hk_index_selected_name", new MenuEntry("zhi_biao_hk_index_selected_name", null, 0, 1));

        entries.put("trade_home_mode", new MenuEntry("trade_home_mode", "0", 0, 0));

        // 记录新股申购数据的请求时间
        Calendar beginCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));//初始为1970-01-01
        // Only the date fields are set, so the stored millis carry the current time of day in
        // GMT+8 on that date.
        beginCalendar.set(Calendar.YEAR, 1970);
        beginCalendar.set(Calendar.MONTH, 0);
        beginCalendar.set(Calendar.DAY_OF_MONTH, 1);
        entries.put("request_new_stock_macs_time", new MenuEntry("request_new_stock_macs_time", String.valueOf(beginCalendar.getTimeInMillis()), 0, 0));

        Properties props = new Properties();
        InputStream instr = null;

        try {
            // A failure to open or read the resource is only logged, and the defaults above stay
            // in place.
            instr = CryptoUtil.openRawResource(context, R.raw.winner_config);
            props.load(instr);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (instr != null) {
                try {
                    instr.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        for (Enumeration<Object> e = props.keys(); e.hasMoreElements(); ) {
            Object key = e.nextElement();
            // Keys in the resource that are not registered above are ignored.
            if (this.entries.containsKey(key)) {
                try {
                    // Properties.load reads the stream as ISO 8859-1, so turning the value back
                    // into those bytes and decoding them as UTF-8 restores UTF-8 text from the
                    // file; the result is set as the entry's alias.
                    String t = new String(props.getProperty(key.toString().trim()).getBytes("ISO8859-1"), "UTF-8");
                    this.entries.get(key).setAlias(t.trim());
                } catch (UnsupportedEncodingException e1) {
                    ThrowableExtension.printStackTrace(e1);
                }
            }
        }

        // Saved user values are applied after the resource, as summaries.
        loadSavedPreferences();
        String my_stock = getConfigValue("my_stocks");
        // Both stored stock lists are rewritten before loadRecentStocks, so the in-memory history
        // already uses the new market prefixes.
        applyMarketTypeChange(my_stock, "my_stocks");
        my_stock = getConfigValue("histroy_stocks");
        applyMarketTypeChange(my_stock, "histroy_stocks");
        loadRecentStocks();
        // Clears any "true" change flag restored from saved preferences.
        setConfigValue("mystock_change_jug", "false");

    }

    /**
     * 按market_type_change配置替换股票的市场标识
     *
     * @param stocks  股票列表
     * @param keysStr 保存结果的配置项
     */
    private void applyMarketTypeChange(String stocks, String keysStr) {
        try {
            String changeStr = WinnerApplication2.getInstance().getAppConfig().getConfig(
                    "market_type_change");

            if (!StringUtils2.isBlank(changeStr)) {
                String[] changes = changeStr.split(",");// 变更配置
                for (String change : changes) {
                    String[] pair = change.split("-");
                    // Each "old-new" pair rewrites a type prefix only at the start of an item:
                    // with "1-9", "1-A,21-B" becomes "9-A,21-B", since "21-" is not preceded by
                    // the start or a comma. Both parts go into the regex and the replacement as
                    // given.
                    stocks = stocks.replaceAll("(^|,)" + pair[0] + "-", "$1" + pair[1] + "-");
                }
                // Written back only when market_type_change is non-blank; a null list or a pair
                // without "-" throws inside the try and is only logged.
                setConfigValue(keysStr, stocks);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    private void loadRecentStocks() {
        String recent = getConfigValue("histroy_stocks");
        recentStocks.clear();
        // A null or empty setting leaves the list empty.
        if (recent != null && !recent.equals("")) {
            String[] recentStringArray = recent.split(",");
            for (int i = 0; i < recentStringArray.length; i++) {
                recentStocks.add(recentStringArray[i]);
            }
        }
    }

    private void loadSavedPreferences() {
        SharedPreferences settings = this.context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);

        // Only registered keys with a non-null string are copied in, as summaries; other saved
        // keys stay in the file but are ignored.
        for (String key : settings.getAll().keySet()) {
            if (entries.containsKey(key)) {
                String value = settings.getString(key, null);
                if (value != null) {
                    entries.get(key).setSummary(value);
                }
            }
        }
    }

    public void persistConfig() {
        SharedPreferences config = this.context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);

        Iterator<MenuEntry> iterator = entries.values().iterator();
        SharedPreferences.Editor editor = config.edit();
        while (iterator.hasNext()) {
            MenuEntry entry = iterator.next();
            // Entries at other levels are never written here, so they are not among the values
            // loadSavedPreferences restores.
            if (entry.getLevel() == 1) {
                // 只保存需要持久化的配置项
                editor.putString(entry.getName(), entry.getSummary());
            }
        }
        editor.commit();
    }


    /**
     * 保存最近股票
     */
    public void saveRecentStocks() {
        // Joins with commas and drops the trailing one: ["1-A","2-B"] gives "1-A,2-B", and an
        // empty list gives "".
        StringBuffer recentbf = new StringBuffer();
        int size = recentStocks.size();
        for (int i = 0; i < size; i++) {
            recentbf.append(recentStocks.get(i));
            recentbf.append(",");
        }
        if (recentbf.length() > 1) {
            recentbf.deleteCharAt(recentbf.length() - 1);
        }
        setConfigValue("histroy_stocks", recentbf.toString());
    }


    public void setMyStocks(String value) {
        // The whole favourites string is replaced as given, with no parsing or checks.
        setConfigValue("my_stocks", value);
        setConfigValue("mystock_change_jug", "true");
    }

    public static void setClientId(String clientId) {
        // Written to the application's local config, not to this object's client_id entry, which
        // isUserActivated does not read in mode 1.
        WinnerApplication2.getInstance().getLocalConfig().setValue("client_id", clientId);
        //设置countly的userid
        CountlyAgent.getInstance().setUserId(clientId);
    }

    /**
     * @param key        不能为空，否则函数将会直接返回
     * @param configItem 配置值
     */
    public void setConfigValue(String key, String configItem) {
        // Unknown keys are dropped silently. The summary is always updated in memory, but only
        // level-1 entries are committed, synchronously on every call, so addMyStock's two calls
        // mean two writes.
        if (null == key) {
            return;
        }
        if (entries.containsKey(key)) {
            MenuEntry me = entries.get(key);
            me.setSummary(configItem);
            if (me.getLevel() == 1) {
                SharedPreferences settings = this.context.getSharedPreferences("runtime_config",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(key, configItem);
                editor.commit();
            }
        }
    }

    /**
     * 从配置项中读出用户的营业部信息
     *
     * @return 营业部信息
     */
    public SalesDepartment getSaleDepartment() {
        String my_sale_department = getConfigValue("my_sale_department");
        if (my_sale_department == null) {
            return null;
        }
        SalesDepartment sd = new SalesDepartment();
        // Format "name;telephone;address;coordinate;url", as MySaleDepartmentCheckListener saves it.
        String[] temp = my_sale_department.split("\\;");

        // 字段不足时保留已读出的部分
        try {
            sd.name = temp[0];
            sd.telephone = temp[1];
            sd.address = temp[2];
            sd.coordinate = temp[3];
            sd.location = temp[3];
            sd.url = temp[4];
        } catch (Exception e) {
        }
        return sd;
    }

    public float getTextSize() {

        // An empty setting means no size was chosen: the app's resource configuration is reset to
        // defaults and the resulting scaledDensity is returned. Any other value must parse as a
        // float, or parseFloat throws.
        if ("".equals(getConfigValue("key_system_text_size"))) {
            Resources res = context.getResources();
            Configuration myConfig = new Configuration();
            myConfig.setToDefaults();
            res.updateConfiguration(myConfig, res.getDisplayMetrics());
            return context.getResources().getDisplayMetrics().scaledDensity;

        } else {
            return Float.parseFloat(getConfigValue("key_system_text_size"));
        }

    }

    public void setTextSize(String s) {
        setConfigValue("key_system_text_size", s);
    }

    /*
     * The screens read and write these settings under several other names; they stand for the
     * accessors above.
     */

    public String getString(String key) {
        return getConfigValue(key);
    }

    public String getValue(String key) {
        return getConfigValue(key);
    }

    public String getSetting(String key) {
        return getConfigValue(key);
    }

    public String getSettingValue(String key) {
        return getConfigValue(key);
    }

    public boolean getBoolean(String key) {
        return getBooleanConfig(key);
    }

    public int getNumber(String key) {
        return getIntConfig(key);
    }

    public void put(String key, String value) {
        setConfigValue(key, value);
    }

    public void putString(String key, String value) {
        setConfigValue(key, value);
    }

    public void putSetting(String key, String value) {
        setConfigValue(key, value);
    }

    public void putValue(String key, String value) {
        setConfigValue(key, value);
    }

    public void setValue(String key, String value) {
        setConfigValue(key, value);
    }

    public void setSetting(String key, String value) {
        setConfigValue(key, value);
    }

    /**
     * Registers the keys and loads their values (see initDefaults).
     */
    public void load() {
        initDefaults();
    }

    /**
     * Same as load; saved preferences are not cleared first, so saved values come back.
     */
    public void reset() {
        initDefaults();
    }

    public void reloadSettings() {
        initDefaults();
    }

    /**
     * Summaries become null and the preferences file is emptied; the keys stay registered.
     */
    public void clear() {
        clearConfig();
    }

    public void clearSettings() {
        clearConfig();
    }

    /**
     * 用户是否已激活（见isUserActivated）
     */
    public boolean isLoggedIn() {
        return isUserActivated();
    }

    /**
     * 用户是否已注册
     */
    public boolean isAlreadyRegister() {
        // Only the exact lowercase "true" counts, unlike getBooleanConfig, which ignores case and
        // surrounding spaces.
        return "true".equals(getConfigValue("is_registed"));
    }

    /**
     * 终端信息（站点）："MA;IIP=ip;MAC=mac;OSV=Android版本;IMEI=设备号"
     */
    public String getOpStation() {
        // String concatenation writes a null phone_imei as "IMEI=null".
        return StringUtils.getTerminalInfo(context) + ";IMEI=" + getPhoneImei();
    }

    public String getStationInfo() {
        return getOpStation();
    }

    public String getStationName() {
        return getOpStation();
    }

    public String getDeviceInfo() {
        return getOpStation();
    }

    public String getClientInfo() {
        return getOpStation();
    }

    /**
     * 磁盘序列号：本机的设备号
     */
    public String getDiskSerialId() {
        // Returns the stored phone_imei, as getDiskSerial and getMobileUuid do.
        return getPhoneImei();
    }

    public String getDiskSerial() {
        return getPhoneImei();
    }

    public String getMobileUuid() {
        return getPhoneImei();
    }

    /**
     * 本机IP（启动时记录的"ip"）
     */
    public String getMobileAddress() {
        // Reads the "ip" entry recorded in initDefaults, while getLocalIp and getLocalAddress read
        // out_ip_v4.
        return getConfigValue("ip");
    }

    public String getMobileIp() {
        return getConfigValue("ip");
    }

    public String getIpv4Address() {
        return getOutIpV4();
    }

    public String getLocalIp() {
        return getOutIpV4();
    }

    public String getIpv6Address() {
        return getOutIpV6();
    }

    /**
     * 手机号：绑定的号码，没有时为""
     */
    public String getCachedTelephone() {
        String telephone = getUserTelephone();
        // A null telephone becomes "", so callers can concatenate without a null check.
        return telephone == null ? "" : telephone;
    }

    public String getPhoneNumber() {
        return getCachedTelephone();
    }

    /**
     * 本机号码（SIM卡上的号码），读不到时为""
     */
    public String getDefaultTelephone() {
        try {
            // getLine1Number throws SecurityException without phone permission and may return
            // null; both cases give "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    public SalesDepartment getSalesDepartment() {
        return getSaleDepartment();
    }

    public float getFontScale() {
        // Either the chosen size or, when none is set, the default scaledDensity after the
        // resource reset in getTextSize.
        return getTextSize();
    }

    public float getScaledDensity() {
        return getTextSize();
    }

    public float getFontSize() {
        return getTextSize();
    }

    public ArrayList<String> getSearchHistory() {
        // The shared recent list, reloaded on each call as in getRecentStocks.
        return getRecentStocks();
    }

    public String[] getSavedAccountRows() {
        return getMyAccounts();
    }

    public String[] getAccountRecords() {
        return getMyAccounts();
    }

    public boolean hasStock(Identifier stock) {
        return isMyStock(stock);
    }

    public boolean addFavorite(Identifier stock) {
        // Puts the stock at the front, moving it there if it is already a favourite.
        return addMyStock(stock);
    }

    public boolean removeFavorite(Identifier stock) {
        return removeMyStock(stock);
    }

    public List<ShortPair> getTradeTimes(Identifier id) {
        // Null when neither the ss nor the sz setting has a matching entry.
        return getOpenCloseTimes(id);
    }

    public List<ShortPair> getRange(Identifier id) {
        return getOpenCloseTimes(id);
    }

    public List<ShortPair> getRanges(Identifier id) {
        return getOpenCloseTimes(id);
    }

    public List<ShortPair> getSavedSegments(Identifier id) {
        return getOpenCloseTimes(id);
    }

    public List<ShortPair> findList(Identifier id) {
        return getOpenCloseTimes(id);
    }

    public List<ShortPair> getPairs(Identifier id) {
        return getOpenCloseTimes(id);
    }

    /** Saves the font scale the user chose (read back by getTextSize). */
    public void saveFontScale(String scale) {
        // Same key as setTextSize; a non-numeric scale makes getTextSize throw.
        setConfigValue("key_system_text_size", scale);
    }

    /** The device's own address (same as getLocalIp). */
    public String getLocalAddress() {
        // Reads out_ip_v4 through getLocalIp, not the "ip" entry that getMobileAddress returns.
        return getLocalIp();
    }
}
