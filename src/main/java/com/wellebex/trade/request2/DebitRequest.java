/*
 * Carries a function 703 request whose parameters (source, price, property, shareholder account,
 * exchange type and stock code) are written into the inherited result set, and whose reply is read
 * back as enable_amount and error_info. Setters and getters share one null check on the result
 * set: without one, writes are dropped and reads give an empty string. setPrice is a second name
 * for the entrust price.
 */
package com.wellebex.trade.request2;

/**
 * 融券委托（703）
 */
public final class DebitRequest extends BaseRequest
{

    public DebitRequest()
    {
        super(703);
    }
    
    /**
     * 构造融券委托请求(703)的请求()对象
     * 
     * @param buffer 协议打包后的零散buffer数据包
     */
    public DebitRequest(byte[] buffer)
    {
        super(buffer);
        
        // Applied after the base constructor handles the buffer, leaving 703 as the function id.
        setFunctionId(703);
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
    * 设置融券来源
    * @param debitSource
    */
    public final void setDebitSource(String debitSource)
    {
    	if(resultSet != null) {
            // The column is registered first; a row is added only when none exists, so successive
            // setters write into one shared row in whatever order they are called.
            resultSet.setBlank("debit_source");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("debit_source", debitSource);
        }
    }

    /**
    * 设置委托价格
    * @param entrustPrice
    */
    public final void setEntrustPrice(String entrustPrice)
    {
    	if(resultSet != null) {
            resultSet.setBlank("entrust_price");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_price", entrustPrice);
        }
    }

    /**
    * 设置委托属性
    * @param entrustProp
    */
    public final void setEntrustProp(String entrustProp)
    {
    	if(resultSet != null) {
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
    * 获取可用数量
    */
    public final String getEnableAmount()
    {
    	String enableAmount = "";
    	if(resultSet != null) {
            // Reads enable_amount from the current result set as an unparsed string; parsing and
            // range checks are left to the caller.
            enableAmount = resultSet.getString("enable_amount");
        }
    	return enableAmount;
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 委托价格 */
    public final void setPrice(String value) {
        // Delegates to setEntrustPrice, so both names write the same entrust_price column.
        setEntrustPrice(value);
    }
}
