/*
 * Wraps function 10451. setProdCode writes prod_code into one row of the inherited result set, and
 * the getters read fund_account, client_id and enable_amount back, returning "" whenever that set
 * is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <产品可用数量请求报文>
 * 
 */
public final class FundEnableAmountRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public FundEnableAmountRequest(final byte[] bytes) {
        super(bytes);
        // Repeats id 10451 so the byte constructor matches the no-arg one.
        setFunctionId(10451);
    }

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
     * 设置产品代码
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            // Only adds a row when the set is empty; otherwise prod_code goes into the existing
            // row.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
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
     * 获取可用数量
     *
     * @return String
     */
    public String getEnableAmount() {

        String result = "";
        if (resultSet != null) {
            // Reads enable_amount, a different column from the enable_buy_amount read by
            // EnableBuyAmountRequest.
            result = resultSet.getString("enable_amount");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public FundEnableAmountRequest() {
        super(10451);
    }
}
