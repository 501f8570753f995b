/*
 * Wraps function 10077 and overrides getFundAccount and getClientId to read fund_account and
 * client_id from the inherited result set, returning "" when that set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <共有资金帐号客户号>
 * 
 */
public final class FundClientRequest extends TradeRequest {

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
    public FundClientRequest() {
        // Only a no-arg constructor exists, so the id 10077 comes from here alone.
        super(10077);
    }
}
