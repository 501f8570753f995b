/*
 * Builds the function-403 request: stock_code and exchange_type are written into the inherited
 * resultSet, and fund_account is read from it. Setters do nothing when resultSet is null;
 * otherwise they blank the column, add a row only if the set is empty, and store the string. The
 * getter returns an empty string when resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 功能号403
 */
public final class StockCodeRequest extends BaseRequest {

    public StockCodeRequest() {
        // Passes 403 through BaseRequest together with the fixed 0x70; this class has no
        // byte-array constructor.
        super(403);
    }

    /**
     * 获取[资金账号]
     * @return String
     */
    @Override
    public final String getFundAccount() {
        // Returns fund_account as text, or an empty string when resultSet is null.
        if (resultSet != null) {
            return resultSet.getString("fund_account");
        } else {
            return "";
        }
    }

    /**
     * 设置[股票代码]
     * @param value String
     */
    public final void setStockCode(String value) {
        if (resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                // Only the first write into an empty set adds a row, so the two setters can run in
                // either order.
                resultSet.addRow();
            }
            resultSet.setString("stock_code", value);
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
}
