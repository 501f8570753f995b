/*
 * Wraps function 10076. setQueryMode writes query_mode into one row of the inherited result set,
 * and the overridden getFundAccount and getClientId read fund_account and client_id back,
 * returning "" when the set is null. Its members match FundQueryModeRequest, and only the function
 * id differs.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <产品查询模式>
 * 
 */
public final class ReserveOrderQueryRequest extends TradeRequest {

    /**
     * 获取资金帐号
     *
     * @return String
     */
    @Override
    public String getFundAccount() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("fund_account");
        }
        return result;
    }

    /**
     * 设置查询模式
     *
     * @param queryMode 查询模式
     */
    public void setQueryMode(final String queryMode) {

        if (resultSet != null) {
            resultSet.setBlank("query_mode");
            // Adds a row only when none exists, so repeated calls keep one row.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("query_mode", queryMode);
        }
    }

    /**
     * 获取客户号
     *
     * @return String
     */
    @Override
    public String getClientId() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("client_id");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public ReserveOrderQueryRequest() {
        super(10076);
    }
}
