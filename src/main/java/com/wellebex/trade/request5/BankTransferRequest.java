/*
 * Request built with the single number 452, or from a buffer with the sequence number then set to
 * 452. It carries client, account, session, station, password, branch and safety fields and reads
 * back bank_no, money_type, bank_account, bank_name, bank_password_require and showpassword.
 * Setters run setBlank on the column, add a row only when the row count is zero, then call
 * setString, so whichever setter runs first creates the row and the rest reuse it. A null
 * resultSet turns setters into no-ops and makes every getter return an empty string.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BankTransferRequest extends TradeRequest {

    public BankTransferRequest() {
        // Passes 452 alone, whereas the deprecated BankAccountQueryRequest passes 103 together
        // with 452.
        super(452);
    }

    public BankTransferRequest(byte[] buffer) {
        super(buffer);
        // Set after super(buffer) so a request rebuilt from bytes ends with the same 452 the
        // no-arg constructor passes.
        setSeqNo(452);
    }

    /**
     * 设置客户代码.
     * 
     * @param client_id
     *            客户代码.
     */
    @Override
    public final void setClientId(final String client_id)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("client_id");
            // The zero-row check keeps repeated or reordered setter calls from adding more than
            // one row.
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("client_id", client_id);
        }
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
        if (resultSet != null)
        {
            resultSet.setBlank("fund_account");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("fund_account", fund_account);
        }
    }
    

    /**
     * 设置客户操作权限.
     * 
     * @param op_entrust_way
     *            客户操作权限.
     */
    @Override
    public final void setOpEntrustWay(final String op_entrust_way)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("op_entrust_way", op_entrust_way);
        }
    }
    

    /**
     * 设置会话流水号.
     * 
     * @param SessionNo
     *            会话流水号.
     */
    @Override
    public final void setSessionNo(final String SessionNo)
    {
        if (resultSet != null)
        {
            // The column is spelled SessionNo in mixed case, not snake_case; keep it as is.
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("SessionNo", SessionNo);
        }
    }
    

    /**
     * 设置操作站点.
     * 
     * @param op_station
     *            操作站点.
     */
    @Override
    public final void setOpStation(final String op_station)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("op_station", op_station);
        }
    }
    

    /**
     * 设置密码.
     * 
     * @param password
     *            密码.
     */
    @Override
    public final void setPassword(final String password)
    {
        if (resultSet != null)
        {
            // The password is passed to setString as given; nothing in this class changes it.
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("password", password);
        }
    }
    

    /**
     * 设置营业部代码.
     * 
     * @param branch_no
     *            营业部代码.
     */
    @Override
    public final void setBranchNo(final String branch_no)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("branch_no");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("branch_no", branch_no);
        }
    }
    

    /**
     * 设置委托方式.
     * 
     * @param entrust_safety
     *            委托方式.
     */
    @Override
    public final void setEntrustSafety(final String entrust_safety)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("entrust_safety");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("entrust_safety", entrust_safety);
        }
    }
    

    /**
     * 获取银行代码
     * 
     * @return 银行代码or空字符""
     */
    public final String getBankNo(){
        // Unlike the matching getter in BankAccountQueryRequest, which returns null, this one
        // returns an empty string when resultSet is null.
        if (resultSet != null){
            return resultSet.getString("bank_no");
        }
        return "";
    }
    

    /**
     * 获取币种
     * 
     * @return 币种or空字符""
     */
    public final String getMoneyType(){
        if (resultSet != null){
            return resultSet.getString("money_type");
        }
        return "";
    }
    

    /**
     * 获取银行帐号
     * 
     * @return 银行帐号or空字符""
     */
    public final String getBankAccount(){
        if (resultSet != null){
            // Reads the same column name, bank_account, as the deprecated query request.
            return resultSet.getString("bank_account");
        }
        return "";
    }
    

    /**
     * 获取银行名称
     * 
     * @return 银行名称or空字符""
     */
    public final String getBankName(){
        if (resultSet != null){
            return resultSet.getString("bank_name");
        }
        return "";
    }
    

    /**
     * 获取银行密码要求
     * 
     * @return 银行密码要求or空字符""
     */
    public final String getBankPasswordRequire(){
        if (resultSet != null){
            return resultSet.getString("bank_password_require");
        }
        return "";
    }
    

    /**
     * 获取是否显示明文密码
     * 
     * @return 是否显示明文密码or空字符""
     */
    public final String getShowPassword(){
        if (resultSet != null){
            // Reads the showpassword column, written without an underscore unlike the other column
            // names.
            return resultSet.getString("showpassword");
        }
        return "";
    }
    
}
