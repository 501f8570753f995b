/*
 * Wraps function 714 as a request held in the inherited result set: two setters write stock code
 * and exchange type into its row, and getters read the ratio, standard ratio, status, stock name
 * and error text back. Every accessor checks the result set first; while it is null, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.trade.request2;

/**
 * 查询担保(714)
 */
public final class AssureRatioRequest extends BaseRequest
{

    public AssureRatioRequest()
    {
        super(714);
    }
    
    /**
     * 构造查询担保请求(714)的请求()对象
     * 
     * @param buffer 协议打包后的零散buffer数据包
     */
    public AssureRatioRequest(byte[] buffer)
    {
        super(buffer);
        
        // Applied after the base constructor has read the buffer, so 714 is the function id set
        // last.
        setFunctionId(714);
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
     * 设置证券代码
     */
    public final void setStockCode(String stockCode)
    {
    	if(resultSet != null) {
            // The column is registered before the row check; a row is added only when the set has
            // none, so the second setter writes into the row the first one created.
            resultSet.setBlank("stock_code");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_code", stockCode);
        }
    }
    
    /**
     * 设置交易所类型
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
     * 获取证券代码
     */
    public final String getStockCode()
    {
    	String stockCode = "";
    	if(resultSet != null) {
            stockCode = resultSet.getString("stock_code");
        }
    	return stockCode;
    }
    
    /**
     * 获取担保比例
     */
    public final String getAssureRatio()
    {
    	String assureRatio = "";
    	if(resultSet != null) {
            // Read as a raw string from the result set; parsing the ratio is left to the caller.
            assureRatio = resultSet.getString("assure_ratio");
        }
    	return assureRatio;
    }
    
    /**
     * 获取标准担保比例
     */
    public final String getAssureRatioStd()
    {
    	String assureRatioStd = "";
    	if(resultSet != null) {
            assureRatioStd = resultSet.getString("assure_ratio_std");
        }
    	return assureRatioStd;
    }
    
    /**
     * 获取担保状态
     */
    public final String getAssureStatus()
    {
    	String assureStatus = "";
    	if(resultSet != null) {
            assureStatus = resultSet.getString("assure_status");
        }
    	return assureStatus;
    }
    
    /**
     * 获取证券名称
     */
    public final String getStockName()
    {
    	String stockName = "";
    	if(resultSet != null) {
            stockName = resultSet.getString("stock_name");
        }
    	return stockName;
    }
}
