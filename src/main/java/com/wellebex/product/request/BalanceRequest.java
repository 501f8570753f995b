/*
 * Wraps the trade request for function 10412. Setters put entrust_balance, prod_code, prodta_no
 * and secum_account into one row of the inherited result set. getSerialNo, also offered as
 * getEntrustNo, reads serial_no back. A null result set turns each setter into a no-op and each
 * getter into "".
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <业务办理的余额查询请求报文>
 * 
 */
public final class BalanceRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public BalanceRequest(final byte[] bytes) {
        super(bytes);
        // Uses the same id as the no-arg constructor, so a request rebuilt from bytes still
        // targets function 10412.
        setFunctionId(10412);
    }

    /**
     * 设置委托金额
     *
     * @param entrustBalance 委托金额
     */
    public void setEntrustBalance(final String entrustBalance) {

        if (resultSet != null) {
            // The column is set blank before the row check, and the value itself is written only
            // after a row exists.
            resultSet.setBlank("entrust_balance");
            // Only the first setter on an empty set adds a row; the next one sees a count of 1 and
            // writes into that row.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("entrust_balance", entrustBalance);
        }
    }

    /**
     * 设置产品代码
     * <产品代码>
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
        }
    }

    /**
     * 设置产品TA账号
     * <产品TA账号>
     *
     * @param prodtaNo 产品TA账号
     */
    public void setProdtaNo(final String prodtaNo) {

        if (resultSet != null) {
            resultSet.setBlank("prodta_no");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prodta_no", prodtaNo);
        }
    }

    /**
     * 设置证券账号
     *
     * @param secumAccount 证券账号
     */
    public void setSecumAccount(final String secumAccount) {

        if (resultSet != null) {
            resultSet.setBlank("secum_account");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("secum_account", secumAccount);
        }
    }

    /**
     * 获取序列号
     *
     * @return String
     */
    public String getSerialNo() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("serial_no");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public BalanceRequest() {
        super(10412);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 委托编号（流水号） */
    public final String getEntrustNo() {
        // Alias that returns serial_no under the entrust-number name, the same value getSerialNo
        // gives.
        return getSerialNo();
    }
}
