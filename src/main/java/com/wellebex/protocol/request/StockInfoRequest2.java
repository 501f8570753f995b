/*
 * Builds the function-217 request from code, type and count, and reads exchange_type, stock_code,
 * stock_name, stock_name_long, stock_type and stock_account back from the inherited resultSet. The
 * methods after the column accessors are alternate names, and several of them resolve to the same
 * column and so return identical values. All reads give an empty string or 0L when resultSet is
 * null.
 */
package com.wellebex.protocol.request;

/**
 * <p>
 * 题目：股票信息Request2
 * </p>
 * 
 * 
 */
public final class StockInfoRequest2 extends BaseRequest {

    /**
     * 功能号 217
     */
    public static final int FUNCTION_NO = 217;

    /**
     * 构造函数
     * 
     * @param data
     *            数据
     */
    public StockInfoRequest2(final byte[] data) {
        // The raw data go to the base class first, and then the sequence number is set to 217.
        super(data);
        setSeqNo(StockInfoRequest2.FUNCTION_NO);
    }

    /**
     * 构造函数
     * 
     */
    public StockInfoRequest2() {
        super(StockInfoRequest2.FUNCTION_NO);
    }

    /**
     * 获取 exchange_type
     * 
     * @return String
     */
    public String getExchangeType() {
        return (this.resultSet != null) ? this.resultSet
                .getString("exchange_type") : "";
    }

    /**
     * 添加 count 值
     * 
     * @param count
     *            count
     */
    public void setCount(final long count) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("count");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("count", count);
        }
    }

    /**
     * 添加 code 值
     * 
     * @param code
     *            code
     */
    public void setCode(final String code) {
        // Writes the column named code; getCode further down reads stock_code, not this column.
        if (this.resultSet != null) {
            this.resultSet.setBlank("code");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("code", code);
        }
    }

    /**
     * 添加 type 值
     * 
     * @param type
     *            type
     */
    public void setType(final long type) {
        // As with count, type is written as a long. Only the setter that runs while the row count
        // is zero adds a row.
        if (this.resultSet != null) {
            this.resultSet.setBlank("type");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("type", type);
        }
    }

    /**
     * 获取 stock_code
     * 
     * @return String
     */
    public String getStockCode() {
        return (this.resultSet != null) ? this.resultSet
                .getString("stock_code") : "";
    }

    /**
     * 获取 stock_name
     * 
     * @return String
     */
    public String getStockName() {
        return (this.resultSet != null) ? this.resultSet
                .getString("stock_name") : "";
    }

    /**
     * 获取 stock_name_long
     * 
     * @return String
     */
    public String getStockNameLong() {
        return (this.resultSet != null) ? this.resultSet
                .getString("stock_name_long") : "";
    }

    /**
     * 获取 stock_type
     * 
     * @return long
     */
    public long getStockType() {
        return (this.resultSet != null) ? this.resultSet.getLong("stock_type")
                : 0L;
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 证券代码 */
    public final String getCode() {
        // getCode, getSecurityCode and getDisplayCode all return stock_code through getStockCode.
        return getStockCode();
    }

    public final String getSecurityCode() {
        return getStockCode();
    }

    public final String getDisplayCode() {
        return getStockCode();
    }

    /** 证券类型 */
    public final long getCodeType() {
        // Returns stock_type as a long, or 0L when resultSet is null.
        return getStockType();
    }

    /** 交易类别（市场） */
    public final String getMarket() {
        // getMarket, getMarketType, getMarketCode and getAccountCode all forward to
        // getExchangeType, so they return the same exchange_type value.
        return getExchangeType();
    }

    public final String getMarketType() {
        return getExchangeType();
    }

    public final String getMarketCode() {
        return getExchangeType();
    }

    /** 证券名称 */
    public final String getToken() {
        // getToken returns stock_name; stock_name_long is reachable only through getStockNameLong.
        return getStockName();
    }

    /** 股东代码 */
    public final String getStockAccount() {
        // stock_account has no other getter and is read directly from resultSet, with an empty
        // string when resultSet is null.
        if (resultSet != null) {
            return resultSet.getString("stock_account");
        }
        return "";
    }

    /** 账户类别：股东账户所在的交易类别（市场），各交易界面的accountCode */
    public final String getAccountCode() {
        return getExchangeType();
    }
}
