/*
 * Drives a function 701 request: setters put entrust property, shareholder account, stock code and
 * exchange type into the inherited result set's single row, and getters read fund_account,
 * enable_amount, enable_return_amount and error_info back out. All accessors test the result set
 * for null first, so before one exists the setters are no-ops and the getters return an empty
 * string.
 */
package com.wellebex.trade.request2;

/**
 * 查询可买金额（701）
 */
public final class EnableAmountRequest extends BaseRequest
{

    public EnableAmountRequest()
    {
        super(701);
    }
    
    /**
     * 构造查询可买金额请求(701)的请求()对象
     * 
     * @param buffer 协议打包后的零散buffer数据包
     */
    public EnableAmountRequest(byte[] buffer)
    {
        super(buffer);
        
        // Set after the base constructor has taken the buffer, so 701 is the function id in
        // effect.
        setFunctionId(701);
    }
    
    /**
    * 获取资金账号
    */
    @Override
    public final String getFundAccount()
    {
        String fundAccount = "";
        if(resultSet != null) {
            // Reads the fund account from the result set rather than from a field on the request,
            // so it reflects whatever the set currently holds.
            fundAccount = resultSet.getString("fund_account");
        }
        return fundAccount;
    }

    /**
    * 获取错误信息
    */
    @Override
    public final String getName()
    {
        String name = "";
        if(resultSet != null) {
            name = resultSet.getString("error_info");
        }
        return name;
    }

    /**
    * 设置委托属性
    * @param entrustProp
    */
    public final void setEntrustProp(String entrustProp)
    {
        if(resultSet != null) {
            // The column comes first, then a row only if the count is zero; later setters reuse
            // that row rather than adding more.
            resultSet.setBlank("entrust_prop");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_prop", entrustProp);
        }
    }

    /**
    * 设置股东代码
    * @param stockAccount
    */
    public final void setStockAccount(String stockAccount)
    {
        if(resultSet != null) {
            resultSet.setBlank("stock_account");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_account", stockAccount);
        }
    }

    /**
    * 设置证券代码
    * @param stockCode
    */
    public final void setStockCode(String stockCode)
    {
        if(resultSet != null) {
            resultSet.setBlank("stock_code");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_code", stockCode);
        }
    }

    /**
    * 设置交易所类型
    * @param exchangeType
    */
    @Override
    public final void setExchangeType(String exchangeType)
    {
        if(resultSet != null) {
            resultSet.setBlank("exchange_type");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /**
    * 获取可用金额
    */
    public final String getEnableAmount()
    {
        String enableAmount = "";
        if(resultSet != null) {
            enableAmount = resultSet.getString("enable_amount");
        }
        return enableAmount;
    }

    /**
    * 获取可用还款资金
    */
    public final String getEnableReturnAmount()
    {
        String enableReturnAmount = "";
        if(resultSet != null) {
            // This is a separate column from enable_amount; both come back as raw strings for the
            // caller to parse.
            enableReturnAmount = resultSet.getString("enable_return_amount");
        }
        return enableReturnAmount;
    }

}
