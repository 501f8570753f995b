/*
 * Request for function 20296 that returns index quote data. Its only input is a position string,
 * and the many getters read market value, base, open, close, high, low, growth, dates and naming
 * fields from the result set as raw strings. Each getter returns an empty string when there is no
 * result set, so callers never receive null from that case.
 */
package com.wellebex.message;

public final class IndexInfo extends BaseRequest {

    /**
     * Used for a packet decoded from received bytes; the function id is set only after the base
     * constructor has run.
     */
    public IndexInfo(final byte[] msg) {
        super(msg);
        setFunctionId(20296);
    }

    /**
     * 设置:position_str
     */
    @Override
    public final void setPositionStr(final String position_str) {
        // Replaces the base setText call with setBlank, an add-row-if-empty check and setString.
        // This way the first call creates the row that carries the position.
        if (resultSet != null) {
            resultSet.setBlank("vc_position_str");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("vc_position_str", position_str);
        }
    }

    /**
     * 加权指数en_market_value取string
     */
    public final String getMarketValue() {
        // Every getter below follows this pattern: it reads one column by name, returns its text
        // untouched even for en_ and l_ prefixed columns, and returns an empty string when
        // resultSet is null.
        return resultSet != null ? resultSet.getString("en_market_value") : "";
    }

    /**
     * 指数基点en_indexbase取string
     */
    public final String getIndexBase() {
        return resultSet != null ? resultSet.getString("en_indexbase") : "";
    }

    /**
     * 开盘指数en_open取string
     */
    public final String getOpen() {
        return resultSet != null ? resultSet.getString("en_open") : "";
    }

    /**
     * 证券代码vc_code取string
     */
    public final String getCode() {
        return resultSet != null ? resultSet.getString("vc_code") : "";
    }

    /**
     * 所属地域vc_region取string
     */
    public final String getRegion() {
        return resultSet != null ? resultSet.getString("vc_region") : "";
    }

    /**
     * 名称简写vc_simple_name取string
     */
    public final String getSimpleName() {
        return resultSet != null ? resultSet.getString("vc_simple_name") : "";
    }

    /**
     * 名称简拼vc_simple_pinyin取string
     */
    public final String getSimplePinyin() {
        return resultSet != null ? resultSet.getString("vc_simple_pinyin") : "";
    }

    /**
     * 价格上涨en_price_up取string
     */
    public final String getPriceUp() {
        return resultSet != null ? resultSet.getString("en_price_up") : "";
    }
    
    /**
     * 记录条数
     */
    public final String getTotalCount() {
        // Reads the same l_total_count column name that CurrencyInfo.getTotalCount uses.
        return resultSet != null ? resultSet.getString("l_total_count") : "";
    }

    /**
     * 指数截至日期l_end_date取string
     */
    public final String getEndDate() {
        return resultSet != null ? resultSet.getString("l_end_date") : "";
    }

    /**
     * 加权平均en_weighted_average取string
     */
    public final String getWeightedAverage() {
        // The same null fallback as the other getters, only wrapped over two lines.
        return resultSet != null ? resultSet.getString("en_weighted_average")
                : "";
    }

    /**
     * 收盘指数en_close取string
     */
    public final String getClose() {
        return resultSet != null ? resultSet.getString("en_close") : "";
    }

    /**
     * 价格增长en_price_growth取string
     */
    public final String getPriceGrowth() {
        return resultSet != null ? resultSet.getString("en_price_growth") : "";
    }

    /**
     * 指数基准日l_indexbase_date取string
     */
    public final String getIndexBaseDate() {
        return resultSet != null ? resultSet.getString("l_indexbase_date") : "";
    }

    /**
     * 指数余数en_balance取string
     */
    public final String getBalance() {
        return resultSet != null ? resultSet.getString("en_balance") : "";
    }

    /**
     * 当日最低en_min取string
     */
    public final String getMin() {
        // en_min and en_max hold the day's low and high as text; no ordering between them is
        // checked here.
        return resultSet != null ? resultSet.getString("en_min") : "";
    }

    /**
     * 当日最高en_max取string
     */
    public final String getMax() {
        return resultSet != null ? resultSet.getString("en_max") : "";
    }

    /**
     * Uses the same function id as the byte-array constructor.
     */
    public IndexInfo() {
        super(20296);
    }
}
