/*
 * Deprecated request whose no-arg constructor hands TradeRequest the pair 103 and 452, while the
 * byte[] constructor builds from a buffer and then sets the sequence number to 452, so both paths
 * carry the same number. Setters write fund_account, money_type and bank_no with
 * resultSet.setText. Getters read bank and account columns back by name with resultSet.getString.
 * Every accessor checks resultSet for null first: setters then do nothing, and getters return
 * null, except getShowPassword, getStatus and getTransferFlag, which return an empty string.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class BankAccountQueryRequest extends TradeRequest {

    public BankAccountQueryRequest() {
        super(103, 452);
    }

    /**
     * The sequence number is set only after super(buffer) returns, so it applies to the object
     * already built from the buffer.
     */
    public BankAccountQueryRequest(byte[] buffer) {
        super(buffer);
        setSeqNo(452);
    }

    /**
     * 获取资金帐号.
     * 
     * @return 资金帐号.
     */
    @Override
    public final String getFundAccount() {
        if (resultSet != null)
        {
            return resultSet.getString("fund_account");

        }
        return null;
    }
    
    /**
     * 设置资金账号.
     * 
     * @param fund_account
     *            资金账号.
     */
    @Override
    public final void setFundAccount(final String fund_account)
    {
        // Writes through setText, not the setBlank, addRow, setString steps the non-deprecated
        // requests use; without a resultSet the value is dropped and no error is raised.
        if (resultSet != null)
        {
            resultSet.setText("fund_account", fund_account);
        }
    }

    /**
     * 设置货币类型.
     * 
     * @param money_type
     *            货币类型.
     */
    public final void setMoneyType(final String money_type)
    {
        if (resultSet != null)
        {
            resultSet.setText("money_type", money_type);
        }
    }
    /**
     * 设置银行代码.
     * 
     * @param bank_no
     *            银行代码.
     */
    public final void setBankNo(final String bank_no)
    {
        if (resultSet != null)
        {
            resultSet.setText("bank_no", bank_no);
        }
    }
    /**
     * 获取货币类型.
     * 
     * @return 货币类型.
     */
    public final String getMoneyType() {
        if (resultSet != null)
        {
            return resultSet.getString("money_type");

        }
        return null;
    }
    /**
     * 获取银行代码.
     * 
     * @return 银行代码.
     */
    public final String getBankNo() {
        if (resultSet != null)
        {
            return resultSet.getString("bank_no");

        }
        return null;
    }
    /**
     * 获取银行名称.
     * 
     * @return 银行名称.
     */
    public final String getBankName() {
        if (resultSet != null)
        {
            return resultSet.getString("bank_name");

        }
        return null;
    }
    /**
     * 获取银行密码要求.
     * 
     * @return 银行密码要求.
     */
    public final String getBankPasswordRequire() {
        if (resultSet != null)
        {
            return resultSet.getString("bank_password_require");

        }
        return null;
    }
    

    /**
     * 获取银行账号.
     * 
     * @return 银行账号.
     */
    public final String getBankAccount() {
        if (resultSet != null)
        {
            return resultSet.getString("bank_account");

        }
        return null;
    }
    /**
     * 获取是否显示明文密码.
     * 
     * @return 是否显示明文密码或空字符"".
     */
    public final String getShowPassword(){
        if (resultSet != null){
            return resultSet.getString("showpassword");
        }
        return "";
    }
    

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 银行名称 */
    public final String getBankFullName() {
        // Delegates to getBankName, so it yields null rather than an empty string when resultSet
        // is null.
        return getBankName();
    }

    /** 状态 */
    public final String getStatus() {
        // Falls back to an empty string, unlike the null fallback of the getters above, so callers
        // of this class must check for both.
        if (resultSet != null) {
            return resultSet.getString("status");
        }
        return "";
    }

    /** 转账标志 */
    public final String getTransferFlag() {
        if (resultSet != null) {
            return resultSet.getString("transfer_flag");
        }
        return "";
    }
}
