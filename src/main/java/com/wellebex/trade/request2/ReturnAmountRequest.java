/*
 * Carries a function 722 request: query type, shareholder account, stock code, exchange type and
 * money type go into the inherited result set's single row, and client_id, fund_account,
 * error_info, payback_return_amount and transfer_return_amount are read back from it. Each
 * accessor first checks that the result set exists; when it does not, setters are no-ops and
 * getters return an empty string. getReturnAmount is a second name for the payback amount.
 */
package com.wellebex.trade.request2;

/**
 * 查询还款金额(722)
 */
public final class ReturnAmountRequest extends BaseRequest
{

    public ReturnAmountRequest()
    {
        super(722);
    }
    
    /**
     * 构造查询还款金额请求(722)的请求()对象
     * 
     * @param buffer 协议打包后的零散buffer数据包
     */
    public ReturnAmountRequest(byte[] buffer)
    {
        super(buffer);
        
        // Set after the base constructor has unpacked the buffer, so 722 is the id left in place.
        setFunctionId(722);
    }

    /**
    * 获取客户代码
    */
    @Override
    public final String getClientId()
    {
    	String clientId = "";
    	if(resultSet != null) {
            clientId = resultSet.getString("client_id");
        }
    	return clientId;
    }

    /**
    * 获取资金账号
    */
    @Override
    public final String getFundAccount()
    {
    	String fundAccount = "";
    	if(resultSet != null) {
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
    * 设置查询类型
    * @param queryType
    */
    public final void setQueryType(String queryType)
    {
    	if(resultSet != null) {
            // The column is declared before the row check; a row is added only when the count is
            // zero, so later setters reuse it.
            resultSet.setBlank("query_type");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("query_type", queryType);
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
    * 获取还款返回金额
    */
    public final String getPaybackReturnAmount()
    {
        String paybackReturnAmount = "";
        if(resultSet != null) {
            paybackReturnAmount = resultSet.getString("payback_return_amount");
        }
        return paybackReturnAmount;
    }

    /**
    * 获取划转还款返回金额
    */
    public final String getTransferReturnAmount()
    {
        String transferReturnAmount = "";
        if(resultSet != null) {
            // This is a separate column from payback_return_amount; both are returned as raw
            // strings.
            transferReturnAmount = resultSet.getString("transfer_return_amount");
        }
        return transferReturnAmount;
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 应还数量 */
    public final String getReturnAmount() {
        // Delegates to getPaybackReturnAmount, so it reads payback_return_amount and never the
        // transfer amount.
        return getPaybackReturnAmount();
    }

    /** 币种 */
    public final void setMoneyType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("money_type");
            // Same single-row rule as the other setters: a row is added only when none exists yet.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("money_type", value);
        }
    }
}
