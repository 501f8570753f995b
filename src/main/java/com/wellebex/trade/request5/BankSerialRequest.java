/*
 * Request built under the number 711 that carries client, fund account, session, station,
 * password, branch, stock account, stock code, amount, date and exchange fields, and reads back
 * serial_no and error_info. Each setter runs the same three steps on resultSet: setBlank on its
 * column, addRow only when the row count is zero, then setString. So the first setter called on an
 * empty set adds the row and every later one reuses it, in any call order. With a null resultSet
 * the setters do nothing and both getters return an empty string.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BankSerialRequest extends TradeRequest {
    /**
     * Passes only 711, unlike the deprecated requests that hand TradeRequest two numbers.
     */
    public BankSerialRequest() {
        super(711);
    }

    public BankSerialRequest(byte[] buffer) {
        super(buffer);
        // Sets 711 after super(buffer), the same number the no-arg constructor passes, so both
        // ways of building agree.
        setSeqNo(711);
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
            // setBlank runs before the row check; every setter in this class keeps this order, so
            // follow it when adding a field.
            resultSet.setBlank("client_id");
            // A row is added only when none exists, so calling several setters, or one setter
            // twice, never adds a second row.
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            // The value is handed to setString unchanged, null included.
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
     * 获取流水号.
     * 
     * @return 流水号或空字符""
     */
    public final String getSerialNo(){
        if (resultSet != null){
            return resultSet.getString("serial_no");
        }
        return "";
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
            // The column name is SessionNo in mixed case, unlike the snake_case names of the other
            // columns; keep this exact spelling.
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("SessionNo", SessionNo);
        }
    }
    

    /**
     * 获取错误信息
     * 
     * @return 错误信息or空字符""
     */
    public final String getErrorInfo(){
        if (resultSet != null){
            return resultSet.getString("error_info");
        }
        return "";
    }
    

    /**
     * 设置发生金额.
     * 
     * @param occur_amount
     *            发生金额.
     */
    public final void setOccurAmount(final String occur_amount)
    {
        // Not an override, and the amount travels as a String, so any formatting or scale is left
        // to the caller.
        if (resultSet != null)
        {
            resultSet.setBlank("occur_amount");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("occur_amount", occur_amount);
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
            // The password is passed to setString as given, with no change made in this class.
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("password", password);
        }
    }
    

    /**
     * 设置股东代码.
     * 
     * @param stock_account
     *            股东代码.
     */
    public final void setStockAccount(final String stock_account)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("stock_account", stock_account);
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
     * 设置股票代码.
     * 
     * @param stock_code
     *            股票代码.
     */
    public final void setStockCode(final String stock_code)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("stock_code", stock_code);
        }
    }
    

    /**
     * 设置有效日期.
     * 
     * @param valid_date
     *            有效日期.
     */
    public final void setValidDate(final String valid_date)
    {
        if (resultSet != null)
        {
            // The date is taken as a String, so its format is whatever the caller supplies.
            resultSet.setBlank("valid_date");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("valid_date", valid_date);
        }
    }
    

    /**
     * 设置交易所类别.
     * 
     * @param exchange_type
     *            交易所类别.
     */
    @Override
    public final void setExchangeType(final String exchange_type)
    {
        if (resultSet != null)
        {
            // Same steps as the other setters; the exchange type requests override setExchangeType
            // with identical code.
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("exchange_type", exchange_type);
        }
    }
    
}
