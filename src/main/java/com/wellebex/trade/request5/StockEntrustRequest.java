/*
 * Request built with the number 300, or from a buffer with the sequence number then set to 300. It
 * gathers client, account, session, station, password, branch, safety, stock account, stock code,
 * exchange, entrust_bs, entrust_prop and query type fields, and reads back fund_account,
 * error_info and enable_amount. Each setter runs setBlank on its column, adds a row only while the
 * row count is zero, then calls setString, so the first setter creates the single row and the
 * others reuse it regardless of call order. With a null resultSet the setters do nothing and the
 * getters return an empty string.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class StockEntrustRequest extends TradeRequest {
    public StockEntrustRequest() {
        super(300);
    }

    public StockEntrustRequest(byte[] buffer) {
        super(buffer);
        // Set after super(buffer), so a request rebuilt from bytes carries the same 300 the no-arg
        // constructor passes.
        setSeqNo(300);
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
            // setBlank precedes the row check in every setter here; a new field setter should copy
            // this order.
            resultSet.setBlank("client_id");
            // Only the first setter on an empty set adds a row, so repeated or reordered calls do
            // not add rows.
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
     * 获取资金账号.
     * 
     * @return 资金账号或空字符""
     */
    @Override
    public final String getFundAccount(){
        if (resultSet != null){
            // Reads back the column this class's setFundAccount writes. Without a resultSet it
            // returns an empty string, not null, unlike StockHoldingRequest.getFundAccount.
            return resultSet.getString("fund_account");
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
            // The column name SessionNo is mixed case, unlike the snake_case columns around it.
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
     * 设置委托买卖标志.
     * 
     * @param entrust_bs
     *            委托买卖标志.
     */
    public final void setEntrustBs(final String entrust_bs)
    {
        if (resultSet != null)
        {
            // Not an override; the entrust_bs value is passed through as a String without
            // checking.
            resultSet.setBlank("entrust_bs");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("entrust_bs", entrust_bs);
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
            // The password reaches setString as given; this class makes no change to it.
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("password", password);
        }
    }
    

    /**
     * 设置委托属性.
     * 
     * @param entrust_prop
     *            委托属性.
     */
    public final void setEntrustProp(final String entrust_prop)
    {
        if (resultSet != null)
        {
            // entrust_prop is another plain String field with no checks, written by the same three
            // steps.
            resultSet.setBlank("entrust_prop");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("entrust_prop", entrust_prop);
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
     * 设置股东代码.
     * 
     * @param stock_account
     *            股东代码.
     */
    public final void setStockAccount(final String stock_account)
    {
        if (resultSet != null)
        {
            // stock_account and stock_code are set separately; nothing here ties one to the other.
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("stock_account", stock_account);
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
            // Same code as setExchangeType in StockBaseRequest and the exchange type requests.
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("exchange_type", exchange_type);
        }
    }
    

    /**
     * 设置查询类别.
     * 
     * @param query_type
     *            查询类别.
     */
    public final void setQueryType(final String query_type)
    {
        if (resultSet != null)
        {
            // query_type is written into the same request as the order fields; no check here
            // limits which combinations are sent.
            resultSet.setBlank("query_type");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("query_type", query_type);
        }
    }
    

    /**
     * 获取可用数量
     * 
     * @return 可用数量or空字符""
     */
    public final String getEnableAmount(){
        if (resultSet != null){
            // Returns enable_amount as a String, so parsing to a number is left to the caller. An
            // absent resultSet gives an empty string rather than zero.
            return resultSet.getString("enable_amount");
        }
        return "";
    }
    
}
