package com.wellebex.trade.request2;

/**
 * 融券委托（703）
 */
public final class DebitRequest extends BaseRequest
{

    /**
     * Function 703. Setters fill one shared first row of the dataset and do nothing when dataset
     * is null.
     */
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
        
        // Set after super(buffer), so the id is 703 whatever the buffer held.
        setFunctionId(703);
    }

    /**
    * 获取错误信息
    */
    @Override
    public final String getName()
    {
    	String name = "";
    	if(dataset != null) {
            // Returns error_info despite the name.
            name = dataset.getString("error_info");
        }
    	return name;
    }

    /**
    * 设置融券来源
    * @param debitSource
    */
    public final void setDebitSource(String debitSource)
    {
    	if(dataset != null) {
            // Blanks the key, adds a row only if none exists, then writes, so a second call
            // overwrites the first.
            dataset.setBlank("debit_source");
            if(dataset.getRowCount() == 0)
                dataset.addRow();
            dataset.setString("debit_source", debitSource);
        }
    }

    /**
    * 设置委托价格
    * @param entrustPrice
    */
    public final void setEntrustPrice(String entrustPrice)
    {
    	if(dataset != null) {
            // The price goes in as a string, and no numeric check or rounding is applied here.
            dataset.setBlank("entrust_price");
            if(dataset.getRowCount() == 0)
                dataset.addRow();
            dataset.setString("entrust_price", entrustPrice);
        }
    }

    /**
    * 设置委托属性
    * @param entrustProp
    */
    public final void setEntrustProp(String entrustProp)
    {
    	if(dataset != null) {
            dataset.setBlank("entrust_prop");
            if(dataset.getRowCount() == 0)
                dataset.addRow();
            dataset.setString("entrust_prop", entrustProp);
        }
    }

    /**
    * 设置股东代码
    * @param stockAccount
    */
    public final void setStockAccount(String stockAccount)
    {
    	if(dataset != null) {
            dataset.setBlank("stock_account");
            if(dataset.getRowCount() == 0)
                dataset.addRow();
            dataset.setString("stock_account", stockAccount);
        }
    }

    /**
    * 设置交易所类型
    * @param exchangeType
    */
    @Override
    public final void setExchangeType(String exchangeType)
    {
    	if(dataset != null) {
            dataset.setBlank("exchange_type");
            if(dataset.getRowCount() == 0)
                dataset.addRow();
            dataset.setString("exchange_type", exchangeType);
        }
    }

    /**
    * 设置证券代码
    * @param stockCode
    */
    public final void setStockCode(String stockCode)
    {
    	if(dataset != null) {
            dataset.setBlank("stock_code");
            if(dataset.getRowCount() == 0)
                dataset.addRow();
            dataset.setString("stock_code", stockCode);
        }
    }

    /**
    * 获取可用数量
    */
    public final String getEnableAmount()
    {
    	String enableAmount = "";
    	if(dataset != null) {
            // Reads enable_amount as text, returning "" only when dataset is null.
            enableAmount = dataset.getString("enable_amount");
        }
    	return enableAmount;
    }

}
