/*
 * Builds the function-28036 query: exchange_type is written into the inherited resultSet, and
 * stock_account, stock_code and enable_amount are read back as strings. The setter does nothing
 * when resultSet is null; otherwise it blanks the column and adds a row first if the set is empty.
 * Getters return an empty string when resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 功能号28036. 客户帐户最大可委托数查询
 */
public final class EnableAmountQueryRequest extends BaseRequest {

    public EnableAmountQueryRequest() {
        // Passes 28036 through BaseRequest, which adds the fixed 0x70 value.
        super(28036);    
    }

    public EnableAmountQueryRequest(byte[] data) {
        super(data);
        setSeqNo(28036);
    }

    /**
     * 获取[股东账号]
     * @return String
     */
    public final String getStockAccount() {
        if (resultSet != null) {
            return resultSet.getString("stock_account");
        } else {
            return "";
        }
    }

    /**
     * 获取[股票代码]
     * @return String
     */
    public final String getStockCode() {
        if (resultSet != null) {
            return resultSet.getString("stock_code");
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
            // A row is created only when the set is empty, so calling the setter again adds no
            // rows.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }


    /**
     * 获取[可委托数]
     * @return String
     */
    public final String getEnableAmount() {
        // enable_amount comes back as text, not as a number; callers parse it themselves.
        if (resultSet != null) {
            return resultSet.getString("enable_amount");
        } else {
            return "";
        }
    }


}
