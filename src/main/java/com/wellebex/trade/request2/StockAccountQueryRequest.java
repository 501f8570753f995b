/*
 * Builds the function-28035 query: stock_account and exchange_type are written into the inherited
 * resultSet, and fund_account, exchange_type, stock_account, branch_no, seat_no and client_name
 * are read from it. Each setter skips a null resultSet, blanks its column, adds a row only if the
 * set is empty, and stores the string. Each getter returns an empty string when resultSet is null.
 * stock_account and exchange_type each use one key for both writing and reading.
 */
package com.wellebex.trade.request2;

/**
 * 功能号28035. 客户股东账号查询
 */
public final class StockAccountQueryRequest extends BaseRequest {

    public StockAccountQueryRequest() {
        // Passes 28035 through BaseRequest, which pairs it with 0x70.
        super(28035);
    }

    public StockAccountQueryRequest(byte[] data) {
        super(data);
        // setSeqNo runs after super(data), so the sequence number ends as 28035, the same value
        // the no-arg constructor uses.
        setSeqNo(28035);
    }

    /**
     * 获取[资金账号]
     * @return String
     */
    @Override
    public final String getFundAccount() {
        if (resultSet != null) {
            return resultSet.getString("fund_account");
        } else {
            return "";
        }
    }

    /**
     * 设置[股东账号]
     * @param value String
     */
    public final void setStockAccount(String value) {
        if (resultSet != null) {
            resultSet.setBlank("stock_account");
            // A row is added only when the set is empty, so the setters can be called in either
            // order.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", value);
        }
    }

    /**
     * 获取[市场类别]
     * @return String
     */
    public final String getExchangeType() {
        if (resultSet != null) {
            // Reads the exchange_type key that setExchangeType writes.
            return resultSet.getString("exchange_type");
        } else {
            return "";
        }
    }

    /**
     * 设置[市场类别]
     * @param value String
     */
    @Override
    public final void setExchangeType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }

    /**
     * 获取[股东账号]
     * @return String
     */
    public final String getStockAccount() {
        if (resultSet != null) {
            // Reads the stock_account key that setStockAccount writes.
            return resultSet.getString("stock_account");
        } else {
            return "";
        }
    }

    /**
     * 获取[营业部代码]
     * @return String
     */
    public final String getBranchNo() {
        if (resultSet != null) {
            return resultSet.getString("branch_no");
        } else {
            return "";
        }
    }

    /**
     * 获取[席位号]
     * @return String
     */
    public final String getSeatNo() {
        if (resultSet != null) {
            return resultSet.getString("seat_no");
        } else {
            return "";
        }
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 客户姓名 */
    public final String getClientName() {
        // Reads client_name; this getter has no else branch, but it still falls through to the
        // empty string below when resultSet is null.
        if (resultSet != null) {
            return resultSet.getString("client_name");
        }
        return "";
    }
}
