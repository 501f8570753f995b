/*
 * Non-final base for stock lookups, built with 105, with 112 and 105 through the byte constructor,
 * or from a buffer. Its setters write stock_code and exchange_type by blanking the column, adding
 * a row only if none exists and then calling setString. Its getters read stock_type and
 * sub_stock_type and return null when resultSet is null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public class StockBaseRequest extends TradeRequest {
    public StockBaseRequest() {
        super(105);
    }

    /**
     * Selects the two-number form 112 and 105; StockQueryRequest reaches it by passing (byte)0.
     */
    public StockBaseRequest(byte buffer) {
        super(112, 105);
    }

    public StockBaseRequest(byte[] buffer) {
        super(buffer);
    }

    /**
     * 设置股票代码
     * 
     * @param stock_code
     *            传入的股票代码.
     */
    public final void setStockCode(final String stock_code) {
        if (resultSet != null)
        {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("stock_code", stock_code);
        }
    }

    /**
     * 设置交易所代码.
     * 
     * @param exchange_type
     *            交易所代码.
     */
    @Override
    public final void setExchangeType(final String exchange_type)
    {
        if (resultSet != null)
        {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0){resultSet.addRow();}
            resultSet.setString("exchange_type", exchange_type);
        }
    }
    
    /**
     * 获取股票类别
     * @return 股票类别或空则为null
     */
    public final String getStockType(){
        if (resultSet != null){
            return resultSet.getString("stock_type");
        }
        return null;
    }
    
    /**
     * 获取子股票类别
     * @return 子股票类别或空则为null
     */
    public final String getSubStockType(){
        if (resultSet != null){
            return resultSet.getString("sub_stock_type");
        }
        return null;
    }

}
