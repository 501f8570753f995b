/*
 * Wraps function 10450 as a read-only view. It defines no setters, and its getters read
 * fund_account, client_id, prodta_no, secum_account, entrust_tag and sign_status from the
 * inherited result set. Each getter returns "" when that set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <查询资金帐号和客户号请求报文>
 * 
 */
public final class FundAccountInfoRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public FundAccountInfoRequest(final byte[] bytes) {
        super(bytes);
        // Keeps the byte-built request on id 10450, the same as the no-arg constructor.
        setFunctionId(10450);
    }

    /**
     * 获取资金帐号
     *
     * @return String
     */
    @Override
    public String getFundAccount() {

        // Overrides the base getter so the value comes from the fund_account column of this
        // request's result set.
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
     * 获取产品TA账号
     *
     * @return String
     */
    public String getProdtaNo() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("prodta_no");
        }
        return result;
    }

    /**
     * 获取证券账号
     *
     * @return String
     */
    public String getSecumAccount() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("secum_account");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public FundAccountInfoRequest() {
        super(10450);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 委托标志 */
    public final String getEntrustTag() {
        // Returns early instead of using a result variable, but the null case still yields "",
        // like the other getters.
        if (resultSet != null) {
            return resultSet.getString("entrust_tag");
        }
        return "";
    }

    /** 签约状态 */
    public final String getSignStatus() {
        if (resultSet != null) {
            return resultSet.getString("sign_status");
        }
        return "";
    }
}
